/*
 * Fetches recommended square posts for one category page, parses the JSON string into a SquareBean
 * with Gson and passes its news section to the view along with the page count that was requested.
 * The dialog is closed separately in the success callback and in the failure callback.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mycirclebean.SquareBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class SquareRecommendUIP extends PresenterBase {
    public SquareRecommendUIface face;

    public SquareRecommendUIP(SquareRecommendUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * pageCount is final because the anonymous callback captures it and hands it back unchanged to
     * setSquareRecommendNews.
     */
    public void getMarkRecommend(String categoryId, final String pageCount) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMarkPosts(categoryId, pageCount, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                SquareBean squareBean = gson.fromJson(result, SquareBean.class);
                face.setSquareRecommendNews(squareBean.getData().getNewsInfo(), pageCount);//资讯
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
            }
        });


    }

    public interface SquareRecommendUIface {
        void setSquareRecommendNews(SquareBean.DataBean.NewsInfoBean newsInfoBean, String pageCount);//资讯
    }
}
