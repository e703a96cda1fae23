/*
 * Fetches pages of collected posts through getMyDyKeepTours and parses them with Gson into
 * CollectDynamicBean. On success the page total is sent first, and then the whole DynamicInfoBean
 * goes to the view along with the page string. The view decides whether to replace or append,
 * unlike the other presenters, which decide that themselves. getDatas is called from onHttpOver
 * and onFailure, not from onSuccess, and the progress dialog is dismissed in all three.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mycirclebean.CollectDynamicBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

/**
 * @描述 我收藏的动态 presenter层
 */

public class MyCollectDynamicUIP extends PresenterBase{
    public MyCollectDynamicUIface face;

    public MyCollectDynamicUIP(MyCollectDynamicUIface face, FragmentActivity activity){
        this.face=face;
        setActivity(activity);
    }

    /**
     * pageSize and pageCount are strings passed straight to the request. pageCount is final
     * because the callback passes it back to setMyCollectDynamic.
     */
    public void getMyCollectDynamics(String pageSize, final String pageCount){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMyDyKeepTours(pageSize, pageCount, new HttpBack<String>() {
            private List<CollectDynamicBean.DataBean.DynamicInfoBean.DynamicListBean> list;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Gson gson = new Gson();
                CollectDynamicBean collectDynamicBean = gson.fromJson(result, CollectDynamicBean.class);
                list = collectDynamicBean.getData().getDynamicInfo().getDynamicList();
                // parseInt throws NumberFormatException if pageTotal is missing or not numeric,
                // and setMyCollectDynamic is then never reached.
                face.setTotalPager(Integer.parseInt(collectDynamicBean.getData().getDynamicInfo().getPageTotal()));
                // The page string goes on unchanged, for example "1" or "3", so the view can tell
                // the first page from later ones.
                face.setMyCollectDynamic(collectDynamicBean.getData().getDynamicInfo(),pageCount);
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

    public interface MyCollectDynamicUIface {
        void setMyCollectDynamic(CollectDynamicBean.DataBean.DynamicInfoBean a, String pageCount);
        void setTotalPager(int pagerTotal);
        void getDatas();
    }

}
