/*
 * Loads the signed-in member's profile and hands it to a view through MyInformationUIface.
 * getMyInformation shows a progress dialog and requests the profile. It parses the JSON reply with
 * Gson into MyInformationBean and passes only the data part to the view. The dialog is closed on
 * both success and failure.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.vip.MyInformationBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class MyInformationUIP extends PresenterBase {
    /**
     * Receives the parsed profile; it is set once, in the constructor.
     */
    public MyInformationUIface face;

    public MyInformationUIP(MyInformationUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void getMyInformation() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getVipInfo(new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Gson gson = new Gson();
                final MyInformationBean myInformation = gson.fromJson(result, MyInformationBean.class);
                final MyInformationBean.DataBean data = myInformation.getData();
                // The view gets the inner DataBean, not the whole response, and it gets it before
                // the dialog is dismissed.
                face.setMyInformation(data);

                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();

            }
        });


    }

    public interface MyInformationUIface {
        void setMyInformation(MyInformationBean.DataBean data);
    }


}
