/*
 * Presenter for the group search screen: it shows a progress dialog, sends one request through
 * NetworkUtils, and closes the dialog in onHttpOver. Results go back through
 * SearchGroupUIface.setList, and failures and a successful join request are shown as toasts.
 */
package com.elsanix.myframe.ui.myfriends.search;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.MyGroupBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

/**
 * 
 * 搜索群
 */
public class SearchGroupP extends PresenterBase {

	private SearchGroupUIface face;
	private SearchGroupP presenter;
	public SearchGroupP(SearchGroupUIface face,FragmentActivity activity) {
		this.face=face;
		setActivity(activity);
	}

	/**
	 * 搜索群
	 * @param key
	 */
	public void getFriendList(String key){
		showProgressDialog();
		// Matching groups go to the screen as a list of MyGroupBean, unchanged.
		NetworkUtils.getNetworkUtils().scearchgroup(key, new HttpBack<MyGroupBean>(){

			@Override
			public void onSuccess(List<MyGroupBean> result) {
				super.onSuccess(result);
				face.setList(result);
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
	 * 申请加入群
	 * @param userID
	 * @param userIDHX 群环信ID
	 * @param type
	 */
	public void joinGroup(String userID,String userIDHX,String type){
		showProgressDialog();
		// The order differs from the parameters: the group chat ID goes first, then the user ID,
		// then type.
		NetworkUtils.getNetworkUtils().appayjoingroup(userIDHX, userID, type, new HttpBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				makeText("申请成功");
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
	 * Implemented by SearchGroupUI to receive search results.
	 */
	public interface SearchGroupUIface{
		void setList(List<MyGroupBean> list);
	}
}
