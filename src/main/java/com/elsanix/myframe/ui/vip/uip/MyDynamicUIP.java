/*
 * Loads pages of the user's own posts and deletes a post by id. The first constructor takes an
 * activity and passes it to setActivity; the second stores a Context and passes it to setContext.
 * getMyDynamics sends the page total and then, based on the page string, replaces or appends the
 * list. getDelPosts reports a successful delete through setDelSuccess. The interface has no
 * getDatas, so a failed request only dismisses the progress dialog and sends the view no callback.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mycirclebean.MyDynamicBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

/**
 * @描述 我的动态 presenter 层
 */

public class MyDynamicUIP extends PresenterBase {
    public MyDynamicUIface face;
    /**
     * Set only by the Context constructor; the activity constructor leaves it null.
     */
    private Context context;

    public MyDynamicUIP(MyDynamicUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }
    public MyDynamicUIP(MyDynamicUIface face, Context context) {
        this.face = face;
        this.context=context;
        setContext(context);
    }

    public interface MyDynamicUIface {
        void setMyDynamic(List<MyDynamicBean.DataBean.DynamicInfoBean.DynamicListBean> a);
        void addMyDynamic(List<MyDynamicBean.DataBean.DynamicInfoBean.DynamicListBean> a);
        void setTotalPager(int pagerTotal);
        void setDelSuccess();
    }

    /**
     * Both arguments are strings passed to the request. pageCount "1" replaces the list and any
     * other value appends, so "4" goes to addMyDynamic.
     */
    public void getMyDynamics(String pageSize, final String pageCount) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMyDynamics(pageSize, pageCount, new HttpBack<String>() {
            private List<MyDynamicBean.DataBean.DynamicInfoBean.DynamicListBean> list;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                MyDynamicBean myDynamicBean = gson.fromJson(result, MyDynamicBean.class);
                list = myDynamicBean.getData().getDynamicInfo().getDynamicList();
                // parseInt throws NumberFormatException on a missing or non-numeric pageTotal,
                // which stops the list callbacks and the dismiss that follow.
                face.setTotalPager(Integer.parseInt(myDynamicBean.getData().getDynamicInfo().getPageTotal()));
                if ("1".equals(pageCount)) {
                    face.setMyDynamic(list);
                } else {
                    face.addMyDynamic(list);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error, String msg) {
                super.onFailure(error, msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * id is passed through unchanged. On success the view is only told through setDelSuccess; the
     * list is not reloaded here.
     */
    public void getDelPosts(String id){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getDelPosts(id, new HttpBack<String>(){
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                face.setDelSuccess();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error, String msg) {
                super.onFailure(error, msg);
                dismissProgressDialog();
            }
        });
    }
}
