/*
 * Club variant of the circle page: a tab strip over a ViewPager with two pages, DynamicFragment
 * first and ClubMemberFragment second, plus write buttons that open NewEditUI for the circle.
 * circleId and isLinkUser come from the launching intent and the title from its "circleName"
 * extra. isLinkUser decides whether the write button is shown. Swiping the pager is blocked, so
 * pages change only through the tab strip.
 */
package com.elsanix.myframe.ui.mycircle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.MyFragmentPagerAdapter;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mycircle.fragments.ClubMemberFragment;
import com.elsanix.myframe.ui.mycircle.fragments.DynamicFragment;
import com.elsanix.myframe.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 针对启用俱乐部的，界面做出相应调整后的界面
 * 
 * 
 */
@ContentView(R.layout.activity_my_club_circle)
public class MyClubCircleUI extends BaseUI implements PagerSlidingTabStrip.MPageChangeListener {
	private PagerSlidingTabStrip mPst;
	private ViewPager mViewPager;
	/**
	 * Titles in page order; they must line up with the fragments initData adds to data.
	 */
	private final String[] tabNames = { "动态", "营员" };
	private List<Fragment> data = new ArrayList<Fragment>();
	private MyFragmentPagerAdapter adapter;

	private String circleId;
	private String isLinkUser;// 0可以发表

	@Override
	protected void back() {
		finish();

	}

	@Override
	protected void setControlBasis() {
		setTitle(getIntent().getStringExtra("circleName"));
	}

	@Override
	protected void prepareData() {
		Intent intent = getIntent();
		circleId = intent.getStringExtra("circleId");
		isLinkUser = intent.getStringExtra("isLinkUser");
		// The isEmpty check first keeps a missing extra from reaching equals; any value other than
		// "0" hides the write button.
		if (!TextUtils.isEmpty(isLinkUser) && isLinkUser.equals("0")) {
			mycircle_circledetail_write.setVisibility(View.VISIBLE);
		} else {
			mycircle_circledetail_write.setVisibility(View.GONE);
		}
		// findViews
		mPst = (PagerSlidingTabStrip) findViewById(R.id.pst_mycircle_myclubcircle_tab);
		mPst.setmPageChangeListener(this);
		mViewPager = (ViewPager) findViewById(R.id.vp_mycircle_myclubcircle_viewpager);
		// initData must run before the adapter is built, since the adapter takes data as its page
		// list.
		initData();
		adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), data, tabNames);
		mViewPager.setAdapter(adapter);
		mPst.setViewPager(mViewPager);
		// 禁止手势滑动切换页面
		mViewPager.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes every touch on the pager, so it never sees a swipe.
				return true;
			}
		});
	}

	/**
	 * Each page fragment receives circleId under the key "circleId" in its arguments, and pages
	 * are added in the order the tab titles expect.
	 */
	private void initData() {
		DynamicFragment dynamicFragment = new DynamicFragment();
		Bundle bundle1 = new Bundle();
		bundle1.putString("circleId", circleId);
		dynamicFragment.setArguments(bundle1);
		data.add(dynamicFragment);

		ClubMemberFragment clubMemberFragment = new ClubMemberFragment();
		Bundle bundle2 = new Bundle();
		bundle2.putString("circleId", circleId);
		clubMemberFragment.setArguments(bundle1);

		data.add(clubMemberFragment);
	}

	@Override
	public void onLoadOver() {

	}

	@Override
	public void onPageChange(int position) {

	}

	@ViewInject(R.id.mycircle_circledetail_write)
	private TextView mycircle_circledetail_write;

	@ViewInject(R.id.mycircle_circledetail_write_child)
	private LinearLayout mChild;

	/**
	 * 写作按钮
	 */

	@OnClick(R.id.mycircle_circledetail_write)
	private void write(View v) {
		Intent intent = new Intent(getActivity(), NewEditUI.class);
		intent.putExtra("circleId", circleId);
		// Unlike the vote and object buttons, this one leaves the mChild panel as it is.
		startActivity(intent);
	}

	/**
	 * 写投票
	 */
	@OnClick(R.id.mycircle_circledetail_write_vote)
	private void writeVote(View v) {
		Intent intent = new Intent(getActivity(), NewEditUI.class);
		intent.putExtra("circleId", circleId);
		intent.putExtra("type", 2);
		startActivity(intent);
		mChild.setVisibility(View.GONE);
	}

	/**
	 * 写物件
	 */
	@OnClick(R.id.mycircle_circledetail_write_object)
	private void writeObject(View v) {
		Intent intent = new Intent(getActivity(), NewEditUI.class);
		intent.putExtra("circleId", circleId);
		// Type 1 opens the edit screen for an object, matching the comment above; type 2 is used
		// for votes.
		intent.putExtra("type", 1);
		startActivity(intent);
		mChild.setVisibility(View.GONE);
	}

}
