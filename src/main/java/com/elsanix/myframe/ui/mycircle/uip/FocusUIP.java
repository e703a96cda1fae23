/*
 * Loads the user's followed-circle page with one request and splits the parsed reply across three
 * view callbacks. The constructor stores the view interface and gives the activity to the base
 * presenter, which supplies the progress dialog. getMyAttentionCircle shows the dialog and parses
 * the JSON string with Gson into FocusBean. On success it hands recommended news, recommended
 * circles and followed circles to the view in that order, then hides the dialog. On failure it
 * only hides the dialog.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mycirclebean.FocusBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

/**
 * 我的关注UIP
 */
public class FocusUIP extends PresenterBase {

    /**
     * View that receives the three lists; it is set once in the constructor and read from the
     * network callback.
     */
    public FocusUIface face;

    public FocusUIP(FocusUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }
    public void getMyAttentionCircle(){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMyAttentionCircle(new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson=new Gson();
                FocusBean focusBean = gson.fromJson(result, FocusBean.class);
                // getData() is read three times; if the reply has no data object, the first read
                // throws NullPointerException before any view method runs.
                List<FocusBean.DataBean.RecommendNewsBean> recommendNews = focusBean.getData().getRecommendNews();
                face.setMyCircleRecommendNews(recommendNews);
                List<FocusBean.DataBean.RecommendCircleBean> recommendCircle = focusBean.getData().getRecommendCircle();
                face.setMyCircleRecommendCircle(recommendCircle);
                face.setMyCircleHeadMenu(focusBean.getData().getFollowCircle());
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
            }
        });
    }

    public interface FocusUIface {
        void setMyCircleRecommendNews(List<FocusBean.DataBean.RecommendNewsBean> recommendNews);
        void setMyCircleRecommendCircle(List<FocusBean.DataBean.RecommendCircleBean> myCircleRecommendCircle);
        void setMyCircleHeadMenu(List<FocusBean.DataBean.FollowCircleBean> headMenu);
    }
}
