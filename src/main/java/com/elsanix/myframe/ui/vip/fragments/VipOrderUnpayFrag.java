/*
 * Shows the member's orders as a paged list. VipOrderUnpayUIP does each fetch and reports back
 * through the VipOrderUnpayUIface methods. Page 1 is requested on every resume and on every
 * pull-to-refresh, and onLoad asks for the page number the RefreshLayout passes in.
 * setVipOrderUnpay replaces the list and binds the adapter, while addVipOrderUnpay appends a later
 * page. setPagerTotal hands the page count to the RefreshLayout, and getDatas resets it. Tapping a
 * row opens MyOrderDetailUI with that order's fields as extras.
 */
package com.elsanix.myframe.ui.vip.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lidroid.mutils.views.MyListView;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.vipadapter.VipOrderUnpayAdapter;
import com.elsanix.myframe.beans.vip.MyOrderBean.DataBean.OrderInfoBean.OrderListBean;
import com.elsanix.myframe.ui.vip.MyOrderDetailUI;
import com.elsanix.myframe.ui.vip.uip.VipOrderUnpayUIP;
import com.elsanix.myframe.ui.vip.uip.VipOrderUnpayUIP.VipOrderUnpayUIface;
import com.elsanix.myframe.views.RefreshLayout;
import com.elsanix.myframe.views.RefreshLayout.OnLoadListener;

import java.util.List;

/**
 * 会员  我的订单 代付款
 */
public class VipOrderUnpayFrag extends Fragment implements VipOrderUnpayUIface,OnLoadListener {
	/**
	 * Created in onCreateView and used by onResume, onLoad and onfresh, so those calls depend on
	 * the view having been built first.
	 */
	private VipOrderUnpayUIP vipOrderUnpayUIP;
	public View layout;
	private VipOrderUnpayAdapter adapter;
	public MyListView mListView;
	/**
	 * Holds the list last passed to setVipOrderUnpay; the item click handler reads the tapped row
	 * from it by position.
	 */
	private List<OrderListBean> list;
	private RefreshLayout rl_mycircle_fresh;
	private String c;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so LayoutInflater does not apply the
		// container's layout params to the root view.
		layout = LayoutInflater.from(getActivity()).inflate(R.layout.vip_order_unpay, null);
		rl_mycircle_fresh =(RefreshLayout) layout.findViewById(R.id.rl_mycircle_fresh);
		rl_mycircle_fresh.setOnLoadListener(this);
		vipOrderUnpayUIP = new VipOrderUnpayUIP(this, getActivity());
		mListView =(MyListView) layout.findViewById(R.id.lv_vip_order_unpay);
		// The adapter is created here, but the list view only gets it in setVipOrderUnpay, so the
		// list stays empty until the first page-1 result arrives.
		adapter = new VipOrderUnpayAdapter<OrderListBean>();
		return layout;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Both arguments are strings; "1" asks for the first page, and because this runs in
		// onResume, page 1 is fetched again each time the fragment comes back to the foreground.
		vipOrderUnpayUIP.getVipOrderUnpay("0","1");
	}

	@Override
	public void setVipOrderUnpay(List<OrderListBean> orderList) {
		list=orderList;
			adapter.setList(list);
			// Each page-1 result sets the adapter on the list view again and installs a new click
			// listener that reads from the newly stored list.
			mListView.setAdapter(adapter);
			adapter.setOnItemClickListener(new OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(getActivity(),MyOrderDetailUI.class);
					OrderListBean orderListBean = list.get(position);
					intent.putExtra("underorder",orderListBean.getOrderNo());
					intent.putExtra("totalPrice",orderListBean.getOrderPrice());
					intent.putExtra("proTitle",orderListBean.getOrderTitle());
					intent.putExtra("proId",orderListBean.getProid());
					//获取是否添加收藏
					intent.putExtra("isCollect",orderListBean.getIsCollect());
					startActivity(intent);
				}
			});
			// reset is also reached through getDatas; here it follows the rebinding on each page-1
			// result.
			rl_mycircle_fresh.reset();
	}
	
	@Override
	public void addVipOrderUnpay(List<OrderListBean> info) {
		adapter.addList(info);
	}

	@Override
	public void setPagerTotal(int pager) {
		rl_mycircle_fresh.setPageTotal(pager);
	}
	
	@Override
	public void getDatas() {
		rl_mycircle_fresh.reset();
	}

	@Override
	public void onLoad(int pager) {
		// Turns the page number requested by the RefreshLayout into the string the presenter
		// expects, for example 3 becomes "3".
		vipOrderUnpayUIP.getVipOrderUnpay("0",String.valueOf(pager));
	}

	@Override
	public void onfresh() {
		vipOrderUnpayUIP.getVipOrderUnpay("0","1");
	}
}
