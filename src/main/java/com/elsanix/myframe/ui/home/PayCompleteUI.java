/*
 * Shows the payment-complete screen with two exit buttons and a list of recommended items.
 * prepareData creates the HomeUIP presenter and the list adapter. onResume asks the presenter for
 * recommendations each time the screen comes back, and the presenter answers through
 * setHomeRecomments, the only HomeUIface callback here that does anything. Tapping a row opens a
 * detail screen chosen by the row's type. One button switches the main tabs to the first tab and
 * the other opens the order list, and both finish this screen.
 */
package com.elsanix.myframe.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.homeadapters.HomeAdapter;
import com.elsanix.myframe.beans.AppBean;
import com.elsanix.myframe.beans.MessageBean;
import com.elsanix.myframe.beans.homebean.HomeBannerBean;
import com.elsanix.myframe.beans.homebean.HomeProductTabTagBean;
import com.elsanix.myframe.beans.homebean.HomeRecommendBean;
import com.elsanix.myframe.beans.mycirclebean.SquareBean;
import com.elsanix.myframe.enums.EnumTAB;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.TabUI;
import com.elsanix.myframe.ui.home.homeuip.HomeUIP;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;
import com.elsanix.myframe.ui.vip.MyOrderUI;

import java.util.List;

@ContentView(R.layout.paycomplete)
public class PayCompleteUI extends BaseUI implements HomeUIP.HomeUIface {

	@ViewInject(R.id.tv_look_orders)
	private TextView tv_look_orders;
	@ViewInject(R.id.tv_return_home)
	private TextView tv_return_home;

	@ViewInject(R.id.back)
	private RelativeLayout back;
	@Override
	protected void back() {
		finish();
	}

	/** 订单号*/
	private String underorder;
	private String totalPrice;
	private String proTitle;
	@ViewInject(R.id.lv_home)
	private MyListView lv_home;
	private HomeAdapter homeAdapter;
	private List<HomeRecommendBean.DataBean.RecommendInfoBean.RecommendLIstBean> recommendListBeanList;

	@Override
	protected void setControlBasis() {
		setTitle("支付完成");
		// The back control is hidden, so the two buttons are the intended ways out.
		backGone();
		final Intent intent = getIntent();
		underorder = intent.getStringExtra("underorder");
		totalPrice = intent.getStringExtra("totalPrice");
		proTitle = intent.getStringExtra("proTitle");
	}
	private HomeUIP homeUIP;

	@Override
	protected void prepareData() {
		// Must exist before onResume runs, since onResume calls getHomeRecommend on it.
		homeUIP = new HomeUIP(this, getActivity());
		//设置适配器
		homeAdapter = new HomeAdapter();
		lv_home.setAdapter(homeAdapter);
		//listview条目点击
		homeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//按类型跳转不同详情 0：资讯 1：旅游
				if ("0".equals(recommendListBeanList.get(position).getType())) {
					Intent intent = new Intent(getActivity(), ContentDetailUI.class);
					intent.putExtra("newsId", recommendListBeanList.get(position).getID());
					startActivity(intent);
				} else if ("1".equals(recommendListBeanList.get(position).getType())) {
					Intent intent = new Intent(getActivity(), TravelDetialsUI.class);
					intent.putExtra("getProID", recommendListBeanList.get(position).getID());
					startActivity(intent);
				}

			}
		});
	}

	/**
	 * 当布局被启动了OnResume方法就会被调用
	 */
	@Override
	protected void onResume() {
		super.onResume();
		//请求数据
		homeUIP.getHomeRecommend();

	}

	@Override
	public void onLoadOver() {
		
	}

	@OnClick(R.id.tv_return_home)
	private void getReturn(View view){
		//返回到首页
		TabUI.getTabUI().setCurrentTabByTag(EnumTAB.TAB1);
		finish();
	}
	@OnClick(R.id.tv_look_orders)
	private void getReLookOrders(View view){
		//提交完成就可以查看订单
		Intent intent = new Intent(PayCompleteUI.this,MyOrderUI.class);
		intent.putExtra("position",1);
		startActivity(intent);
		// Finishing after starting MyOrderUI means that back from the order list does not return
		// here.
		finish();
	}
	@Override
	public void setViewPagerImage(List<HomeBannerBean> list) {

	}

	@Override
	public void setHomeRecomments(List<HomeRecommendBean.DataBean.RecommendInfoBean.RecommendLIstBean> list) {
		// A null list is ignored, which keeps the previous list and the adapter contents in step.
		// A non-null list replaces both.
		if (list != null){
			recommendListBeanList = list;
			//数据适配
			homeAdapter.setList(recommendListBeanList);
		}

	}

	@Override
	public void setMessages(MessageBean messageBean) {

	}

	@Override
	public void setPagerTotal(int pagerTotal) {
		
	}
	@Override
	public void getDatas() {
		
	}
	
	@Override
	public void shouldUpload(AppBean result) {
		
	}

	@Override
	public void setHomeHotRecomments(SquareBean.DataBean.NewsInfoBean dataBeans, String pagerTotal) {

	}

	@Override
	public void setProductTabTag(HomeProductTabTagBean.DataBean dataBean) {

	}
}
