/*
 * Shows the information report screen as two tabbed fragments, one for pickup headcount and one
 * for room check-in. prepareData starts a query for extension data using the "proId" intent extra
 * and creates both fragments. The pager and tab strip are built only in the presenter callbacks:
 * on success both fragments get the parsed bean, and on error they get null. If "proId" is empty,
 * neither callback runs and the pager gets no adapter.
 */
package com.elsanix.myframe.ui.mytrip;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lidroid.xutils.view.annotation.ContentView;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyFragmentPagerAdapter;
import com.elsanix.myframe.beans.mytripbean.LookXingChengExtensionBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mytrip.fragment.XingchengPersonFrag;
import com.elsanix.myframe.ui.mytrip.fragment.XingchengRoomFrag;
import com.elsanix.myframe.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息上报
 */
@ContentView(R.layout.mytrips_xingcheng_submit)
public class XingChengSubmitUI extends BaseUI implements XingChengSubmitUIP.XingChengSubmitFace {

    private PagerSlidingTabStrip mSlidingTabStrip;
    private ViewPager mViewPager;
    //接站人数
    private XingchengPersonFrag xingchengPersonFrag;
    //入住房间
    private XingchengRoomFrag xingchengRoomFrag;
    private MyFragmentPagerAdapter viewPagerAdapter;
    /**
     * The tab titles pair with listData by index, so the fragments must be added in this same
     * order.
     */
    private final String[] tabNames = new String[]{"接站人数","入住房间"};
    private List<Fragment> listData = new ArrayList<>();
    private XingChengSubmitUIP xingChengSubmitUIP;


    @Override
    protected void setControlBasis() {
        setTitle("信息上报");
    }

    @Override
    protected void prepareData() {

        xingChengSubmitUIP = new XingChengSubmitUIP(this,getActivity());
        // Only starts the query; the pager is filled later in getXingChengExtension or
        // getXingChengExtensionError.
        xingChengSubmitUIP.queryExtension(getActivity().getIntent().getStringExtra("proId"));

        mViewPager = (ViewPager) findViewById(R.id.vp_contain);
        mSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pst_tab);
        mSlidingTabStrip.setmPageChangeListener(new PagerSlidingTabStrip.MPageChangeListener() {
            @Override
            public void onPageChange(int position) {

            }
        });

        // Both callbacks use these fields, so they have to be assigned before a result can be
        // delivered.
        xingchengPersonFrag = new XingchengPersonFrag();
        xingchengRoomFrag = new XingchengRoomFrag();



    }

    @Override
    public void onLoadOver() {

    }

    @Override
    protected void back() {
        finish();
    }

    //获取拓展信息
    @Override
    public void getXingChengExtension(LookXingChengExtensionBean extenstion) {

        xingchengPersonFrag.setExtension(extenstion);
        xingchengRoomFrag.setExtension(extenstion);


        // The pager is built only here or in the error path, so each callback adds the two
        // fragments once per query.
        listData.add(xingchengPersonFrag);
        listData.add(xingchengRoomFrag);
        viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),listData,tabNames);
        mViewPager.setAdapter(viewPagerAdapter);
        mSlidingTabStrip.setViewPager(mViewPager);

    }

    @Override
    public void getXingChengExtensionError() {

        // Null extension data still lets both tabs open, leaving each fragment to handle the
        // missing data.
        xingchengPersonFrag.setExtension(null);
        xingchengRoomFrag.setExtension(null);


        listData.add(xingchengPersonFrag);
        listData.add(xingchengRoomFrag);
        viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),listData,tabNames);
        mViewPager.setAdapter(viewPagerAdapter);
        mSlidingTabStrip.setViewPager(mViewPager);

    }
}
