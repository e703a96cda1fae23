/*
 * Presenter that fetches the camper-position list for the circle id held by the application object
 * and hands it to the screen through CampersPositionUIface. The dialog is shown before the request
 * and dismissed on success, on failure and again in onHttpOver.
 */
package com.elsanix.myframe.ui.mytrip;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mytripbean.CampersBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class CampersPositionUIP extends PresenterBase {
    private CampersPositionUIface face;
    private CampersPositionUIP presenter;

    public CampersPositionUIP(CampersPositionUIface face,
                              FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 营员位置列表
     */
    public void getNewlyCampers() {
        // Without a circle id no request is made and the view receives no callback.
        if (!TextUtils.isEmpty(application.getCircleId())) {
            showProgressDialog();
            // The second argument is passed as null, and the result arrives through the list form
            // of onSuccess.
            NetworkUtils.getNetworkUtils().getGuerrillasPosts(application.getCircleId(), null, new HttpBack<CampersBean>() {
                @Override
                public void onSuccess(List<CampersBean> list) {
                    super.onSuccess(list);
                    // The list is handed to the view before the dialog is dismissed; the view
                    // itself ignores null or empty lists.
                    face.getCamperPositionList(list);
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(String s, String s1) {
                    super.onFailure(s, s1);
                    dismissProgressDialog();
                }

                @Override
                public void onHttpOver() {
                    dismissProgressDialog();
                }
            });
        }
    }

    public interface CampersPositionUIface {
        void getCamperPositionList(List<CampersBean> list);
    }
}
