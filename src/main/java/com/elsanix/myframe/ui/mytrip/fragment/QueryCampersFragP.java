/*
 * Requests campers for a circle id and a proId, parses the JSON reply into a QueryCampersBean with
 * Gson, and passes its data list to the view through CourseTaskFragface. A progress dialog is
 * shown from the request until success, failure or the end of the request.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mytripbean.QueryCampersBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class QueryCampersFragP extends PresenterBase {


    private CourseTaskFragface face;
    private QueryCampersFragP presenter;

    public QueryCampersFragP(CourseTaskFragface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);

    }

    public void getQuerycamper(String circleId, String proId) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getQueryCampers(circleId, proId, new HttpBack<String>() {
            @Override
            public void onSuccess(String resulte) {
                super.onSuccess(resulte);
                final Gson gson = new Gson();
                final QueryCampersBean queryCampersBean = gson.fromJson(resulte, QueryCampersBean.class);
                // The data list is passed as it is, so the view receives null when the reply has
                // no data.
                List<QueryCampersBean.DataBean> list = queryCampersBean.getData();
                face.getLookCampers(list);
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
                // On failure only the dialog closes; the view gets no call, so it keeps whatever
                // it showed before.
                dismissProgressDialog();

            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }
        });
    }

    public interface CourseTaskFragface {
        void getLookCampers(List<QueryCampersBean.DataBean> dataBeanList);
    }
}
