/*
 * Lists the users the current user follows, with paging and pull-to-refresh through RefreshLayout.
 * VipMyGuanZhuUIP loads the pages, and trans unfollows a user through CancleFocusUIP. After an
 * unfollow succeeds, delSuccess reloads page 1.
 */
package com.elsanix.myframe.ui.vip;

import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.vipadapter.MyFocusUserAdapter;
import com.elsanix.myframe.beans.vip.MyFocusUserBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.vip.uip.CancleFocusUIP;
import com.elsanix.myframe.ui.vip.uip.VipMyGuanZhuUIP;
import com.elsanix.myframe.views.RefreshLayout;

import java.util.List;

/** 我的关注 */
@ContentView(R.layout.activity_my_focus_user_ui)

public class MyFocusUserUI extends BaseUI implements VipMyGuanZhuUIP.MyGuanzhuUIface,
		MyFocusUserAdapter.Trans, CancleFocusUIP.CancleFocusUIface, RefreshLayout.OnLoadListener {
    CancleFocusUIP cancleFocusUIP;
    @ViewInject(R.id.rl_mycircle_fresh)
	private RefreshLayout rl_mycircle_fresh;
	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("我关注的用户");
	}

	private List<MyFocusUserBean.DataBean.FollowInfoBean.FollowListBean> list;
	private MyListView mListView;
	private MyFocusUserAdapter<MyFocusUserBean.DataBean.FollowInfoBean.FollowListBean> myFocusUserAdapter;
	@Override
	protected void prepareData() {
		rl_mycircle_fresh.setOnLoadListener(this);
		cancleFocusUIP = new CancleFocusUIP(this,getActivity());
		vipMyGuanZhuUIP = new VipMyGuanZhuUIP(this, getActivity());
		vipMyGuanZhuUIP.getMyGunanzhuUser("1");
		mListView = (MyListView) findViewById(R.id.lv_vip_myfocususer);
		// The adapter is created here but attached to the list only in setMyGuanzhu. It receives
		// this activity, which also implements MyFocusUserAdapter.Trans.
		myFocusUserAdapter = new MyFocusUserAdapter<MyFocusUserBean.DataBean.FollowInfoBean.FollowListBean>(this);
	}

	private VipMyGuanZhuUIP vipMyGuanZhuUIP;
	@Override
	public void onLoadOver() {

	}
	@Override
	public void setMyGuanzhu(List<MyFocusUserBean.DataBean.FollowInfoBean.FollowListBean> data) {
		// A null list keeps the rows already shown, but the indicator is still reset below.
		if(data!=null) {
			list = data;//我关注的用户
		    myFocusUserAdapter.setList(list);
			// The adapter is re-attached on each full load so the list redraws with the replaced
			// data.
			mListView.setAdapter(myFocusUserAdapter);
		}
		rl_mycircle_fresh.reset();

	}
	@Override
	public void addMyGuanzhu(List<MyFocusUserBean.DataBean.FollowInfoBean.FollowListBean> lists) {
		// Appends rows; unlike setMyGuanzhu, this does not reset the refresh indicator.
		myFocusUserAdapter.addList(lists);
	}
	@Override
	public void setPagerTotal(int pagerTotal) {
		// Hands RefreshLayout the total page count; the indicator is not reset here.
		rl_mycircle_fresh.setPageTotal(pagerTotal);
	}
	@Override
	public void getDatas() {
		// Ends the refresh indicator without touching the list.
		rl_mycircle_fresh.reset();
		
	}
	@Override
	public void trans(String followId) {
		// Cancels the follow identified by followId; the second argument is always "0" from this
		// screen.
		cancleFocusUIP.getCancleFocus(followId, "0");
		
	}
	@Override
	public void delSuccess() {
		// Reloading from page 1 drops the unfollowed user and replaces any later pages already
		// loaded.
		vipMyGuanZhuUIP.getMyGunanzhuUser("1");	
	}
	/*******************
	 * 滑动监听事件，用于无线滚动的自定义reshLayout
	 *******************/
	@Override
	public void onLoad(int pager) {
		// The page number comes from RefreshLayout; for example, pager 2 requests page "2".
		vipMyGuanZhuUIP.getMyGunanzhuUser(String.valueOf(pager));
		
	}
	@Override
	public void onfresh() {
		vipMyGuanZhuUIP.getMyGunanzhuUser("1");
		
	}
}
