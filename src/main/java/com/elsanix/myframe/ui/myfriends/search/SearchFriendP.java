/*
 * Presenter for the friend search screen: each public method shows a progress dialog, sends one
 * request through the shared NetworkUtils instance, and in the callback reports back with a toast
 * or through SearchFriendUIface. The screen passed to the constructor gets search results via
 * setList, and is told to close via addSuccess once a group invitation succeeds.
 */
package com.elsanix.myframe.ui.myfriends.search;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.SearchUserBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

/**
 * 
 * 搜索、邀请好友
 */
public class SearchFriendP extends PresenterBase {

	/**
	 * Callback into the screen; it is set once in the constructor and used from the request
	 * callbacks.
	 */
	private SearchFriendUIface face;
	private SearchFriendP presenter;
	public SearchFriendP(SearchFriendUIface face,FragmentActivity activity) {
		this.face=face;
		setActivity(activity);
	}

	/**
	 * 搜索好友
	 * @param key
	 */
	public void getFriendList(String key){
		showProgressDialog();
		// The second argument is sent as an empty string, and the result list is handed to the
		// screen without filtering.
		NetworkUtils.getNetworkUtils().scearchfriend(key, "", new HttpBack<SearchUserBean>(){

			@Override
			public void onSuccess(List<SearchUserBean> result) {
				super.onSuccess(result);
				face.setList(result);
			}

			@Override
			public void onFailure(String error, String msg) {
				makeText(msg);
				super.onFailure(error, msg);
			}

			// This closes the dialog opened before the request; neither onSuccess nor onFailure
			// closes it.
			@Override
			public void onHttpOver() {
				dismissProgressDialog();
			}	
		});
	}
	
	/**
	 * 添加好友
	 * @param master 用户ID
	 * @param userID 对方环信ID
	 */
	public void addFriend(String master,String userID){
		showProgressDialog();
		NetworkUtils.getNetworkUtils().addfriend(master, userID, new HttpBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				makeText("添加成功");
			}
			
			@Override
			public void onFailure(String error, String msg) {
				makeText(msg);
				super.onFailure(error, msg);
			}
			
			@Override
			public void onHttpOver() {
				dismissProgressDialog();
			}
		});
	}
	
	/**
	 * 邀请调用
	 * @param hxGroupID 群组ID
	 * @param userIDHX	被邀请人
	 */
	public void joinGourp(String hxGroupID,String userIDHX){
		showProgressDialog();
		// The literal "1" goes in as the type argument of the same join request that
		// SearchGroupP.joinGroup uses. The invitees go in the user slot, and they may be a
		// comma-joined list built by SearchFriendUI.invite.
		NetworkUtils.getNetworkUtils().appayjoingroup(hxGroupID, userIDHX, "1", new HttpBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				makeText("邀请成功");
				// On success the screen finishes, whereas addFriend only shows a toast.
				face.addSuccess();
			}

			// Failure shows no message here, unlike the other two requests.
			@Override
			public void onFailure(String error, String msg) {
				super.onFailure(error, msg);
			}

			@Override
			public void onHttpOver() {
				super.onHttpOver();
				dismissProgressDialog();
			}

		});
	}
	/**
	 * Implemented by SearchFriendUI: setList receives search results and addSuccess is called
	 * after a successful invitation.
	 */
	public interface SearchFriendUIface{
		void setList(List<SearchUserBean> list);
		void addSuccess();
	}
}
