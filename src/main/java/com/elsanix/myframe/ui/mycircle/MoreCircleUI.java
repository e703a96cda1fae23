/*
 * Hosts a two-tab circle list in which one tab shows MyFocusFragment and the other
 * AllCircleFragment, sharing one container. Each tab click recolors both labels, shows the tapped
 * tab's underline and hides the other's, then replaces the container with a new fragment instance.
 * prepareData opens on the focus tab.
 */
package com.elsanix.myframe.ui.mycircle;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.mycircle.fragments.AllCircleFragment;
import com.elsanix.myframe.ui.mycircle.fragments.MyFocusFragment;

/**
 * 所有
 * 
 * 
 */
@ContentView(R.layout.activity_more_circle_ui)
public class MoreCircleUI extends BaseUI {
	@ViewInject(R.id.tv_mycircle_myfocus_tv)
	private TextView tv_mycircle_myfocus_tv;
	@ViewInject(R.id.tv_mycircle_all_tv)
	private TextView tv_mycircle_all_tv;
	@ViewInject(R.id.iv_mycircle_myfocus_line)
	private View iv_mycircle_myfocus_line;
	@ViewInject(R.id.iv_mycircle_all_line)
	private View iv_mycircle_all_line;
	@ViewInject(R.id.fl_mycircle_myfocus_container)
	private FrameLayout mContainer;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("圈子");
	}

	@Override
	protected void prepareData() {
		// Only the focus label is colored here; the other label and both underlines keep their
		// layout defaults on first display.
		tv_mycircle_myfocus_tv.setTextColor(getResources().getColor(R.color.seven3));
		MyFocusFragment fragnent = new MyFocusFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// replace removes whatever fragment was in the container before adding this one.
		transaction.replace(R.id.fl_mycircle_myfocus_container, fragnent);
		transaction.commit();
	}

	@Override
	public void onLoadOver() {

	}

	@OnClick(R.id.ll_mycircle_myfocus)
	private void getMyFocus(View view) {
		tv_mycircle_myfocus_tv.setTextColor(getResources().getColor(R.color.seven3));
		tv_mycircle_all_tv.setTextColor(getResources().getColor(R.color.seven7));
		iv_mycircle_myfocus_line.setVisibility(View.VISIBLE);
		iv_mycircle_all_line.setVisibility(View.INVISIBLE);
		// A new instance is made on every click, so the tab's earlier fragment state is not kept.
		MyFocusFragment focusFragnent = new MyFocusFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.fl_mycircle_myfocus_container, focusFragnent);
		transaction.commit();
	}

	@OnClick(R.id.ll_mycircle_all)
	private void getAllCircle(View view) {
		tv_mycircle_myfocus_tv.setTextColor(getResources().getColor(R.color.seven7));
		tv_mycircle_all_tv.setTextColor(getResources().getColor(R.color.seven3));
		iv_mycircle_myfocus_line.setVisibility(View.INVISIBLE);
		iv_mycircle_all_line.setVisibility(View.VISIBLE);
		// Like getMyFocus, but colors the opposite label and underline and loads a new
		// AllCircleFragment.
		AllCircleFragment allCircleFragment = new AllCircleFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.fl_mycircle_myfocus_container, allCircleFragment);
		transaction.commit();
	}

	@OnClick(R.id.iv_right)
	private void search(View view) {

	}
}
