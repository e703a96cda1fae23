/*
 * Sends the request that deletes one camper from the current circle and program, with a progress
 * dialog while it runs and a toast for the outcome.
 */
package com.elsanix.myframe.ui.mytrip;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class EditTheCampersUIP extends PresenterBase{

    public EditTheCampersUIP(FragmentActivity activity) {
        setActivity(activity);
    }
    //删除营员
    public void deletePostUploads(String userID){
        // Both the circle id and the program id must be set; otherwise no request is sent and only
        // a toast is shown.
        if (!TextUtils.isEmpty(application.getCircleId())&&!TextUtils.isEmpty(application.getProID())){
            showProgressDialog();
            NetworkUtils.getNetworkUtils().deletePostUploads(application.getCircleId(), application.getProID(), userID, new HttpBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    makeText("已删除");
                    dismissProgressDialog();
                }

                @Override
                public void onHttpOver() {
                    // Dismisses the dialog from the end-of-request callback; on success it is also
                    // dismissed in onSuccess.
                    dismissProgressDialog();
                }
            });
        }else {
            makeText("当前没有营圈");
        }

    }
}
