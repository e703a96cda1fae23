/*
 * Loads the top-level category list for the square page with a single request that takes no
 * parameters, and passes the parsed list to the view through FirstSquareUIface. No progress dialog
 * is shown, and a failure produces no view call.
 */
package com.elsanix.myframe.ui.mycircle.uip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mycirclebean.FirstSquareBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class FirstSquareUIP extends PresenterBase {

    public FirstSquareUIface face;

    public FirstSquareUIP(FirstSquareUIface face, FragmentActivity activity) {
        setActivity(activity);
        this.face = face;
    }

    public void getFirstSquare() {
        NetworkUtils.getNetworkUtils().getMarkTopcategorys(new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                FirstSquareBean firstSquareBean = gson.fromJson(result, FirstSquareBean.class);
                // The whole data list is handed over as it is; no paging or page total is
                // involved.
                List<FirstSquareBean.DataBean> data = firstSquareBean.getData();
                face.setFirstSquare(data);
            }
            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
            }
        });
    }

    public interface FirstSquareUIface {
        void setFirstSquare(List<FirstSquareBean.DataBean> data);
    }
}
