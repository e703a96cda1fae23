/*
 * A trip-management screen with four tabs (course, campers, contacts, itinerary) shown in a
 * ViewPager bound to a sliding tab strip. prepareData builds the presenters and the fragment list.
 * onResume asks the course presenter for course details, then for campers, choosing how from the
 * intent's userType, circleId and proId extras. The getData and getLookCampers interface callbacks
 * forward results into the course and campers fragments. The tab listener shows the map button
 * only on the campers tab, and the trip open/close callbacks are left empty here.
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
import com.elsanix.myframe.ui.mytrip.fragment.LinkmanFrag;
import com.elsanix.myframe.ui.mytrip.fragment.XingchengFrag;
import com.elsanix.myframe.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程管理
 */
@ContentView(R.layout.mytrip_ui)
public class MyTrip2UI extends BaseUI implements MyTripUIP.MyTripUIface, CourseTaskFragP.CourseTaskFragface, CampersFragP.CampersFragafce {
    @ViewInject(R.id.tv_map)
    private TextView tv_map;
    private CourseTaskFrag courseTaskFrag;
    private CampersFrag campersFrag;
    private LinkmanFrag linkmanFrag;
    private XingchengFrag xingchengFrag;
    private MyTripUIP myTripUIP;
    private StartComments startComments;
    private PagerSlidingTabStrip mSlidingTabStrip;
    private ViewPager mViewPager;
    private MyFragmentPagerAdapter viewPagerAdapter;
    /**
     * Titles are listed in the same order the fragments are added to listData below, so keep the
     * two in step when adding or reordering tabs.
     */
    private final String[] tabNames = {"课程", "营员", "联系人", "行程"};
    private List<Fragment> listData = new ArrayList<Fragment>();
    private CourseTaskFragP courseTaskFragP;
    private String userType;
    /**
     * Latest course data delivered through getData. It is null until the first callback arrives.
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
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("行程管理");
    }

    @Override
    protected void prepareData() {
        // Read once here and branched on in every onResume. It is null when the extra was not
        // supplied.
        userType = getIntent().getStringExtra("userType");
        myTripUIP = new MyTripUIP(this, getActivity());
        courseTaskFragP = new CourseTaskFragP(this, getActivity());
        mSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pst_tab);
        mSlidingTabStrip.setmPageChangeListener(new PagerSlidingTabStrip.MPageChangeListener() {
            @Override
            public void onPageChange(int i) {

                // Index 1 is the campers fragment, the second one added, so the map button is
                // visible only there and hidden on every other tab.
                if (i == 0) {
                    tv_map.setVisibility(View.GONE);
                } else if (i == 1) {
                    tv_map.setVisibility(View.VISIBLE);
                } else {
                    tv_map.setVisibility(View.GONE);
                }
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.vp_contain);
        courseTaskFrag = new CourseTaskFrag();
        listData.add(courseTaskFrag);
        campersFrag = new CampersFrag();
        listData.add(campersFrag);
        linkmanFrag = new LinkmanFrag();
        listData.add(linkmanFrag);
        xingchengFrag = new XingchengFrag();
        listData.add(xingchengFrag);
        // The adapter is built only after all four fragments are in listData, and the strip is
        // bound after the pager has its adapter.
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
        // Course details are requested on every resume, so coming back from another screen
        // refreshes the course tab.
        courseTaskFragP.getCourseDetials();
        // With userType "1", campers are queried by circleId. Any other non-empty userType queries
        // by proId and stores circleId only if it is present. When the needed id is missing, null
        // is handed to the campers fragment instead of querying. With no userType at all, both
        // extras are passed as they are, either of which may be null.
        if ((!TextUtils.isEmpty(userType))) {
            if (userType.equals("1")) {
                if ((!TextUtils.isEmpty(getIntent().getStringExtra("circleId")))) {
                    courseTaskFragP.getQuerycamper(getIntent().getStringExtra("circleId"), null);
                    // The circle id from the intent is also stored on the application object,
                    // unlike MyTripUI, which resets it to "" on resume.
                    application.setCircleId(getIntent().getStringExtra("circleId"));
                } else {
                    getLookCampers(null);
                }
            } else {
                if ((!TextUtils.isEmpty(getIntent().getStringExtra("proId")))) {
                    courseTaskFragP.getQuerycamper(null, getIntent().getStringExtra("proId"));
                    if ((!TextUtils.isEmpty(getIntent().getStringExtra("circleId")))) {
                        application.setCircleId(getIntent().getStringExtra("circleId"));
                    }
                } else {
                    getLookCampers(null);
                }

            }
        } else {
            courseTaskFragP.getQuerycamper(getIntent().getStringExtra("circleId"), getIntent().getStringExtra("proId"));
        }
    }

    @OnClick(R.id.tv_map)
    private void getMap(View v) {
        Intent intent = new Intent(this, MapUI.class);
        // The extra's key and value are the same string. MyTripUI starts MapUI without this extra.
        intent.putExtra("isFirstLoc", "isFirstLoc");
        startActivity(intent);
    }


    @Override
    public void setRight() {

    }


    @Override
    public void setClose() {

    }

    @Override
    public void getLookCampers(List<LookCampersBean> lookCampersBeans) {
        // Passes the list through unchanged, which needs prepareData to have created campersFrag
        // first.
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
        // Expects a non-null bean, because getSpots is called on it directly after the whole bean
        // is handed to the course fragment.
        this.courseTaskBeans = courseTaskBeans;
        courseTaskFrag.getData(courseTaskBeans);
        courseTaskFrag.getSpots(courseTaskBeans.getSpots());
    }

}
