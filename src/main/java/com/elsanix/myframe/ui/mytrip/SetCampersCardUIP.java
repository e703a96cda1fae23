/*
 * Saves a camper's full comma-separated identity list on the server under the application's
 * current project. A progress dialog stays up while the request runs. On success the view is told
 * to reload through getNotifyData, and a toast confirms the save. If there is no project ID,
 * nothing is sent and no message is shown.
 */
package com.elsanix.myframe.ui.mytrip;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class SetCampersCardUIP   extends PresenterBase {
        private SetCampersCardUIP presenter;
        private SetCampersCardUIface face;

        public SetCampersCardUIP(SetCampersCardUIface face, FragmentActivity activity) {
            this.face = face;
            setActivity(activity);
        }

    public void getNewlyCampers(String userID, String identificationName) {
        // Only the project ID is checked here. The camper ID and identity list are passed through
        // as given.
        if (!TextUtils.isEmpty(application.getProID())) {
            showProgressDialog();
            NetworkUtils.getNetworkUtils().getSettingIdentitys(application.getProID(),userID, identificationName,new HttpBack<String>() {
                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    dismissProgressDialog();
                    // The view is notified before the toast, so its reload starts right away.
                    face.getNotifyData();
                    makeText("添加成功");
                }
                @Override
                public void onFailure(String error, String msg) {
                    super.onFailure(error, msg);
                    dismissProgressDialog();
                }
                @Override
                public void onHttpOver() {
                    // Runs after either outcome, so the dialog is also closed after a failure.
                    dismissProgressDialog();
                }
            });

        }
    }

        public interface SetCampersCardUIface {

            /**
             * Called once the server accepts the new identity list, so the view can fetch fresh
             * data.
             */
            void getNotifyData();
        }
    }
