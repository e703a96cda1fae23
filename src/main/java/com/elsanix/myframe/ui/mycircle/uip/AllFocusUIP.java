/*
 * Fetches one page of circles, ten per page, for a given type and hands the parsed list to the
 * view through AllFocusUIface. getAllCircle shows the progress dialog and sends the request
 * through the shared NetworkUtils instance. In the success callback it parses the JSON with Gson,
 * reports the page total, and then either replaces or extends the view's list depending on whether
 * the page is the first. On failure it dismisses the dialog and calls the view's getDatas.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mycirclebean.MyFocusCircleListBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class AllFocusUIP extends PresenterBase {

    /**
     * View callback, set once in the constructor; every network callback reports through it.
     */
    public AllFocusUIface face;

    public AllFocusUIP(AllFocusUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void getAllCircle(String type, String pager) {
        showProgressDialog();
        // The page size is fixed at "10"; pager is the page number as a string.
        NetworkUtils.getNetworkUtils().getCircleLists(type, "10", pager, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                MyFocusCircleListBean myFocusCircleListBean = gson.fromJson(result, MyFocusCircleListBean.class);
                List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> circleList = myFocusCircleListBean.getData().getCircleInfo().getCircleList();
                // pageTotal arrives as a string and is parsed, so "5" becomes 5; a non-numeric
                // value throws NumberFormatException before the list reaches the view.
                face.setPagerTotal(Integer.parseInt(myFocusCircleListBean.getData().getCircleInfo().getPageTotal()));
                // Page "1" replaces the view's list; any other value, such as "2" or null, appends
                // to it.
                if ("1".equals(pager)) {
                    face.setAllFocus(circleList);
                } else {
                    face.addAllFocus(circleList);
                }
                dismissProgressDialog();
            }

            @Override
            public void onHttpOver() {
                super.onHttpOver();
               // getDatas is called both here and from onFailure.
               face.getDatas();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                face.getDatas();
                dismissProgressDialog();
            }
        });
    }

    public interface AllFocusUIface {
        void setAllFocus(List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> circleList);

        void addAllFocus(List<MyFocusCircleListBean.DataBean.CircleInfoBean.CircleListBean> circleList);

        void getDatas();

        void setPagerTotal(int pagerTotal);
    }
}
