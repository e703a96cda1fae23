/*
 * Displays a trip's course page: a header with title, date, image and a state label, and below it
 * a list of spots. Both parts are filled from outside. getData fills the header and passes the
 * state on to the list adapter. getSpots supplies the list and makes the scroll view visible. The
 * views and the adapter are set up in onCreateView, so both methods need that view to exist first.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.mutils.views.MyListView;
import com.lidroid.mutils.views.MyScrollView;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.adapter.mytripadapter.MyTripDetialsAdapter;
import com.elsanix.myframe.beans.mytripbean.CourseTaskBean;
import com.elsanix.myframe.pop.MytripComments;
import com.elsanix.myframe.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Course Task   课程任务
 */
public class CourseTaskFrag extends Fragment {

    private MyListView mlv_mytrip_detials;
    private MyTripDetialsAdapter myTripDetialsAdapter;
    private MytripComments mytripComments;
    private TextView tv_detials;
    private TextView tv_hot_research_detials;
    private ImageView iv_home_show;
    private TextView tv_time;
    private MyScrollView msl_mytrip_course;
    /**
     * Keeps the last non-empty state; if a later getData call brings an empty state, the previous
     * value stays in force.
     */
    private String getState;
    private List<CourseTaskBean.DataBean.SpotsBean> taskBeanList;
    private LinearLayout linear_ll;
    private MyApplication application;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mytrip_course_frag, null);
        linear_ll = (LinearLayout) view.findViewById(R.id.linear_ll);
        mlv_mytrip_detials = (MyListView) view.findViewById(R.id.mlv_mytrip_detials);
        iv_home_show = (ImageView) view.findViewById(R.id.iv_home_show);
        tv_detials = (TextView) view.findViewById(R.id.tv_detials);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        msl_mytrip_course = (MyScrollView) view.findViewById(R.id.msl_mytrip_course);
        tv_hot_research_detials = (TextView) view.findViewById(R.id.tv_hot_research_detials);
        application = new MyApplication();
        myTripDetialsAdapter = new MyTripDetialsAdapter<>();
        mlv_mytrip_detials.setAdapter(myTripDetialsAdapter);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A null list changes nothing, so the scroll view keeps whatever visibility it had.
     */
    public void getSpots(List<CourseTaskBean.DataBean.SpotsBean> spotsBeanList) {
        if (spotsBeanList != null) {
            taskBeanList = spotsBeanList;
            msl_mytrip_course.setVisibility(View.VISIBLE);
            myTripDetialsAdapter.setList(taskBeanList);
        }
    }

    public void getData(CourseTaskBean.DataBean dataBean) {
        // Each header field is written only when its value is non-empty, so an empty value keeps
        // what was shown before.
        if (!TextUtils.isEmpty(dataBean.getTitle())) {
            tv_detials.setText(dataBean.getTitle());
        }
        if (!TextUtils.isEmpty(dataBean.getProDate())) {
            tv_time.setText(dataBean.getProDate());
        }
        if (!TextUtils.isEmpty(dataBean.getImg())) {
            ImageLoaderUtils.loadImageServie(dataBean.getImg(), iv_home_show);
        }
        if (!TextUtils.isEmpty(dataBean.getState())) {
            getState = dataBean.getState();
        }
        // State "0" shows a not-started label in grey and "1" a started label in orange, and both
        // are passed to the adapter. State "2" shows a finished label in grey without touching the
        // adapter's state. Any other value leaves the label unchanged.
        if ("0".equals(getState)) {
            tv_hot_research_detials.setText("未开始");
            tv_hot_research_detials.setTextColor(Color.parseColor("#666666"));
            myTripDetialsAdapter.setState(getState);
        } else if ("1".equals(getState)) {
            myTripDetialsAdapter.setState(getState);
            tv_hot_research_detials.setText("已开始");
            tv_hot_research_detials.setTextColor(Color.parseColor("#ff9100"));
        } else if ("2".equals(getState)) {
            tv_hot_research_detials.setText("已结束");
            tv_hot_research_detials.setTextColor(Color.parseColor("#666666"));
        }
    }
}
