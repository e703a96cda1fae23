/*
 * Loads pages of AiteMe entries, ten per page, and delivers them to the view through CallMeUIface.
 * getCallMe shows the progress dialog and sends the request through NetworkUtils. In onString it
 * parses the raw response with Gson, reports the page total, and then sets or appends the list
 * depending on the page number. On failure it dismisses the dialog and calls the view's getDatas,
 * which onHttpOver also calls.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mycirclebean.CallMeBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class CallMeUIP extends PresenterBase {

    public CallMeUIface face;

    public CallMeUIP(CallMeUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void getCallMe(String pager) {
        showProgressDialog();
        // The page size argument is fixed at "10".
        NetworkUtils.getNetworkUtils().getAtMys("10", pager, new HttpBack<String>() {
            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                face.getDatas();
                dismissProgressDialog();
            }

            @Override
            public void onString(String result) {
                super.onString(result);
                Gson gson = new Gson();
                CallMeBean callMeBean = gson.fromJson(result, CallMeBean.class);
                List<CallMeBean.DataBean.AiteMeInfoBean.AiteMeListBean> aiteMeList = callMeBean.getData().getAiteMeInfo().getAiteMeList();
                // Parsing the string total turns "3" into 3, while a non-numeric total throws
                // before the list is delivered.
                face.setPagerTotal(Integer.parseInt(callMeBean.getData().getAiteMeInfo().getPageTotal()));
                // Only page "1" replaces the view's list; other pages are appended.
                if ("1".equals(pager)) {
                    face.setCallMeInfo(aiteMeList);
                } else {
                    face.addCallMeInfo(aiteMeList);
                }
                dismissProgressDialog();
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                face.getDatas();
            }
        });
    }


    public interface CallMeUIface {
        void setCallMeInfo(List<CallMeBean.DataBean.AiteMeInfoBean.AiteMeListBean> aiteMeList);

        void addCallMeInfo(List<CallMeBean.DataBean.AiteMeInfoBean.AiteMeListBean> aiteMeList);

        void getDatas();

        void setPagerTotal(int pagerTotal);
    }
}
