/*
 * Lists the member's collected study tours page by page through MyCollectTourUIP. The adapter is
 * bound once in onCreateView to a list the fragment owns, and setMyCollectTour clears and refills
 * that same object instead of replacing it. Page 1 loads on each resume and on refresh, and onLoad
 * asks for later pages, which addMyCollectTour appends through the adapter. The presenter calls
 * getDatas after each request, and that resets the RefreshLayout. Tapping a row opens
 * TravelDetialsUI with the trip's id.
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
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.vipadapter.MyCollectTourAdapter;
import com.elsanix.myframe.beans.vip.MyCollectTourBean.DataBean.TripInfoBean.TripListBean;
import com.elsanix.myframe.ui.home.TravelDetialsUI;
import com.elsanix.myframe.ui.vip.uip.MyCollectTourUIP;
import com.elsanix.myframe.ui.vip.uip.MyCollectTourUIP.MyCollectTourUIface;
import com.elsanix.myframe.views.RefreshLayout;
import com.elsanix.myframe.views.RefreshLayout.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员中心 游学游团
 */
public class VipStudyTourFrag extends Fragment implements MyCollectTourUIface,OnLoadListener {
	
	private MyCollectTourUIP myCollectTourUIP;
	private ListView mListView;
	private MyCollectTourAdapter adapter;
	/**
	 * Assigned once in onCreateView and never reassigned, so the click handler and
	 * setMyCollectTour both work on the object given to adapter.setList.
	 */
	private List<TripListBean> list;
	private RefreshLayout rl_mycircle_fresh;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View vipStudyTourView= LayoutInflater.from(getActivity()).inflate(R.layout.vip_mycollect_studytour, null);
		rl_mycircle_fresh=(RefreshLayout)vipStudyTourView.findViewById(R.id.rl_mycircle_fresh);
		rl_mycircle_fresh.setOnLoadListener(this);
		myCollectTourUIP = new MyCollectTourUIP(this, getActivity());
		mListView =(ListView) vipStudyTourView.findViewById(R.id.lv_vip_mycollect_studytour);
		adapter = new MyCollectTourAdapter<TripListBean>();
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			//收藏游学游团点击跳转事件
			Intent intent=new Intent(getActivity(),TravelDetialsUI.class);
			// Reads the tapped row from list by position.
			TripListBean listBean = list.get(position);
			// The id goes in as a string under the key "getProID"; String.valueOf turns 42 into
			// "42".
			intent.putExtra("getProID", String.valueOf(listBean.getProID()));
			startActivity(intent);
			
			}
		});
		// Created before any request is made, so the click handler and setMyCollectTour never see
		// a null list.
		list = new ArrayList<>();
		adapter.setList(list);
		mListView.setAdapter(adapter);
		return vipStudyTourView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Requests page 1 on every resume, so returning to the screen reloads the first page.
		myCollectTourUIP.getMyCollectTour("1");
	}

	@Override
	public void setMyCollectTour(List<TripListBean> tripList) {
		// The list is cleared and refilled in place so the adapter's list reference stays the
		// same; addAll throws NullPointerException if tripList is null.
		list.clear();
		list.addAll(tripList);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void addMyCollectTour(List<TripListBean> info) {
		adapter.addList(info);
		// The appended rows are drawn only after notifyDataSetChanged.
		adapter.notifyDataSetChanged();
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
		// Converts the page number from the RefreshLayout to a string, for example 2 becomes "2".
		myCollectTourUIP.getMyCollectTour(String.valueOf(pager));
	}

	@Override
	public void onfresh() {
		myCollectTourUIP.getMyCollectTour("1");
	}
}
