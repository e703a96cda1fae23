/*
 * Presenter behind the add-camper screen. It runs the keyword user search and the add-camper
 * request through NetworkUtils, using the circle and project ids held by the application object.
 * Search results go back through the AddCampersUIface callback, and a successful add closes the
 * hosting activity.
 */
package com.elsanix.myframe.ui.mytrip;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.SearchUserBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class AddCampersUIP extends PresenterBase {
    private AddCampersUIP presenter;
    private AddCampersUIface face;

    /**
     * setActivity is called here because the add path later shows a progress dialog and finishes
     * getActivity().
     */
    public AddCampersUIP(AddCampersUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Implemented by the screen: getKey supplies the search keyword and getSearchList receives the
     * results.
     */
    public interface AddCampersUIface {
        String getKey();

        void getSearchList(List<SearchUserBean> list);
    }

    public void getSearchCampers() {
        // Without a circle id no search is sent; a toast says there is no current camp circle.
        if (TextUtils.isEmpty(application.getCircleId())) {
            makeText("当前没有营圈");
        } else {
            // Searches with the screen's trimmed keyword, a fixed "0" argument and the circle id.
            // On success the whole list is handed to the screen; a failure goes only to the base
            // HttpBack handling.
            NetworkUtils.getNetworkUtils().scearchfriends(face.getKey(),"0", application.getCircleId(), new HttpBack<SearchUserBean>() {
                @Override
                public void onSuccess(List<SearchUserBean> list) {
                    super.onSuccess(list);
                    face.getSearchList(list);
                }

                @Override
                public void onFailure(String tag, String msg) {
                    super.onFailure(tag, msg);
                }

                @Override
                public void onHttpOver() {

                }
            });
        }

    }


    // 添加为营员
    public void getAddCampers(String userID, String name, String identification, String tel) {
        // Proceeds when either the circle id or the project id is non-empty, and both are passed
        // on as they are. With both empty nothing is sent and no message is shown.
        if (!TextUtils.isEmpty(application.getCircleId()) || !TextUtils.isEmpty(application.getProID())) {
            // The dialog is dismissed in onHttpOver rather than in onSuccess or onFailure.
            showProgressDialog();
            NetworkUtils.getNetworkUtils().getAddGuerrilla("1",userID,name,identification,tel, application.getProID(), application.getCircleId(), "", new HttpBack<String>() {
                @Override
                public void onSuccess(String o) {
                    super.onSuccess(o);
                    makeText("已添加");
                    // After the "added" toast, the hosting add screen is closed.
                    getActivity().finish();

                }

                @Override
                public void onFailure(String tag, String msg) {
                    super.onFailure(tag, msg);
                }

                @Override
                public void onHttpOver() {
                    dismissProgressDialog();
                }
            });
        }
    }
}
