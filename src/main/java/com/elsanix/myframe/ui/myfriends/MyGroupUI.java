/*
 * Screen listing the groups the current user has joined, driven by MyGroupP. setControlBasis
 * creates the presenter, an empty GroupAdapter and a search popup tied to the list. onResume then
 * requests the list by the logged-in user's id each time the screen comes back, and setData
 * replaces the adapter's contents. Tapping a row opens ChatDetialUI as a group chat, and the right
 * title button drops the popup down below itself.
 */
package com.elsanix.myframe.ui.myfriends;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.myframe.R;
import com.elsanix.myframe.beans.MyGroupBean;
import com.elsanix.myframe.chat.adapter.GroupAdapter;
import com.elsanix.myframe.pop.SearchGroupPipUtils;
import com.elsanix.myframe.ui.BaseUI;

import java.util.List;

@ContentView(R.layout.my_group)
public class MyGroupUI extends BaseUI implements MyGroupP.MyGroupUIface {
	private MyGroupP myGroupP;
	@ViewInject(value = R.id.list)
	private ListView list;
	private GroupAdapter<MyGroupBean> groupAdapter;
	@ViewInject(R.id.ll_right)
	private LinearLayout ll_right;
	private SearchGroupPipUtils searchGroupPipUtils;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("我加入的群");
		myGroupP = new MyGroupP(this, getActivity());
		groupAdapter = new GroupAdapter<MyGroupBean>();
		list.setAdapter(groupAdapter);
		rightVisible(R.drawable.friend_menu);
		searchGroupPipUtils = new SearchGroupPipUtils(list, getActivity(),
				R.layout.pop_search_group);
	}

	@Override
	protected void prepareData() {
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Builds a group-chat intent from the tapped row: chatType 2, the group name as
				// "username", its hxGroupId as "userId" and the whole bean as "group".
				Intent intent = new Intent(MyGroupUI.this, ChatDetialUI.class);
				intent.putExtra("username",  ((MyGroupBean) groupAdapter.getItem(position)).getGroupName());
				intent.putExtra("chatType", 2);
				intent.putExtra("userId", ((MyGroupBean) groupAdapter.getItem(position)).getHxGroupId());
				intent.putExtra("group", groupAdapter.getItem(position));
				startActivityForResult(intent, 0);

			}
		});

	}

	@Override
	public void onLoadOver() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		String uid = application.getUserBean().getUserID();
		// Runs on every resume, so coming back from the chat started with request code 0 reloads
		// the list from the server.
		myGroupP.getGroupList(uid);
	}

	@OnClick({ R.id.ll_right })
	private void rightClick(View view) {
		searchGroupPipUtils.showAsDropDown(ll_right);
	}

	@Override
	public void setData(List<MyGroupBean> list) {
		groupAdapter.setList(list);
	}
}
