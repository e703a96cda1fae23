/*
 * Presenter for the group detail screen. It loads the members, asks to join, leaves the group, or
 * dissolves it as the host. Join and exit send the same appayjoingroup request with a type
 * supplied by the caller, and they differ only in what happens on success. Exit and dissolve set
 * RESULT_OK on the host activity and finish it. The member list reaches the screen only through
 * GroupUIface.setList.
 */
package com.elsanix.myframe.ui.myfriends;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.MemeberBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

/**
 * 群组的p类
 * 
 *
 */
public class GroupP extends PresenterBase {
	private GroupP presenter;

	/**
	 * Set once in the constructor. Only getGroupMember uses it.
	 */
	private GroupUIface face;

	public GroupP(GroupUIface face, FragmentActivity activity) {
		this.face = face;
		setActivity(activity);
	}

	/**
	 * 获取群组的成员列表
	 * 
	 * @param hxGroupId
	 */
	public void getGroupMember(String hxGroupId) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().groupmember(hxGroupId, new HttpBack<MemeberBean>() {

			@Override
			public void onSuccess(List<MemeberBean> list) {
				super.onSuccess(list);
				face.setList(list);
			}

			@Override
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
	 * 申请加入群
	 * 
	 * @param hxId
	 * @param hxGroupID
	 * @param type
	 */
	public void joinGroup(String hxId, String hxGroupID, String type) {
		showProgressDialog();
		// The server call takes the group id first and the user id second, the reverse of this
		// method's parameter order.
		NetworkUtils.getNetworkUtils().appayjoingroup(hxGroupID, hxId, type, new HttpBack<String>() {

			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				makeText("申请成功");
			}

			@Override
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
	 * 退出群
	 * 
	 * @param hxId
	 * @param hxGroupID
	 * @param type
	 */
	public void exitGroup(final String hxId, String hxGroupID, String type) {
		showProgressDialog();
		// Same request as joinGroup. The caller's type decides the action.
		NetworkUtils.getNetworkUtils().appayjoingroup(hxGroupID, hxId, type, new HttpBack<String>() {

			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				makeText("退出成功");
				// The result is set before finish so that the launching screen receives RESULT_OK.
				getActivity().setResult(Activity.RESULT_OK);
				getActivity().finish();
			}

			@Override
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
	 * 群主解散群
	 * 
	 * @param hxId
	 */
	public void dissolvedGourp(String hxId, String hxGroupID) {
		showProgressDialog();
		// Dissolves the group through its own request, with the group id before the user id.
		NetworkUtils.getNetworkUtils().dissolvedGourp(hxGroupID, hxId, new HttpBack<String>() {

			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				makeText("解散成功");
				// Same ending as exitGroup: the screen returns RESULT_OK and closes.
				getActivity().setResult(Activity.RESULT_OK);
				getActivity().finish();
			}

			@Override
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
	 * Implemented by the detail screen to receive the member list.
	 */
	public interface GroupUIface {
		void setList(List<MemeberBean> list);
	}
}
