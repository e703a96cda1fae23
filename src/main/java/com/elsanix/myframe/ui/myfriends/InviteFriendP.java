/*
 * Presenter for the invite-friends screen. It makes the same member-fetch and invite calls as
 * InviteCampP, but takes candidates from the user's address book instead of a trip's circle.
 * Results go to the screen through SearchFriendUIface, and each request shows the progress dialog
 * and dismisses it in onHttpOver.
 */
package com.elsanix.myframe.ui.myfriends;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.MemeberBean;
import com.elsanix.myframe.beans.SearchUserBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class InviteFriendP extends PresenterBase{

	private SearchFriendUIface face;
	private InviteFriendP presenter;

	public InviteFriendP(SearchFriendUIface face, FragmentActivity activity) {
		this.face = face;
		setActivity(activity);
	}

	/**
	 * 通讯录
	 */
	public void getFriendList(String userId) {
		showProgressDialog();
		// The address-book lookup is keyed by the given user id; an error is shown as a toast
		// before the base handler runs.
		NetworkUtils.getNetworkUtils().addressbook2(userId,new HttpBack<SearchUserBean>() {
			@Override
			public void onSuccess(List<SearchUserBean> list) {
				super.onSuccess(list);
				face.setList(list);
			}

			@Override
			public void onFailure(String tag, String msg) {
				makeText(msg);
				super.onFailure(tag, msg);
			}

			public void onHttpOver() {
				dismissProgressDialog();
			}
			
		});
	}
	
	/**
	 * 
	 *获取群成员
	 */
	public void getGroupMember(String hxGroupId){
		showProgressDialog();
		// On success the members go to getMemeber, where the screen removes them from its
		// contacts.
		NetworkUtils.getNetworkUtils().groupmember(hxGroupId, new HttpBack<MemeberBean>() {
			public void onSuccess(List<MemeberBean> list) {
				super.onSuccess(list);
				face.getMemeber(list);
			}
			
			public void onFailure(String tag, String msg) {
			       makeText(msg);
				super.onFailure(tag, msg);
			}
			@Override
			public void onHttpOver() {
				dismissProgressDialog();
			}
		});
		
	}
	
	/**
	 * 
	 *邀请加入群
	 */
	public void joinGourp(String groupId,String hxID) {
		showProgressDialog();
		// hxID can be a comma-joined list. Success shows 邀请成功 and calls addSuccess; failure is
		// left to the base handler.
		NetworkUtils.getNetworkUtils().appayjoingroup(groupId, hxID, "1", new HttpBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				makeText("邀请成功");
				face.addSuccess();
			}
			@Override
			public void onFailure(String tag, String msg) {
				super.onFailure(tag, msg);
			}
			@Override
			public void onHttpOver() {
				super.onHttpOver();
				dismissProgressDialog();
			}
		});
	}

	public interface SearchFriendUIface {
		void setList(List<SearchUserBean> list);

		void getMemeber(List<MemeberBean> list);

		void addSuccess();
	}

}
