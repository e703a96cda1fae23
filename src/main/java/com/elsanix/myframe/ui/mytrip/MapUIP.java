/*
 * Loads camper positions for the user's current circle or project and hands the list to the
 * MapUIface view. MapUI calls getNewlyCampers and receives the result in getCamperPositionList.
 */
package com.elsanix.myframe.ui.mytrip;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mytripbean.CampersBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

/**
 * UIP:营员定位获取经纬度
 */
public class MapUIP extends PresenterBase{
    private MapUIP presenter;

    private MapUIface face;
    public MapUIP(MapUIface face,FragmentActivity activity){
        this.face=face;
        this.setActivity(activity);
    }
    public interface MapUIface{
        public void getCamperPositionList(List<CampersBean> list);
    }

    /**
     * Nothing is sent, no dialog is shown and no callback is made when both the circle ID and the
     * project ID are empty. A userTypeInPro of "1" sends only the circle ID, any other non-empty
     * type sends only the project ID, and an empty type sends both. Example: type "2", circle "c7"
     * and project "p3" give circleId null and proId "p3".
     */
    public void getNewlyCampers() {
        String circleId=null;
        String proId=null;
        if (!TextUtils.isEmpty(application.getCircleId()) || !TextUtils.isEmpty(application.getProID())) {
            String userTypeInPro = application.getUserTypeInPro();
            if (!TextUtils.isEmpty(userTypeInPro)) {
                if (userTypeInPro.equals("1")) {
                    circleId = application.getCircleId();
                } else {
                    proId = application.getProID();
                }
            }else{
                // 用户类型为空,两个都传过去
                circleId = application.getCircleId();
                proId = application.getProID();
            }
            showProgressDialog();
            NetworkUtils.getNetworkUtils().getGuerrillasPosts(circleId, proId,new HttpBack<CampersBean>() {
                @Override
                public void onSuccess(List<CampersBean> list) {
                    // The dialog is closed on success, on failure and in onHttpOver, and only
                    // success reaches the view.
                    dismissProgressDialog();
                    super.onSuccess(list);
                    face.getCamperPositionList(list);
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

}
