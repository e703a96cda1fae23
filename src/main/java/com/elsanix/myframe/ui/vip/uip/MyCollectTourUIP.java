/*
 * Fetches collected study tours 10 per page through getMyKeepTours and parses them with Gson into
 * MyCollectTourBean. The page total is set first. Page "1" then replaces the list through
 * setMyCollectTour, and any other page is appended through addMyCollectTour. getDatas is called
 * from onHttpOver and onFailure, which in VipStudyTourFrag resets the RefreshLayout. The progress
 * dialog is dismissed in all three callbacks.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.vip.MyCollectTourBean;
import com.elsanix.myframe.beans.vip.MyCollectTourBean.DataBean.TripInfoBean.TripListBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class MyCollectTourUIP extends PresenterBase{

    private MyCollectTourUIface face;

    public MyCollectTourUIP(MyCollectTourUIface face, FragmentActivity activity){
        this.face=face;
        setActivity(activity);
    }

    public interface MyCollectTourUIface{
        public void setMyCollectTour(List<TripListBean> a);
        void setPagerTotal(int pagerTotal);
        void addMyCollectTour(List<TripListBean> a);
        void getDatas();
    }

    /**
     * pager is final because the callback reads it. It is compared as text, so "1" replaces the
     * list and "2" appends.
     */
    public void getMyCollectTour(final String pager){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMyKeepTours("10", pager, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onString(result);
                Gson gson = new Gson();
                MyCollectTourBean myCollectTourBean = gson.fromJson(result, MyCollectTourBean.class);
                List<TripListBean> tripList = myCollectTourBean.getData().getTripInfo().getTripList();
                // The total is parsed before either list callback, so a pageTotal that is not
                // numeric throws here and the list is not updated.
                face.setPagerTotal(Integer.parseInt(myCollectTourBean.getData().getTripInfo().getPageTotal()));
                if("1".equals(pager)){
                    face.setMyCollectTour(tripList);
                }else{
                    face.addMyCollectTour(tripList);
                }
                dismissProgressDialog();
            }
            @Override
            public void onHttpOver() {
                super.onHttpOver();
                face.getDatas();
                dismissProgressDialog();
            }
            @Override
            public void onFailure(String error, String msg) {
                super.onFailure(error, msg);
                face.getDatas();
                dismissProgressDialog();
            }
        });

    }

}
