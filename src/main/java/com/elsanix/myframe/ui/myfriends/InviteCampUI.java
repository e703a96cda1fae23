/*
 * Invite-campers screen: once loading starts, it asks InviteCampP for the trip's campers and keys
 * them by HxID. It then removes everyone already in the group named by the hxGroupId extra and
 * lists the rest. One button invites every listed camper, the other only the checked ones, and the
 * screen closes once an invitation succeeds.
 */
package com.elsanix.myframe.ui.myfriends;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.myframe.R;
import com.elsanix.myframe.adapter.InviteCampAdapter;
import com.elsanix.myframe.beans.MemeberBean;
import com.elsanix.myframe.beans.mytripbean.LookCampersBean;
import com.elsanix.myframe.ui.BaseUI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * 邀请营员界面
 */
@ContentView(R.layout.invite_camp)
public class InviteCampUI extends BaseUI implements InviteCampP.SearchFriendUIface {

	private InviteCampP inviteCampP;
	@ViewInject(R.id.lv_search_friend)
	private ListView lv_search_friend;
	private InviteCampAdapter<LookCampersBean> adapter;
	/**
	 * Campers keyed by HxID, so a duplicate id keeps only the last camper; cleared on each
	 * setList.
	 */
	private HashMap<String, LookCampersBean> map = new HashMap<>();

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("邀请");
	}

	@Override
	protected void prepareData() {
		inviteCampP = new InviteCampP(this, getActivity());
		adapter = new InviteCampAdapter<LookCampersBean>();
		lv_search_friend.setAdapter(adapter);
	}

	@Override
	public void onLoadOver() {
		inviteCampP.getCourseDetials();
	}

	@Override
	public void setList(List<LookCampersBean> list) {
		map.clear();
		for (int i = 0; i < list.size(); i++) {
			map.put(list.get(i).getHxID(), list.get(i));
		}
		// The member request is chained here so that getMemeber filters against the map just
		// built.
		inviteCampP.getGroupMember(getIntent().getStringExtra("hxGroupId"));
	}

	@Override
	public void getMemeber(List<MemeberBean> list) {
		List<LookCampersBean> endList = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			map.remove(list.get(i).getHxID());
		}
		// The remaining entries are listed in HashMap iteration order, not in the server's order.
		Iterator<Map.Entry<String, LookCampersBean>> iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, LookCampersBean> entry = iter.next();
			entry.getKey();
			LookCampersBean val = entry.getValue();
			endList.add(val);
		}
		adapter.setList(endList);
	}

	@Override
	public void addSuccess() {
		finish();
	}

	@OnClick(R.id.tv_search_addall)
	private void addAll(View v) { // 全部添加
		List<LookCampersBean> list = adapter.getList();
		if (list != null) {
			// Ids are joined with a trailing comma that is cut off afterwards, so campers a and b
			// give "a,b". An empty list leaves an empty string, and no request is sent.
			String hxID = "";
			for (int i = 0; i < list.size(); i++) {
				hxID += list.get(i).getHxID() + ",";
			}
			if (!TextUtils.isEmpty(hxID)) {
				hxID = hxID.substring(0, hxID.length()-1);
				inviteCampP.joinGourp(getIntent().getStringExtra("hxGroupId"), hxID);
			}
		}
	}

	@OnClick(R.id.tv_search_add)
	private void add(View v) { // 添加
		List<LookCampersBean> list = adapter.getList();
		if (list != null) {
			String hxID = "";
			for (int i = 0; i < list.size(); i++) {
				// Only rows whose check flag is set are included; with none checked, nothing is
				// sent.
				if(list.get(i).isCheck()){
					hxID += list.get(i).getHxID() + ",";
				}
			}
			if (!TextUtils.isEmpty(hxID)) {
				hxID = hxID.substring(0, hxID.length()-1);
				inviteCampP.joinGourp(getIntent().getStringExtra("hxGroupId"), hxID);
			}
		}
	}
}
