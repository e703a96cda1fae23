/*
 * Screen for searching users by keyword, then either adding one as a chat contact or inviting
 * several ticked results into a group. The group case applies only when the screen is opened with
 * extra "from" equal to "InviteGroupUI". One button next to the query acts as both cancel and
 * search: afterTextChanged swaps its label, and searchOrCancle branches on that label. Searches
 * and invitations go through SearchFriendP, which returns results via setList and closes the
 * screen via addSuccess. Adding a contact bypasses the presenter and calls EMClient on a
 * background thread.
 */
package com.elsanix.myframe.ui.myfriends.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.myframe.R;
import com.elsanix.myframe.adapter.SearchFriendAdapter;
import com.elsanix.myframe.beans.SearchUserBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.myfriends.UserInfoUI;
import com.elsanix.myframe.utils.ChatUtils;
import com.elsanix.myframe.views.AppProgressDialog;

import java.util.List;

/**
 * 
 * 搜索、邀请好友
 */
@ContentView(R.layout.search_friend)
public class SearchFriendUI extends BaseUI implements AdapterView.OnItemClickListener,SearchFriendP.SearchFriendUIface,SearchFriendAdapter.AddFriend, TextWatcher{
	@ViewInject(R.id.tv_search_cancle)
	private TextView tv_search_cancle;		// 搜索|取消
	@ViewInject(R.id.query)
	private EditText query;					// 搜索
	@ViewInject(R.id.lv_search_friend)
	private ListView lv_search_friend;		// 搜索结果
	@ViewInject(R.id.tv_search_friend_invite)
	private TextView tv_search_friend_invite;	// 邀请菜单
	/**
	 * Holds the current search results. Its list gives the row for item clicks and the checked
	 * entries for invite.
	 */
	private SearchFriendAdapter<SearchUserBean> searchFriendAdapter;
	
	/**
	 * Only the value "InviteGroupUI" changes behaviour.
	 */
	private String from;		// InviteGroupUI邀请群聊

	private SearchFriendP searchFriendP;
	private AppProgressDialog progressDialog;
	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		from=getIntent().getStringExtra("from");
		searchFriendP=new SearchFriendP(this, getActivity());
		searchFriendAdapter=new SearchFriendAdapter<SearchUserBean>();
		searchFriendAdapter.setAddFriend(this);
		// Any other value, including a missing extra (null), leaves the adapter in its default
		// type and the invite button at its layout visibility.
		if("InviteGroupUI".equals(from)){
			searchFriendAdapter.setType(SearchFriendAdapter.Type.GROUP);
			tv_search_friend_invite.setVisibility(View.VISIBLE);
		}
		lv_search_friend.setAdapter(searchFriendAdapter);
		lv_search_friend.setOnItemClickListener(this);
		query.addTextChangedListener(this);
	}

	@Override
	protected void prepareData() {

	}

	@Override
	public void onLoadOver() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 跳转到用户信息界面
		Intent intent=new Intent(getActivity(), UserInfoUI.class);
		// The click position is used directly as an index into the adapter's list, and that user's
		// chat ID is passed to UserInfoUI as extra "hxID".
		intent.putExtra("hxID", searchFriendAdapter.getList().get(position).getHxID());
		startActivity(intent);
	}

	/**
	 * 查询成功
	 */
	@Override
	public void setList(List<SearchUserBean> list) {
		searchFriendAdapter.setList(list);
	}

	/**
	 * 添加好友
	 */
	@Override
	public void add(String hxID) {
		// This adapter callback sends the contact request through EMClient, not through
		// SearchFriendP.addFriend.
		addContact(hxID);
	}

	@Override
	public void addSuccess() {
		finish();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Empty text labels the button 取消 (cancel) and any text labels it 搜索 (search);
		// searchOrCancle reads this label back.
		if(TextUtils.isEmpty(s.toString())){
			tv_search_cancle.setText("取消");
		}else{
			tv_search_cancle.setText("搜索");
		}
	}
	
	/**
	 * 搜索|取消
	 * @param view
	 */
	@OnClick(R.id.tv_search_cancle)
	private void searchOrCancle(View view){
		// Typing only spaces makes the label 搜索, but the trimmed key is then empty, so the
		// empty-content message is shown and no request is sent.
		if("取消".equals(tv_search_cancle.getText().toString().trim())){
			back();
		}else{
			String key=query.getText().toString().trim();
			if(TextUtils.isEmpty(key)){
				makeText("搜索内容不能为空");
			}else{
				searchFriendP.getFriendList(key);
			}
		}
	}
	/**
	 * 邀请
	 * @param view
	 */
	@OnClick(R.id.tv_search_friend_invite)
	private void invite(View view){
		List<SearchUserBean> list=searchFriendAdapter.getList();
		// With a null list, as before any search, nothing happens.
		if(list!=null){
			String userIDs="";
			for(int i=0;i<list.size();i++){
				if(list.get(i).isCheck()){
					// Collects each checked user's chat ID with a trailing comma; checking "a" and
					// "b" gives "a,b,".
					userIDs+=(list.get(i).getHxID()+",");
				}
			}
			if(TextUtils.isEmpty(userIDs)){
				makeText("请选择邀请的人");
			}else{
				// This is a substring search on the joined string, so it matches wherever the
				// current user's chat ID appears in it.
				if(userIDs.indexOf(application.getUserBean().getHxID())!=-1){
					makeText("不能邀请自己加入群");
				}else{
					// Drops the final comma, so "a,b," becomes "a,b".
					userIDs=userIDs.substring(0, userIDs.length()-1);
					// 群环信ID通过上个页面传过来的
					searchFriendP.joinGourp(getIntent().getStringExtra("hxGroupId"), userIDs);
				}
			}
		}
	}
	/**
	 * ************************************添加好友********************************************
	 * @param hxId
	 */
	public void addContact(String hxId) {
		// The logged-in chat user is checked first, so a request to oneself never leaves the
		// device.
		if (EMClient.getInstance().getCurrentUser().equals(hxId)) {
			makeText(getResources().getString(R.string.not_add_myself));
			return;
		}

		// Both branches below show the same already-in-list message and return, so blacklisted
		// contacts and ordinary contacts are handled alike.
		if (ChatUtils.getInstance().getContactList().containsKey(hxId)) {
			// 提示已在好友列表中(在黑名单列表里)，无需添加
			if (EMClient.getInstance().contactManager().getBlackListUsernames().contains(hxId)) {
				makeText(getResources().getString(R.string.user_already_in_contactlist));
				return;
			}
			makeText(getResources().getString(R.string.user_already_in_contactlist));
			return;
		}

		getResources().getString(R.string.Is_sending_a_request);
		showProgressDialog();
		// The contact request is made on a worker thread. Both outcomes return to the UI thread
		// with runOnUiThread to close the dialog and show a toast.
		new Thread(new Runnable() {
			public void run() {
				try {
					// 申请理由固定为资源文本
					String s = getResources().getString(R.string.Add_a_friend);
					EMClient.getInstance().contactManager().addContact(hxId, s);
					runOnUiThread(new Runnable() {
						public void run() {
							dismissProgressDialog();
							Toast.makeText(getApplicationContext(), "添加成功，请等待对方验证", Toast.LENGTH_LONG).show();
						}
					});
				} catch (Exception e) {
					runOnUiThread(new Runnable() {
						public void run() {
							dismissProgressDialog();
							Toast.makeText(getApplicationContext(),"请求添加好友失败:", Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		}).start();
	}
	
	
	
	/**
	 * Creates the dialog on first use and reuses it afterwards. It is synchronized like
	 * getProgressDialog, so both hand out one instance.
	 */
	public synchronized void showProgressDialog(){
		if(progressDialog==null){
			progressDialog=new AppProgressDialog();
		}
		progressDialog.show(this);
	}
	
	/**
	 * Does nothing when no dialog was ever created or it is no longer showing.
	 */
	public void dismissProgressDialog(){
		if(progressDialog!=null){
			if(progressDialog.isShowing()){
				progressDialog.dismissDialog();
			}
		}
	};
	public synchronized AppProgressDialog getProgressDialog() {
		if(progressDialog==null){
			progressDialog=new AppProgressDialog();
		}
		return progressDialog;
	}
  
}
