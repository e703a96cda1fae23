/*
 * Shows the user's collections as two swipeable tabs, study tours and posts. The fragments are
 * held in a NoScrollViewPager whose tabs come from a PagerSlidingTabStrip. A search icon in the
 * title bar opens the search screen.
 */
package com.elsanix.myframe.ui.vip;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyFragmentPagerAdapter;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.home.SearchUI;
import com.elsanix.myframe.ui.vip.fragments.VipDynamicFrag;
import com.elsanix.myframe.ui.vip.fragments.VipStudyTourFrag;
import com.elsanix.myframe.views.NoScrollViewPager;
import com.elsanix.myframe.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * vip：我的--收藏
 */
@ContentView(R.layout.activity_vip_mycollect)
public class MyCollectUI extends BaseUI implements PagerSlidingTabStrip.MPageChangeListener {


	@ViewInject(R.id.iv_right)
	private ImageView iv_right;
	
	/**
	 * Titles are matched to fragments by index, so this order must stay the same as the add order
	 * in initFragments.
	 */
	private final String[] tabNames = { "游学", "动态" };
	private List<Fragment> listData = new ArrayList<Fragment>();
	private NoScrollViewPager mViewPager;
	private MyFragmentPagerAdapter viewPagerAdapter;
	private PagerSlidingTabStrip mSlidingTabStrip;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("我的收藏");
		// Shows the right-hand search icon whose clicks getSearch handles.
		rightVisible(R.drawable.search_home);
	}

	@Override
	protected void prepareData() {
		mViewPager = (NoScrollViewPager) findViewById(R.id.vp_vip_mycollect_viewpager);
		mSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pst_vip_mycollect_tab);
		// listData has to be filled before the adapter is built over it, or the pager starts with
		// no pages.
		initFragments();
		viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), listData, tabNames);
		mViewPager.setAdapter(viewPagerAdapter);
		mViewPager.setCurrentItem(0);
		// The strip is bound only once the pager has its adapter, so it can read the pages and
		// titles from it.
		mSlidingTabStrip.setViewPager(mViewPager);
		// Page changes are reported to onPageChange, which is empty, so switching tabs does no
		// extra work here.
		mSlidingTabStrip.setmPageChangeListener(this);

	}

	@Override
	public void onLoadOver() {

	}

	/**
	 * 初始化各fragment
	 */
	private void initFragments() {
		VipStudyTourFrag vipStudyTourFrag = new VipStudyTourFrag();// 我的游学
		listData.add(vipStudyTourFrag);

		VipDynamicFrag vipDynamicFrag = new VipDynamicFrag();// 我动态
		listData.add(vipDynamicFrag);

	}

	@Override
	public void onPageChange(int position) {

	}

	/**
	 * 点击放大镜
	 */
	@OnClick(R.id.iv_right)
	private void getSearch(View view) {
		// No extras are passed, so the search screen gets no hint of which tab was showing.
		Intent intent = new Intent(getActivity(), SearchUI.class);
		startActivity(intent);
		
	}
}
