/*
 * Presenter for the course details screen. It fetches one course's details and submits a sign-up
 * through NetworkUtils, and reports back through ChoiceClassDetailsInface. Each request shows a
 * progress dialog when an activity is set, and hides it in onHttpOver. Failures go only to the
 * base HttpBack handling; the view gets no callback for them.
 */
package com.elsanix.myframe.ui.mygroup;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.ChoiceClassDeatilsBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class ChoiceClassDetailsUIP extends PresenterBase {

    /**
     * View callback passed in through the constructor; both request callbacks report to it.
     */
    public ChoiceClassDetailsInface inface;

    public ChoiceClassDetailsUIP(FragmentActivity activity, ChoiceClassDetailsInface inface) {
        this.inface = inface;
        setActivity(activity);
    }
    public void getChoiceClassDetails(String courseId){
        if (activity != null) {
            showProgressDialog();
        }
        NetworkUtils.getNetworkUtils().getClassDetailsContent( courseId, new HttpBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A null or empty body is ignored. Otherwise Gson parses the body into
                // ChoiceClassDeatilsBean, and only its data part is handed to the view.
                if (t!=null&&!TextUtils.isEmpty(t)){
                    Gson gson = new Gson();
                    ChoiceClassDeatilsBean choiceClassDeatilsBean= gson.fromJson(t,ChoiceClassDeatilsBean.class);
                    inface.getChoiceClassDetails(choiceClassDeatilsBean.getData());
                }
            }


            @Override
            public void onFailure(String error, String msg) {
                super.onFailure(error, msg);
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                // Hides the dialog shown at the start of the request, under the same activity
                // check.
                if (activity != null) {
                    dismissProgressDialog();
                }
            }
        });
    }
    public void signUp(String courseId){
        if (activity != null) {
            showProgressDialog();
        }
        NetworkUtils.getNetworkUtils().getSignUp( courseId, new HttpBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response content is not examined: any non-empty body is treated as a
                // successful sign-up and makes the view reload.
                if (t!=null&&!TextUtils.isEmpty(t)){
                    inface.signUp();
                }
            }


            @Override
            public void onFailure(String error, String msg) {
                super.onFailure(error, msg);
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
                if (activity != null) {
                    dismissProgressDialog();
                }
            }
        });
    }



    /**
     * Implemented by the details screen. The first method receives the parsed details; the second
     * signals that a sign-up request got a non-empty response.
     */
    public interface ChoiceClassDetailsInface {
        void getChoiceClassDetails(ChoiceClassDeatilsBean.DataBean dataBean);
        void signUp();
    }
}
