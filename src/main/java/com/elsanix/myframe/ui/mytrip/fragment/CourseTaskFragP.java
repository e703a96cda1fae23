/*
 * Presenter for the course page that makes two requests and reports back through
 * CourseTaskFragface. getCourseDetials reads the proId extra from the host activity's intent,
 * parses the JSON reply with Gson into CourseTaskBean, and hands its data section to getData.
 * getQuerycamper loads campers for the given ids. It calls getLookCampers on success or
 * getFairData on failure.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mytripbean.CourseTaskBean;
import com.elsanix.myframe.beans.mytripbean.LookCampersBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class CourseTaskFragP extends PresenterBase {

    private CourseTaskFragP presenter;
    private CourseTaskFragface face;
    public CourseTaskFragP(CourseTaskFragP.CourseTaskFragface face,FragmentActivity activity){
        this.face=face;
        setActivity(activity);
    }
    public void getCourseDetials() {
        // The activity is expected to carry a "proId" extra; if the extra is missing, null is sent
        // as the id.
        Intent intent = getActivity().getIntent();
        String proId = intent.getStringExtra("proId");
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getScheduleDaliys(proId, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                CourseTaskBean courseTaskBean = gson.fromJson(result, CourseTaskBean.class);
                // Only the data section reaches the view; the rest of the parsed bean is not used
                // here.
                face.getData(courseTaskBean.getData());
            }

            @Override
            public void onFailure(String tag, String msg) {
                super.onFailure(tag, msg);
            }

            // For this request only onHttpOver closes the dialog; onSuccess and onFailure leave it
            // open.
            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }
        });
    }
    /**
     * 营员数据
     */
    public void getQuerycamper(String circleId,String proId) {
            showProgressDialog();
            NetworkUtils.getNetworkUtils().getLookCampers(circleId, proId, new HttpBack<LookCampersBean>() {
                @Override
                public void onSuccess(List<LookCampersBean> list) {
                    super.onSuccess(list);
                    face.getLookCampers(list);
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(String tag, String msg) {
                    super.onFailure(tag, msg);
                    // The view hears about the failure before the dialog closes, so it can show
                    // its own failure state.
                    face.getFairData();
                    dismissProgressDialog();
                }

                @Override
                public void onHttpOver() {
                    dismissProgressDialog();
                }
            });

    }
    public interface CourseTaskFragface{
        /**
         * 获取营员数据失败
         */
        public void getFairData();
        /**
         * 获取营员
         * @param lookCampersBeanList
         */
        public void getLookCampers(List<LookCampersBean> lookCampersBeanList);
        /**
         * 赋值
         */
        public void getData(CourseTaskBean.DataBean courseData);

    }
}
