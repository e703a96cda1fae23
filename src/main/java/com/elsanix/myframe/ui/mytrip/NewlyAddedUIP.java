/*
 * Submits a new camper record to the server for the application's current circle and project, and
 * closes the hosting activity once the server accepts it. The progress dialog stays up for the
 * whole request. If either ID is missing, the user gets a toast and no request is sent.
 */
package com.elsanix.myframe.ui.mytrip;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class NewlyAddedUIP extends PresenterBase {
    private NewlyAddedUIP presenter;
    private NewlyAddedUIface face;

    public NewlyAddedUIP(NewlyAddedUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }
    public void getNewlyAddedCampers(String userID,String name,String identification,String tel,String userType){
        // Both the circle ID and the project ID are required, because they are sent along with the
        // camper's own fields.
        if(!TextUtils.isEmpty(application.getCircleId())&&!TextUtils.isEmpty(application.getProID())){
            showProgressDialog();
            NetworkUtils.getNetworkUtils().getAddGuerrilla("2",userID,name,identification,tel,application.getProID(),application.getCircleId(),userType,new HttpBack<String>(){
                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    makeText("新增成功");
                    // Closing the activity on success sends the user back to the screen that
                    // opened this one.
                    getActivity().finish();
                }
                @Override
                public void onFailure(String error, String msg) {
                    super.onFailure(error, msg);
                }
                @Override
                public void onHttpOver() {
                    // Runs after either outcome, so the dialog is dismissed on success and on
                    // failure alike.
                    dismissProgressDialog();
                }
            });
        }else{
            makeText("当前没有营圈");
        }
    }
    public interface NewlyAddedUIface {

    }
}
