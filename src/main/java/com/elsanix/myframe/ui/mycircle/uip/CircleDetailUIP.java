/*
 * Loads circle detail pages from three different endpoints and hands each parsed result to the
 * view through CircleDetailUIface. Each method shows the progress dialog, sends its request
 * through NetworkUtils and parses the response with Gson into its own bean type. On success it
 * calls two view methods: one receives the content together with the page number, and the other
 * receives the circle info alone. The page number is passed back unchanged so the view can decide
 * how to merge the page. The dialog is dismissed on success and on failure.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.NewTripDetailsCircleContentBean;
import com.elsanix.myframe.beans.mycirclebean.CircleDetailBean;
import com.elsanix.myframe.beans.mycirclebean.MyNewCircleBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class CircleDetailUIP extends PresenterBase {

    /**
     * View callback, set in the constructor and used by all three request methods.
     */
    public CircleDetailUIface face;

    public CircleDetailUIP(CircleDetailUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * pageCount is final because the anonymous callback captures it and hands it back to the view.
     */
    public void getCircleDetail(String circleId, String pageSize, final String pageCount) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getCircleDetial(circleId, pageSize, pageCount, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                CircleDetailBean circleDetailBean = gson.fromJson(result, CircleDetailBean.class);
                CircleDetailBean.DataBean.CircleInfoBean circleInfo = circleDetailBean.getData().getCircleInfo();
                // The content goes to the view before the circle info bean; both come from the
                // same parsed object.
                face.setCircleDetailContent(circleInfo, pageCount);
                face.setCircleDetailBean(circleInfo);
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
            }
        });
    }
    /**
     * This overload is selected by the extra int parameter; it calls a different endpoint and
     * parses into NewTripDetailsCircleContentBean instead of CircleDetailBean.
     */
    public void getCircleDetail(String circleId, String pageSize,int position, final String pageCount) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getNewTripDetailsCircleDetial(circleId, pageSize, pageCount, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                NewTripDetailsCircleContentBean contentBean = gson.fromJson(result, NewTripDetailsCircleContentBean.class);
                NewTripDetailsCircleContentBean.DataBean.CircleInfoBean circleInfo = contentBean.getData().getCircleInfo();
                NewTripDetailsCircleContentBean.DataBean data = contentBean.getData();
                // Unlike the first overload, this one passes the whole data object with the page
                // number, while only the circle info goes to the second view method.
                face.setNewTripCircleDetailContent(data, pageCount);
                face.setNewTripCircleDetailBean(circleInfo);
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                // On failure this path only dismisses the dialog; the view receives no call.
                dismissProgressDialog();
            }
        });
    }

    /**
     * The argument order changes here: pageCount is sent before isTop to getCircleDetialTuiJian,
     * the reverse of this method's own parameter order.
     */
    public void getCircleDetailTuiJian(String circleId, String pageSize, String isTop, final String pageCount) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getCircleDetialTuiJian(circleId, pageSize, pageCount, isTop, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                MyNewCircleBean circleDetailBean = gson.fromJson(result, MyNewCircleBean.class);
                MyNewCircleBean.DataBean.CircleInfoBean circleInfo = circleDetailBean.getData().getCircleInfo();
                MyNewCircleBean.DataBean data = circleDetailBean.getData();
                // The whole data object and the page number go first, then the circle info,
                // matching the order used by the other two methods.
                face.setMyNewCircle(data, pageCount);
                face.setMyNewCircleBean(circleInfo);
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                dismissProgressDialog();
            }
        });
    }


    public interface CircleDetailUIface {
        void setCircleDetailContent(CircleDetailBean.DataBean.CircleInfoBean circleInfo, String pageCount);

        void setCircleDetailBean(CircleDetailBean.DataBean.CircleInfoBean circleInfo);
        void setNewTripCircleDetailContent(NewTripDetailsCircleContentBean.DataBean circleInfo, String pageCount);

        void setNewTripCircleDetailBean(NewTripDetailsCircleContentBean.DataBean.CircleInfoBean circleInfo);

        void setMyNewCircle(MyNewCircleBean.DataBean circleInfo, String pageCount);

        void setMyNewCircleBean(MyNewCircleBean.DataBean.CircleInfoBean circleInfo);
    }
}
