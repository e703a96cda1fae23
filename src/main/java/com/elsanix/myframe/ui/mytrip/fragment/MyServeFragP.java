/*
 * Fetches a project's service list for one day and passes it to a MyServeFragface. getServeList
 * shows a progress dialog and receives the response as a raw JSON string. It then parses the
 * string with Gson into MyServeBean and hands only the data part to the view.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mytripbean.MyServeBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

/**
 * 类名：我的服务
 */

public class MyServeFragP extends PresenterBase {
    private Context context;

    public MyServeFragP(MyServeFragface face, Context context) {
        this.face = face;
        this.context = context;
        // The context is kept in this class's own field and is also passed to PresenterBase
        // through setContext.
        this.setContext(context);
    }
    /**
     * 获取服务列表
     */
    public void getServeList(String proId,String dayNum){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getServeList(proId, dayNum, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // The whole body is parsed into MyServeBean, and only getData is forwarded, so the
                // view sees nothing else from the response.
                Gson gson = new Gson();
                MyServeBean myServeBean = gson.fromJson(result, MyServeBean.class);

                face.getMyServe(myServeBean.getData());

                dismissProgressDialog();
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
    /**
     * Set only by the constructor and read in the success callback.
     */
    private MyServeFragface face;

    public interface MyServeFragface {

        /**
         * 服务列表信息
         *
         * @param data
         */
        void getMyServe(MyServeBean.DataBean data);
    }
}
