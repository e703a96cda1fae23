/*
 * Presenter that runs the team-list, sign-up and group-up requests through NetworkUtils and
 * reports results to a ChoiceTeamInface. Each request shows a progress dialog only when an
 * activity was supplied, and hides it in onHttpOver. A null or empty response body is ignored.
 * List responses are parsed with Gson into ChoiceTeamBean; the page total is reported first, then
 * page 1 replaces the list and later pages append. Sign-up and group-up responses are not parsed;
 * only the caller's row position is passed back.
 */
package com.elsanix.myframe.ui.mygroup;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.ChoiceTeamBean;
import com.elsanix.myframe.beans.ShowCouresContentBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class ChoiceTeamUIP extends PresenterBase {

    public ChoiceTeamInface inface;

    public ChoiceTeamUIP(FragmentActivity activity, ChoiceTeamInface inface) {
        this.inface = inface;
        setActivity(activity);
    }
    /**
     * With no activity set, every request skips the progress dialog, because each one checks
     * super.activity.
     */
    public ChoiceTeamUIP(ChoiceTeamInface inface) {
        this.inface = inface;
    }

    public interface ChoiceTeamInface {

        void getChoiceTeam(ChoiceTeamBean bean);

        void addChoiceTeam(ChoiceTeamBean bean);

        void setPagerTotal(int pagerTotal);

        void getTeamSignUp(int postion);

        void getTeamUpGroup(int postion);

    }

    /**
     * number is the page size and page is 1-based. Example: page 1 goes to getChoiceTeam to
     * replace the list; page 3 goes to addChoiceTeam to append.
     */
    public void getChoiceTeam(final ShowCouresContentBean bean, int number, final int page) {
        if (super.activity != null) {
            showProgressDialog();
        }
        NetworkUtils.getNetworkUtils().getChoiceTeam(bean,number,page,new HttpBack<String>() {
            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // On a null or empty body no view callback fires, so the screen keeps its current
                // list and page total.
                if(result != null && !TextUtils.isEmpty(result)){
                    Gson gson = new Gson();
                    ChoiceTeamBean choiceTeamBean = gson.fromJson(result,ChoiceTeamBean.class);
                    // If the JSON has no data object, Gson leaves getData() null and this call
                    // throws.
                    inface.setPagerTotal(choiceTeamBean.getData().getPageTotal());
                    if(page == 1){
                        inface.getChoiceTeam(choiceTeamBean);
                    }else{
                        inface.addChoiceTeam(choiceTeamBean);
                    }
                }
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                // ChoiceTeamUIP.super.activity reaches the presenter's inherited field from inside
                // the anonymous callback, where plain super would refer to HttpBack.
                if (ChoiceTeamUIP.super.activity != null) {
                    dismissProgressDialog();
                }
            }
        });

    }

    /**
     * postion is not sent to the server; it is carried through so the view knows which row to
     * update.
     */
    public void getTeamSignUp(String beginTime, String endTime, String province, final int postion){
        if (super.activity != null) {
            showProgressDialog();
        }
        NetworkUtils.getNetworkUtils().getChoiceTeamSignUp(beginTime, endTime, province, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(result != null && !TextUtils.isEmpty(result)){
                    inface.getTeamSignUp(postion);
                }
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                if (ChoiceTeamUIP.super.activity != null) {
                    dismissProgressDialog();
                }
            }
        });
    }

    public void getUpGroup(String groupUserId , final int postion){
        if (super.activity != null) {
            showProgressDialog();
        }
        NetworkUtils.getNetworkUtils().getUpGroup(groupUserId,new HttpBack<String>() {
            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                if (ChoiceTeamUIP.super.activity != null) {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(result != null && !TextUtils.isEmpty(result)){
                    // Any non-empty response counts as success, and the view gets back only the
                    // row position.
                    inface.getTeamUpGroup(postion);
                }
            }
        });
    }
}
