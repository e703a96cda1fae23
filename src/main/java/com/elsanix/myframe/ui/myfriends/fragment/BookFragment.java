/*
 * Contact-book tab: a searchable, letter-sorted contact list under a header row that leads to
 * friend requests and joined groups. On each resume BookP fetches the address book, and setList
 * rebuilds contactsMap keyed by hxID. getContactList copies that map into contactList, dropping
 * four reserved keys and blacklisted names, and sorts it; contactListLayout.refresh then redraws.
 * The same rebuild runs when the fragment is unhidden or a String event arrives on EventBus, which
 * is registered from onStart to onStop. A connection listener, added in prepareData and removed in
 * onDestroy, flags conflicts and forwards other disconnects and reconnects to overridable hooks on
 * the UI thread.
 */
package com.elsanix.myframe.ui.myfriends.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.lidroid.mutils.utils.Log;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.myframe.R;
import com.elsanix.myframe.beans.BookBean;
import com.elsanix.myframe.chat.dao.InviteMessgeDao;
import com.elsanix.myframe.chat.utils.EaseCommonUtils;
import com.elsanix.myframe.chat.view.EaseContactList;
import com.elsanix.myframe.ui.BaseFragment;
import com.elsanix.myframe.ui.myfriends.ChatDetialUI;
import com.elsanix.myframe.ui.myfriends.MyGroupUI;
import com.elsanix.myframe.ui.myfriends.RequestUI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookFragment extends BaseFragment implements View.OnClickListener,BookP.BookUIface {

	/**
	 * Handed to contactListLayout through init, so getContactList clears and refills this same
	 * instance and never replaces it.
	 */
	protected List<BookBean> contactList;
	@ViewInject(value = R.id.contact_list)
	protected EaseContactList contactListLayout;
	protected ListView listView;
	protected boolean hidden;
	@ViewInject(value = R.id.query)
	private EditText query;
	private BookP bookp;

	@Override
	protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
		this.inflater = inflater;
		view = inflater.inflate(R.layout.friend_book, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// When the saved state carries the "isConflict" flag, super.onActivityCreated is skipped
		// entirely.
		if (savedInstanceState != null
				&& savedInstanceState.getBoolean("isConflict", false))
			// 防止被t后，再进入应用时因没有登录而崩溃问题
			return;
		super.onActivityCreated(savedInstanceState);
	}
	

	private ImageView iv_friend_request;
	private LinearLayout ll_friend_book_request;
	private LinearLayout ll_friend_book_group;

	@Override
	protected void setControlBasis() {
		bookp = new BookP(this, getActivity());
		listView = contactListLayout.getListView();
		View headerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.friend_book_head, null);
		iv_friend_request = (ImageView) headerView
				.findViewById(R.id.iv_friend_request);
		ll_friend_book_request = (LinearLayout) headerView
				.findViewById(R.id.ll_friend_book_request);
		ll_friend_book_group = (LinearLayout) headerView
				.findViewById(R.id.ll_friend_book_group);
		ll_friend_book_request.setOnClickListener(this);
		ll_friend_book_group.setOnClickListener(this);
		// The header is added with no data object. Its row therefore returns null from
		// getItemAtPosition, and the click handler's null check skips it.
		listView.addHeaderView(headerView);
	}

	@Override
	protected void prepareData() {
		// 搜索框
		query.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				contactListLayout.filter(s);
			}
		});

		EMClient.getInstance().addConnectionListener(connectionListener);
		// 好友列表
		contactList = new ArrayList<BookBean>();
		contactListLayout.init(contactList);
		/**
		 * 列表item点击事件
		 */
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// 进入聊天页面
				BookBean user = (BookBean) listView
						.getItemAtPosition(position);
				if (user != null) {
					String username = user.getHxID();

					// "targetusername" falls back to the hxID when the nickname is null or empty.
					startActivity(new Intent(getActivity(), ChatDetialUI.class)
							.putExtra("userId", username).putExtra("username",user.getUserNick())
							.putExtra("targetheaderimg", user.getUserIcon())
							.putExtra("targetusername", TextUtils.isEmpty(user.getUserNick())?user.getHxID():user.getUserNick()));
				}
			}
		});
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only becoming visible triggers a refresh; hiding just records the state.
		this.hidden = hidden;
		if (!hidden) {
			refresh();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void freshEventBus(String method) {
		Log.e("------------>" + method);
		// Both recognized strings lead to the same refresh. Any other String posted on the bus is
		// only logged.
		if ("freshEvent".equals(method)) {
			refresh();
		} else if ("noFreshEvent".equals(method)) {
			refresh();
		}
	}

	private InviteMessgeDao inviteMessgeDao;

	/**
	 * Rebuilds the list from the current contactsMap without a network call and updates the
	 * request badge, creating the DAO on first use.
	 */
	public void refresh() {
		getContactList();
		contactListLayout.refresh();
		if (inviteMessgeDao == null) {
			inviteMessgeDao = new InviteMessgeDao(getActivity());
		}
		int count = inviteMessgeDao.getUnreadMessagesCount();
		// INVISIBLE rather than GONE keeps the badge's space, so the header layout does not shift
		// when it toggles.
		if (count > 0)
			iv_friend_request.setVisibility(View.VISIBLE);
		else
			iv_friend_request.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 刷新联系人
		bookp.getBookList(application.getUserBean().getUserID());
		refresh();
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroy() {
		EMClient.getInstance().removeConnectionListener(connectionListener);
		super.onDestroy();
	}

	// 获取联系人列表，并过滤掉黑名单和排序
	protected void getContactList() {
		// The list is cleared before the null check, so while no map has arrived the list ends up
		// empty.
		contactList.clear();
		if (contactsMap == null) {
			return;
		}
		// Locks on the map object held at this moment; setList assigns a new map rather than
		// changing the old one.
		synchronized (this.contactsMap) {
			Iterator<Map.Entry<String, BookBean>> iterator = contactsMap
					.entrySet().iterator();
			List<String> blackList = EMClient.getInstance().contactManager()
					.getBlackListUsernames();
			while (iterator.hasNext()) {
				// The four reserved keys are skipped along with blacklisted names. For example,
				// keys "a", "item_groups" and "b" with "b" blacklisted leave only "a".
				Map.Entry<String, BookBean> entry = iterator.next();
				// 黑名单列表里的user，不加入到联系人列表（即不显示在联系人列表中）
				if (!entry.getKey().equals("item_new_friends")
						&& !entry.getKey().equals("item_groups")
						&& !entry.getKey().equals("item_chatroom")
						&& !entry.getKey().equals("item_robots")
						&& !blackList.contains(entry.getKey())) {
					BookBean user = entry.getValue();
					// The comparator below reads the initial letter, so it is set on every entry
					// that is kept.
					EaseCommonUtils.setUserInitialLetter(user);
					contactList.add(user);
				}
			}
		}
		// 排序
		Collections.sort(contactList, new Comparator<BookBean>() {

			@Override
			public int compare(BookBean lhs, BookBean rhs) {
				// Entries with the same letter are ordered by nickname; otherwise "#" sorts after
				// every other letter. For example A/"Bo", #/"x" and A/"Al" sort as Al, Bo, x.
				if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
					return lhs.getUserNick().compareTo(rhs.getUserNick());
				} else {
					if ("#".equals(lhs.getInitialLetter())) {
						return 1;
					} else if ("#".equals(rhs.getInitialLetter())) {
						return -1;
					}
					return lhs.getInitialLetter().compareTo(
							rhs.getInitialLetter());
				}
			}
		});
	}

	/**
	 * Replaces the source map only; nothing is redrawn until getContactList and a refresh run.
	 */
	public void setContactsMap(Map<String, BookBean> contactsMap) {
		this.contactsMap = contactsMap;
	}

	private Map<String, BookBean> contactsMap;

	protected boolean isConflict;

	protected EMConnectionListener connectionListener = new EMConnectionListener() {

		@Override
		public void onDisconnected(int error) {
			// 账号被移除或在其他设备登录等冲突情况
			if (error == 207
					|| error == 206
					|| error == 305) {
				isConflict = true;
			} else {
				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						onConnectionDisconnected();
					}
				});
			}
		}

		@Override
		public void onConnected() {
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					onConnectionConnected();
				}
			});
		}
	};

	/**
	 * 连接到服务器
	 */
	protected void onConnectionConnected() {
	}

	/**
	 * 连接断开时调用
	 */
	protected void onConnectionDisconnected() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_friend_book_request:
			Intent intent = new Intent(getActivity(),
					RequestUI.class);
			startActivity(intent);
			break;
		case R.id.ll_friend_book_group:
			Intent intent2 = new Intent(getActivity(),
					MyGroupUI.class);
			startActivity(intent2);
			break;
		}
	}

	@Override
	public void setList(List<BookBean> list) {
		// Each call builds a new map, so contacts missing from the latest response disappear. A
		// later duplicate hxID overwrites an earlier one.
		contactsMap = new HashMap<String, BookBean>();
		for (int i = 0; i < list.size(); i++) {
			EaseCommonUtils.setUserInitialLetter(list.get(i));
			contactsMap.put(list.get(i).getHxID(), list.get(i));
		}
		getContactList();
		contactListLayout.refresh();
	}
}
