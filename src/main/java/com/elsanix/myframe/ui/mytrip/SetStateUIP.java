/*
 * Sends one camper's join or decline choice to the server and reports success back to the row that
 * asked. The request carries the application's project id, the user id, the type code and the
 * reason, and a progress dialog covers the call.
 */
package com.elsanix.myframe.ui.mytrip;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class SetStateUIP extends PresenterBase {
    private SetStateUIP presenter;
    private SetStateUIface face;

    public SetStateUIP(SetStateUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 改变营员的状态
     *
     * @param userID
     * @param type
     * @param reason
     */
    public void getSettingLieying(String userID, String type, String reason) {
        application.getProID();
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getSettingLieyings(application.getProID(), userID, type, reason, new HttpBack<String>() {
            @Override
            public void onSuccess(String list) {
                super.onSuccess(list);
                dismissProgressDialog();
                // The toast and callbacks run only on success. finsh() comes before notifyDatas(),
                // so the row collapses before the list is reloaded.
                makeText("已成功");
                face.finsh();
                face.notifyDatas();
            }

            @Override
            public void onFailure(String code, String error) {
                super.onFailure(code, error);
                dismissProgressDialog();
            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }
        });

    }


    public interface SetStateUIface {

        public void finsh();

        public void notifyDatas();

    }
}
