/*
 * Invite-friends screen: it loads the current user's contacts through InviteFriendP and keys them
 * by HxID. When the members arrive, it drops anyone already in the group from the hxGroupId extra
 * and shows the rest, with the adapter set to its GROUP type. Tapping a row opens that user's
 * profile. The two buttons send invitations for all listed or only checked contacts, and the
 * screen closes on success.
 */
package com.elsanix.myframe.ui.myfriends;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.myframe.R;
import com.elsanix.myframe.adapter.SearchFriendAdapter;
import com.elsanix.myframe.beans.MemeberBean;
import com.elsanix.myframe.beans.SearchUserBean;
import com.elsanix.myframe.ui.BaseUI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * 邀请好友界面
 */
@ContentView(R.layout.invite_friend)
public class InviteFriendUI extends BaseUI implements InviteFriendP.SearchFriendUIface, AdapterView.OnItemClickListener {

	private InviteFriendP searchFriendP;
	@ViewInject(R.id.lv_search_friend)
	private ListView lv_search_friend;
	private SearchFriendAdapter<SearchUserBean> searchFriendAdapter;
	/**
	 * Created in setList and read in getMemeber, so it exists only after the contact list has
	 * arrived.
	 */
	private HashMap<String, SearchUserBean> map;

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
		searchFriendP = new InviteFriendP(this, getActivity());
		searchFriendAdapter = new SearchFriendAdapter<>();
		searchFriendAdapter.setType(SearchFriendAdapter.Type.GROUP);
		lv_search_friend.setAdapter(searchFriendAdapter);
		lv_search_friend.setOnItemClickListener(this);
	}

	@Override
	public void onLoadOver() {
		searchFriendP.getFriendList(application.getUserBean().getUserID());
	}

	@Override
	public void setList(List<SearchUserBean> list) {
		// A new map replaces any earlier one; a duplicate HxID keeps the last contact.
		map = new HashMap<>();
		for (int i = 0; i < list.size(); i++) {
			map.put(list.get(i).getHxID(), list.get(i));
		}
		searchFriendP.getGroupMember(getIntent().getStringExtra("hxGroupId"));
	}

	@Override
	public void getMemeber(List<MemeberBean> list) {
		List<SearchUserBean> endList = new ArrayList<>();
		// Removing each member's HxID leaves only contacts not yet in the group. For example, with
		// contacts a, b and c and member b, contacts a and c remain, in HashMap order.
		for (int i = 0; i < list.size(); i++) {
			map.remove(list.get(i).getHxID());
		}
		Iterator<Map.Entry<String, SearchUserBean>> iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, SearchUserBean> entry = iter.next();
			entry.getKey();
			SearchUserBean val = entry.getValue();
			endList.add(val);
		}
		searchFriendAdapter.setList(endList);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), UserInfoUI.class);
		// position indexes straight into the adapter's current list, which holds the filtered
		// contacts.
		intent.putExtra("hxID", searchFriendAdapter.getList().get(position).getHxID());
		startActivity(intent);
	}

	@Override
	public void addSuccess() {
		finish();
	}

	@OnClick(R.id.tv_search_addall)
	private void addAll(View v) { // 全部添加
		List<SearchUserBean> list = searchFriendAdapter.getList();
		if (list != null) {
			String hxID = "";
			for (int i = 0; i < list.size(); i++) {
				// Ids are comma-joined and the trailing comma is trimmed; an empty list sends no
				// request.
				hxID += list.get(i).getHxID() + ",";
			}
			if (!TextUtils.isEmpty(hxID)) {
				hxID = hxID.substring(0, hxID.length()-1);
				searchFriendP.joinGourp(getIntent().getStringExtra("hxGroupId"), hxID);
			}
		}
	}

	@OnClick(R.id.tv_search_add)
	private void add(View v) { // 添加
		List<SearchUserBean> list = searchFriendAdapter.getList();
		if (list != null) {
			String hxID = "";
			for (int i = 0; i < list.size(); i++) {
				// Only checked contacts are joined; with none checked, hxID stays empty and
				// nothing is sent.
				if(list.get(i).isCheck()){
					hxID += list.get(i).getHxID() + ",";
				}
			}
			if (!TextUtils.isEmpty(hxID)) {
				hxID = hxID.substring(0, hxID.length()-1);
				searchFriendP.joinGourp(getIntent().getStringExtra("hxGroupId"), hxID);
			}
		}
	}
}
