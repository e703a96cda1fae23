/*
 * Runs paged searches whose keyword and type are read from the SearchUIface view, parses the JSON
 * reply with Gson and hands the recommendation list back to the view. Page "1" replaces the list
 * the view shows, and any other page appends to it. The total page count is pushed to the view
 * before either list call. The progress dialog opens with the request and closes in onHttpOver.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mycirclebean.HomeSearchBean;
import com.elsanix.myframe.beans.mycirclebean.HotSearchBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class SearchUIP extends PresenterBase {

    private SearchUIP presenter;
    private SearchUIface face;

    public interface SearchUIface {
        void getDatas();//获取数据


        void getHotSearchList(List<HotSearchBean> mHotSearchBean);

        void getSearchCommpleteList(List<HomeSearchBean.DataBean.RecommendInfoBean.RecommendLIstBean> mSearchCommpleteBean);

        void addSearchCommpleteList(List<HomeSearchBean.DataBean.RecommendInfoBean.RecommendLIstBean> mSearchCommpleteBean);

        void setPagerTotal(int PageTotal);// 传递最大页数

        String getType();

        String getKey();

    }

    public SearchUIP(SearchUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void getHomeSearch(String count) {
        showProgressDialog();
        // The page size is fixed at "10" and count is the page number as a string; key and type
        // are read from the view when the request starts, not when it returns.
        NetworkUtils.getNetworkUtils().getSearchs("10", count, face.getKey(), face.getType(), new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Gson gson = new Gson();
                final HomeSearchBean mHomeSearchBean;
                mHomeSearchBean = gson.fromJson(result, HomeSearchBean.class);
                List<HomeSearchBean.DataBean.RecommendInfoBean.RecommendLIstBean> list = mHomeSearchBean.getData().getRecommendInfo().getRecommendLIst();
                // pageTotal arrives as a string, so a non-numeric value makes Integer.parseInt
                // throw NumberFormatException inside this callback.
                face.setPagerTotal(Integer.parseInt(mHomeSearchBean.getData().getRecommendInfo().getPageTotal()));
                // For example, count "1" goes to getSearchCommpleteList and replaces the list,
                // while "2" goes to addSearchCommpleteList and appends to it.
                if ("1".equals(count)) {
                    face.getSearchCommpleteList(list);

                } else {
                    face.addSearchCommpleteList(list);
                }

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

    public void getHotSearchs() {
        showProgressDialog();
    }

}
