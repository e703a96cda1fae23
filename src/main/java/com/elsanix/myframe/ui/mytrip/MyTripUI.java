/*
 * A trip-management screen with two tabs, course management and camper management, plus right-hand
 * buttons to start or close the trip. onResume clears the application's circle id and requests
 * course details. getData then stores the bean and sets the start and close buttons from its
 * isCounselor and state values. Tapping either button opens a confirmation popup whose OK calls
 * MyTripUIP, and that presenter's success callbacks, setRight and setClose, update the buttons.
 * When the intent has no proId, the back button is hidden and back() calls exit() instead of
 * finish().
 */
package com.elsanix.myframe.ui.mytrip;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyFragmentPagerAdapter;
import com.elsanix.myframe.beans.mytripbean.CourseTaskBean;
import com.elsanix.myframe.beans.mytripbean.LookCampersBean;
import com.elsanix.myframe.pop.StartComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mytrip.fragment.CampersFrag;
import com.elsanix.myframe.ui.mytrip.fragment.CampersFragP;
import com.elsanix.myframe.ui.mytrip.fragment.CourseTaskFrag;
import com.elsanix.myframe.ui.mytrip.fragment.CourseTaskFragP;
import com.elsanix.myframe.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程管理
 */
@ContentView(R.layout.mytrip_ui)
public class MyTripUI extends BaseUI implements MyTripUIP.MyTripUIface, CourseTaskFragP.CourseTaskFragface, CampersFragP.CampersFragafce {
    @ViewInject(R.id.tv_map)
    private TextView tv_map;
    @ViewInject(R.id.tv_right)
    private TextView tv_right;
    @ViewInject(R.id.tv_right_close)
    private TextView tv_right_close;
    private CourseTaskFrag courseTaskFrag;
    private CampersFrag campersFrag;
    private MyTripUIP myTripUIP;
    private StartComments startComments;
    private PagerSlidingTabStrip mSlidingTabStrip;
    private ViewPager mViewPager;
    private MyFragmentPagerAdapter viewPagerAdapter;
    /**
     * Two titles, in the same order the course and campers fragments are added to listData.
     */
    private final String[] tabNames = {"课程管理", "营员管理"};
    private List<Fragment> listData = new ArrayList<Fragment>();
    private CourseTaskFragP courseTaskFragP;
    /**
     * Null until getData runs, which is why the tab listener checks for null before reading it.
     */
    private CourseTaskBean.DataBean courseTaskBeans;

    public CourseTaskBean.DataBean getCourseTaskBeans() {
        return courseTaskBeans;
    }

    public void setCourseTaskBeans(CourseTaskBean.DataBean courseTaskBeans) {
        this.courseTaskBeans = courseTaskBeans;
    }

    @Override
    protected void back() {
        // Mirrors setControlBasis: without a proId, this screen calls exit() rather than just
        // finishing itself.
        if (TextUtils.isEmpty(getIntent().getStringExtra("proId"))) {
            exit();
        } else {
            finish();
        }
    }

    @Override
    protected void setControlBasis() {
        setTitle("行程管理");
        if (TextUtils.isEmpty(getIntent().getStringExtra("proId"))) {
            backGone();
        }
    }

    @Override
    protected void prepareData() {
        myTripUIP = new MyTripUIP(this, getActivity());
        courseTaskFragP = new CourseTaskFragP(this, getActivity());
        mSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pst_tab);
        mSlidingTabStrip.setmPageChangeListener(new PagerSlidingTabStrip.MPageChangeListener() {
            @Override
            public void onPageChange(int i) {

                // On the course tab, only a counselor bean (isCounselor "1") changes the buttons.
                // State "0" shows start, state "1" shows close, and state "2" hides both. Any
                // other state, a non-counselor or a null bean leaves the buttons as they were. The
                // map button is always hidden here.
                if (i == 0) {
                    if (courseTaskBeans != null && "1".equals(courseTaskBeans.getIsCounselor())) {
                        if ("0".equals(courseTaskBeans.getState())) {
                            tv_right.setVisibility(View.VISIBLE);
                            tv_right_close.setVisibility(View.GONE);
                        } else if ("1".equals(courseTaskBeans.getState())) {
                            tv_right.setVisibility(View.GONE);
                            tv_right_close.setVisibility(View.VISIBLE);
                        } else if ("2".equals(courseTaskBeans.getState())) {
                            tv_right.setVisibility(View.GONE);
                            tv_right_close.setVisibility(View.GONE);
                        }
                    }
                    tv_map.setVisibility(View.GONE);
                } else if (i == 1) {
                    // On the campers tab, both right buttons are hidden and the map is shown,
                    // unless the state is "2", in which case the map is hidden too.
                    tv_map.setVisibility(View.VISIBLE);
                    tv_right.setVisibility(View.GONE);
                    tv_right_close.setVisibility(View.GONE);
                    if (courseTaskBeans != null && "2".equals(courseTaskBeans.getState())) {
                        tv_map.setVisibility(View.GONE);
                    }
                }
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.vp_contain);
        courseTaskFrag = new CourseTaskFrag();
        listData.add(courseTaskFrag);
        campersFrag = new CampersFrag();
        listData.add(campersFrag);
        viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), listData, tabNames);
        mViewPager.setAdapter(viewPagerAdapter);
        mSlidingTabStrip.setViewPager(mViewPager);
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the circle id on every resume before course details are fetched, so no id stored
        // elsewhere carries into this screen.
        application.setCircleId("");
        courseTaskFragP.getCourseDetials();
    }

    @OnClick(R.id.tv_map)
    private void getMap(View v) {
        Intent intent = new Intent(this, MapUI.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_right)
    private void getStart(View v) {
        // Opens the start-confirmation popup anchored at tv_right. Tapping the background or
        // cancel only dismisses it, while OK sends the start request.
        startComments = new StartComments(tv_right, getActivity(), R.layout.mytrip_start_pop);
        startComments.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_home_comments:
                        startComments.dismiss();
                        break;
                    case R.id.tv_canel:
                        startComments.dismiss();
                        break;
                    case R.id.tv_ok:
                        // The request is fired before dismissing, and its success comes back
                        // through setRight.
                        myTripUIP.getOnOffMyTrip();
                        startComments.dismiss();
                        break;

                }
            }
        });
        startComments.showAtLocation();
    }

    @OnClick(R.id.tv_right_close)
    private void getClose(View v) {
        // The same popup pattern as getStart, but with the close layout. OK calls getOnMyTrip,
        // which sends "2", and its success comes back through setClose.
        startComments = new StartComments(tv_right_close, getActivity(), R.layout.mytrip_close_pop);
        startComments.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_home_comments:
                        startComments.dismiss();
                        break;
                    case R.id.tv_canel:
                        startComments.dismiss();
                        break;
                    case R.id.tv_ok:
                        myTripUIP.getOnMyTrip();
                        startComments.dismiss();
                        break;

                }
            }
        });
        startComments.showAtLocation();
    }

    /**
     * After a successful start, the close button is shown and the start and map buttons are
     * hidden, whichever tab is current.
     */
    @Override
    public void setRight() {
        tv_right_close.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.GONE);
        tv_map.setVisibility(View.GONE);
    }


    /**
     * After a successful close, all three buttons are hidden, matching how state "2" is shown
     * elsewhere.
     */
    @Override
    public void setClose() {
        tv_right_close.setVisibility(View.GONE);
        tv_right.setVisibility(View.GONE);
        tv_map.setVisibility(View.GONE);
    }

    @Override
    public void getLookCampers(List<LookCampersBean> lookCampersBeans) {
        campersFrag.getLookCampers(lookCampersBeans);
    }

    @Override
    public void getNotifyData() {

    }

    @Override
    public void getFairData() {

    }

    @Override
    public void getData(CourseTaskBean.DataBean courseTaskBeans) {
        this.courseTaskBeans = courseTaskBeans;
        courseTaskFrag.getData(courseTaskBeans);
        // Expects a non-null bean, because getSpots is called on it directly.
        courseTaskFrag.getSpots(courseTaskBeans.getSpots());
        // Buttons are updated only while the course tab is current, and the tab listener applies
        // the same rule when the user switches back. Example: isCounselor "1" with state "1" shows
        // only the close button. isCounselor "0" hides tv_right but leaves tv_right_close
        // untouched.
        if (mSlidingTabStrip.getCurrentPosition() == 0) {
            if ("0".equals(courseTaskBeans.getIsCounselor())) {
                tv_right.setVisibility(View.GONE);
            } else if ("1".equals(courseTaskBeans.getIsCounselor())) {
                if ("0".equals(courseTaskBeans.getState())) {
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right_close.setVisibility(View.GONE);
                } else if ("1".equals(courseTaskBeans.getState())) {
                    tv_right.setVisibility(View.GONE);
                    tv_right_close.setVisibility(View.VISIBLE);
                } else if ("2".equals(courseTaskBeans.getState())) {
                    tv_right.setVisibility(View.GONE);
                    tv_right_close.setVisibility(View.GONE);
                }
            }
        }

    }
}
