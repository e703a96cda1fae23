/*
 * Screen listing the members of the group given by the "hxGroupId" extra. Members are loaded in
 * prepareData and shown when the presenter calls setList. When the "isHost" extra is "1", the
 * bottom bar with the add and remove buttons appears, and the adapter is given the host flag.
 * Tapping a row opens UserInfoUI. Remove collects the checked rows into one comma-separated id
 * string before calling the presenter.
 */
package com.elsanix.myframe.ui.myfriends;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.myframe.R;
import com.elsanix.myframe.beans.MemeberBean;
import com.elsanix.myframe.chat.adapter.GroupMemberAdapter;
import com.elsanix.myframe.ui.BaseUI;

import java.util.List;

/**
 * 群成员
 * 
 *
 */
@ContentView(R.layout.group_member)
public class GroupMemberUI extends BaseUI implements AdapterView.OnItemClickListener, GroupMemberP.GroupMemberUIface {

	@ViewInject(R.id.lv_group_member)
	private ListView lv_group_member;
	@ViewInject(R.id.ll_group_member_bottom)
	private LinearLayout ll_group_member_bottom;

	private GroupMemberAdapter<MemeberBean> groupMemberAdapter;
	private GroupMemberP groupMemberP;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("群成员");
		groupMemberP = new GroupMemberP(this, getActivity());
		groupMemberAdapter = new GroupMemberAdapter<MemeberBean>();
		lv_group_member.setAdapter(groupMemberAdapter);
		lv_group_member.setOnItemClickListener(this);
		// Any other value, including a missing extra, leaves the bottom bar as set in the layout
		// and sends no host flag to the adapter.
		if ("1".equals(getIntent().getStringExtra("isHost"))) {
			ll_group_member_bottom.setVisibility(View.VISIBLE);
			groupMemberAdapter.setIsHost(getIntent().getStringExtra("isHost"));
		}
	}

	@Override
	protected void prepareData() {
		groupMemberP.getGroupMember(getIntent().getStringExtra("hxGroupId"));
	}

	@Override
	public void onLoadOver() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), UserInfoUI.class);
		// The position indexes the adapter's current list directly.
		intent.putExtra("hxID", groupMemberAdapter.getList().get(position).getHxID());
		startActivity(intent);
	}

	@Override
	public void setList(List<MemeberBean> list) {
		groupMemberAdapter.setList(list);
	}

	@OnClick(R.id.btn_group_member_remove)
	private void remove(View v) {
		List<MemeberBean> list = groupMemberAdapter.getList();
		// A null list does nothing and shows no toast.
		if (list != null) {
			// Each checked id is appended with a trailing comma. For example, checked "a" and "b"
			// give "a,b,".
			String hxID = "";
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).isCheck()) {
					hxID = hxID + list.get(i).getHxID() + ",";
				}
			}
			if (TextUtils.isEmpty(hxID)) {
				makeText("请选择要移除的成员");
			} else if (hxID.indexOf(application.getUserBean().getHxID()) != -1) {
				makeText("不能移除自己");
			} else {
				// Drops the final comma, so "a,b," becomes "a,b".
				hxID = hxID.substring(0, hxID.length() - 1);
				groupMemberP.removeMember(getIntent().getStringExtra("hxGroupId"), hxID);
			}

		}
	}

	@OnClick(R.id.btn_group_member_add)
	private void add(View v) {
		// Opens the invite screen for the same group id.
		Intent intent = new Intent(getActivity(), InviteGroupUI.class);
		intent.putExtra("hxGroupId", getIntent().getStringExtra("hxGroupId"));
		startActivity(intent);
	}
}
