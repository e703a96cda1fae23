/*
 * Presenter for the profile screen: each public method shows a progress dialog, sends one request
 * through the NetworkUtils singleton and reports back through an HttpBack. On success, getInfo
 * hands the profile bean to the UI callback and addAtttention reports the type it sent; addFriend
 * only shows a toast. A failure toasts the server message. onHttpOver closes the dialog after
 * either outcome.
 */
package com.elsanix.myframe.ui.myfriends;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.UserInfoBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

/**
 * 个人资料的p层
 */
public class UserInfoP extends PresenterBase {
	/**
	 * View callback that receives the results; it is set once in the constructor and used from the
	 * HttpBack callbacks.
	 */
	private UserInfoUIface face;
	private UserInfoP presenter;

	public UserInfoP(UserInfoUIface face, FragmentActivity activity) {
		this.face = face;
		setActivity(activity);
	}

	/**
	 * 请求获取个人信息
	 */
	public void getInfo(String hxId,String userid) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().chkCode(hxId, userid,new HttpBack<UserInfoBean>() {

			@Override
			public void onSuccess(UserInfoBean t) {
				super.onSuccess(t);
				face.setData(t);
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
	 * 加好友
	 * 
	 */
	public void addFriend(String userId,String hxID) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().addfriend(userId, hxID, new HttpBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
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
	 * 关注
	 * 
	 */
	public void addAtttention(String type, String userId, String hxID) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().concernOfAnther(type, userId, hxID, new HttpBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				// "1" means the request was a follow and any other type an unfollow, matching how
				// UserInfoUI builds the type from its label.
				if ("1".equals(type)) {
					makeText("关注成功");
				} else {
					makeText("取消关注成功");
				}
				// Echoes the type sent, so the view can flip its follow label to the new state.
				face.atttentionSuccess(type);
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
	 * Implemented by the screen that shows the profile; both methods are called from network
	 * success callbacks.
	 */
	public interface UserInfoUIface {
		void setData(UserInfoBean userInfoBean);

		void atttentionSuccess(String type);
	}
}
