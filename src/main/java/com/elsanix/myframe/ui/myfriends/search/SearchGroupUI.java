/*
 * Screen for searching groups by keyword and asking to join one. The cancel/search button works
 * from its label: afterTextChanged sets it, and searchOrCancle either leaves the screen or sends
 * the trimmed keyword to SearchGroupP. The results arrive in setList and fill the AddGroupAdapter.
 * Tapping a row opens GroupUI with that group. The adapter's join callback sends a join request
 * straight through EMClient on a worker thread, not through SearchGroupP.joinGroup.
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

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.myframe.R;
import com.elsanix.myframe.beans.MyGroupBean;
import com.elsanix.myframe.chat.adapter.AddGroupAdapter;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.myfriends.GroupUI;
import com.elsanix.myframe.views.AppProgressDialog;

import java.util.List;

/**
 * 
 * 搜索群
 */
@ContentView(R.layout.search_group)
public class SearchGroupUI extends BaseUI implements AdapterView.OnItemClickListener,TextWatcher, SearchGroupP.SearchGroupUIface, AddGroupAdapter.JoinToGroup{
	@ViewInject(R.id.tv_search_cancle)
	private TextView tv_search_cancle;		// 搜索|取消
	@ViewInject(R.id.query)
	private EditText query;					// 搜索
	@ViewInject(R.id.lv_search_group)
	private ListView lv_search_group;		// 搜索结果
	/**
	 * Created in prepareData, and setList and onItemClick use it, so they need prepareData to have
	 * run first.
	 */
	private AddGroupAdapter<MyGroupBean> addGroupAdapter;

	/**
	 * Group search presenter, created in setControlBasis.
	 */
	private SearchGroupP searchFriendP;
	private AppProgressDialog progressDialog;
	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		searchFriendP=new SearchGroupP(this, getActivity());
		lv_search_group.setOnItemClickListener(this);
		query.addTextChangedListener(this);
	}

	@Override
	protected void prepareData() {
		addGroupAdapter=new AddGroupAdapter<MyGroupBean>();
		addGroupAdapter.setJoinToGroup(this);
		lv_search_group.setAdapter(addGroupAdapter);
	}

	/**
	 * 取消
	 * @param view
	 */
	private void cancle(View view){
		back();
	}
	@Override
	public void onLoadOver() {

	}

	/**
	 * 跳转至群聊
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent=new Intent(getActivity(), GroupUI.class);
		// Passes the whole MyGroupBean at the tapped position as extra "group".
		intent.putExtra("group", addGroupAdapter.getItem(position));
		startActivity(intent);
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
		// Empty text labels the button 取消 and any other text labels it 搜索; searchOrCancle reads
		// that label back.
		if(TextUtils.isEmpty(s.toString())){
			tv_search_cancle.setText("取消");
		}else{
			tv_search_cancle.setText("搜索");
		}
	}
	
	@OnClick(R.id.tv_search_cancle)
	private void searchOrCancle(View view){
		// Input of only spaces shows the search label, but it trims to an empty key, so only the
		// empty-content message appears.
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
	@Override
	public void setList(List<MyGroupBean> list) {
		addGroupAdapter.setList(list);
	}

	/**
	 * ****************加入群组******************
	 */
 	public void addToGroup(final String groupid) {
		getResources().getString(R.string.Is_sending_a_request);
		// st2 is sent as the join reason; st3 is the success text and st5 is the start of the
		// failure text.
		String st2 = getResources().getString(R.string.Request_to_join);
		final String st3 = getResources().getString(R.string.send_the_request_is);
		getResources().getString(R.string.Join_the_group_chat);
		final String st5 = getResources().getString(R.string.Failed_to_join_the_group_chat);
		showProgressDialog();
		// applyJoinToGroup runs on a worker thread and may throw HyphenateException. Both outcomes
		// go back to the UI thread to close the dialog and show a message.
		new Thread(new Runnable() {
			public void run() {
				try {
					// 申请加入群
					EMClient.getInstance().groupManager().applyJoinToGroup(groupid, st2);
					
					runOnUiThread(new Runnable() {
						public void run() {
							dismissProgressDialog();
							makeText(st3);
						}
					});
				} catch (final HyphenateException e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						public void run() {
							dismissProgressDialog();
							// The failure text is the resource prefix followed directly by the
							// exception message.
							makeText( st5 + e.getMessage());
						}
					});
				}
			}
		}).start();
	}
	
	
	/**
	 * Creates one dialog on first use and reuses it; getProgressDialog shares the same lock.
	 */
	public synchronized void showProgressDialog(){
		if(progressDialog==null){
			progressDialog=new AppProgressDialog();
		}
		progressDialog.show(this);
	}
	
	/**
	 * Does nothing when no dialog exists or it is not showing.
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

	/**
	 * Adapter callback carrying the group's chat ID; it starts the EMClient join request.
	 */
	@Override
	public void join(String hxGroupId) {
		addToGroup(hxGroupId);
	}
}
