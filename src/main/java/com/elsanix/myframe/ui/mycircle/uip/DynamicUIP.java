/*
 * Loads pages of circle news items, ten per page, and delivers them to the view through
 * DynamicUIface. getDynamic shows the progress dialog and requests the page through NetworkUtils.
 * In onString it parses the raw string into CircleDetailBean, reports the page total, and sets or
 * appends the news list. On failure it dismisses the dialog and calls the view's getDatas, which
 * onHttpOver also calls.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mycirclebean.CircleDetailBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class DynamicUIP extends PresenterBase {


    /**
     * Set once in the constructor; because it is private, only the callbacks created in this class
     * reach the view.
     */
    private DynamicUIface face;

    public DynamicUIP(DynamicUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void getDynamic(String circleId, final String pager) {
        showProgressDialog();
        // The arguments follow a different order from the parameters: the page size "10", then
        // pager, then circleId.
        NetworkUtils.getNetworkUtils().getMyCircleDynamic("10", pager, circleId, new HttpBack<String>() {

            @Override
            public void onString(String result) {
                super.onString(result);
                Gson gson = new Gson();
                CircleDetailBean circleDetailBean = gson.fromJson(result, CircleDetailBean.class);
                List<CircleDetailBean.DataBean.CircleInfoBean.NewsListBean> newsList = circleDetailBean.getData().getCircleInfo().getNewsList();
                // The total is passed straight through as the int that setTotalPager expects.
                face.setTotalPager(circleDetailBean.getData().getCircleInfo().getPageTotal());
                // Page "1" replaces the news list; later pages are appended.
                if ("1".equals(pager)) {
                    face.setDynamic(newsList);
                } else {
                    face.addDynamic(newsList);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                face.getDatas();
                dismissProgressDialog();
            }

            @Override
            public void onHttpOver() {
                // Here the view's getDatas runs before the superclass handler.
                face.getDatas();
                super.onHttpOver();
            }
        });
    }


    public interface DynamicUIface {
        void setDynamic(List<CircleDetailBean.DataBean.CircleInfoBean.NewsListBean> newsList);

        void addDynamic(List<CircleDetailBean.DataBean.CircleInfoBean.NewsListBean> newsList);

        void getDatas();

        void setTotalPager(int totalPager);
    }
}
