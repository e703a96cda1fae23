/*
 * Presenter that loads the camper list and passes it to a view through the CampersFragafce
 * callbacks. getQuerycamper chooses the circle id, the project id or both from the application
 * object and shows a progress dialog. On success it calls getLookCampers, then getNotifyData.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mytripbean.LookCampersBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class CampersFragP extends PresenterBase {

    private CampersFragafce face;
    public CampersFragP(CampersFragP.CampersFragafce face,FragmentActivity activity){
        this.face=face;
        setActivity(activity);
    }

    public void getQuerycamper() {
        // The method returns without a request or dialog only when both ids are empty.
        if (TextUtils.isEmpty(application.getCircleId()) && TextUtils.isEmpty(application.getProID())) {
            return;
        }
        String circleId = null;
        String proId = null;
        String userTypeInPro = application.getUserTypeInPro();
        // A user type of "1" sends only the circle id, and any other non-empty type sends only the
        // project id. An empty type sends both, and an id that is not chosen stays null.
        if(!TextUtils.isEmpty(userTypeInPro)){
            if(userTypeInPro.equals("1")){
                circleId = application.getCircleId();
            }else{
                proId = application.getProID();
            }
        }else{
            circleId = application.getCircleId();
            proId = application.getProID();
        }
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getLookCampers(circleId, proId, new HttpBack<LookCampersBean>() {
            @Override
            public void onSuccess(List<LookCampersBean> list) {
                super.onSuccess(list);
                face.getLookCampers(list);
                face.getNotifyData();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
            }

            // The dialog is dismissed here as well as in onSuccess and onFailure.
            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }
        });
    }

    public interface CampersFragafce{
        /**
         * 获取营员
         * @param lookCampersBeanList
         */
        public void getLookCampers(List<LookCampersBean> lookCampersBeanList);

        public void getNotifyData();


    }
}
