/*
 * Loads pages of the users the current user follows and passes them to a view through
 * MyGuanzhuUIface. getMyGunanzhuUser asks for ten people per page and parses the string reply in
 * onString with Gson into MyFocusUserBean. It reads the follow list and the page total from the
 * nested follow info. It then replaces the view's list for page "1" or appends to it for later
 * pages. The progress dialog is closed on both the string path and the failure path.
 */
package com.elsanix.myframe.ui.vip.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.vip.MyFocusUserBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class VipMyGuanZhuUIP extends PresenterBase {
    public MyGuanzhuUIface face;

    public VipMyGuanZhuUIP(MyGuanzhuUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void getMyGunanzhuUser(final String pager) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMyAttentionPeops("10", pager, new HttpBack<String>() {
            @Override
            public void onString(String result) {
                super.onString(result);
                Gson gson = new Gson();
                MyFocusUserBean myFocusUserBean = gson.fromJson(result, MyFocusUserBean.class);
                // The list sits three levels deep: data, then follow info, then the follow list.
                List<MyFocusUserBean.DataBean.FollowInfoBean.FollowListBean> followList = myFocusUserBean.getData().getFollowInfo().getFollowList();
                // The page total is set before the list is delivered; for example, "2" becomes 2.
                face.setPagerTotal(Integer.parseInt(myFocusUserBean.getData().getFollowInfo().getPageTotal()));
                // pager is final so the anonymous callback can read it, and "1" marks a fresh
                // first page.
                if("1".equals(pager)){
                    face.setMyGuanzhu(followList);
                }else{
                    face.addMyGuanzhu(followList);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
            }
        });

    }

    public interface MyGuanzhuUIface {
        void setMyGuanzhu(List<MyFocusUserBean.DataBean.FollowInfoBean.FollowListBean> myGuanzhu);
        void addMyGuanzhu(List<MyFocusUserBean.DataBean.FollowInfoBean.FollowListBean> myGuanzhu);
        void setPagerTotal(int pagerTotal);
        void getDatas();
    }
}
