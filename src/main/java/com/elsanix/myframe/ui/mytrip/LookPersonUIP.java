/*
 * Presenter that fetches the people for a circle through NetworkUtils.lookPerson, shows a progress
 * dialog while the request runs, and passes the raw response string to the LookPersonUIface
 * callback on success.
 */
package com.elsanix.myframe.ui.mytrip;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

/**
 * UIP:查看人员
 */
public class LookPersonUIP extends PresenterBase{
    private LookPersonUIP presenter;

    private LookPersonUIface face;
    public LookPersonUIP(LookPersonUIface face,FragmentActivity activity){
        this.face=face;
        this.setActivity(activity);
    }
    public interface LookPersonUIface{
        public void onSuccess(String date);
    }

    /**
     * The dialog is closed on success, on failure and in onHttpOver. A failure reaches no
     * callback, so the view only ever hears about a successful result.
     */
    public void look(String circleId,int type) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().lookPerson(circleId,type, new HttpBack<String>() {
            @Override
            public void onSuccess(String date) {
                super.onSuccess(date);
                dismissProgressDialog();
                face.onSuccess(date);
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }
        });
    }

}
