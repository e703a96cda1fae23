/*
 * Presenter for the group member list. It fetches the members of a group and removes chosen
 * members. removeMember calls the server first. On success it reloads the list and then removes
 * each id from the Hyphenate group through EMClient. Results reach the screen only through
 * GroupMemberUIface.setList.
 */
package com.elsanix.myframe.ui.myfriends;

import android.support.v4.app.FragmentActivity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.MemeberBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

/**
 * 群组成员的p类
 * 
 *
 */
public class GroupMemberP extends PresenterBase {
	private GroupMemberP presenter;

	private GroupMemberUIface face;

	public GroupMemberP(GroupMemberUIface face, FragmentActivity activity) {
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
		// Overrides the list form of onSuccess, so the response is parsed as a list of
		// MemeberBean.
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
	 * 移除群成员
	 * 
	 * @param hxGroupId
	 *            群的id
	 * @param hxId
	 *            要移除人的id，如有多个，逗号分隔
	 */
	public void removeMember(final String hxGroupId, final String hxId) {
		showProgressDialog();
		// Uses the same appayjoingroup request as joining and leaving, with the type fixed to "2".
		NetworkUtils.getNetworkUtils().appayjoingroup(hxGroupId, hxId, "2", new HttpBack<String>() {

			@Override
			public void onFailure(String tag, String msg) {
				super.onFailure(tag, msg);
			}

			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				// Starts a second request that opens its own progress dialog and refreshes the
				// screen's list through setList.
				getGroupMember(hxGroupId);
				// The comma-separated ids are removed one at a time. For example, "a,b" makes two
				// removeUserFromGroup calls. A HyphenateException is printed, the loop continues,
				// and the success toast is still shown.
				String[] member = hxId.split(",");
				for (int i = 0; i < member.length; i++) {
					try {
						EMClient.getInstance().groupManager()
								.removeUserFromGroup(hxGroupId, member[i]);
					} catch (HyphenateException e) {
						e.printStackTrace();
					}
				}
				makeText("移除成功");
			}

			@Override
			public void onHttpOver() {
				// The base handler runs before the dialog is dismissed.
				super.onHttpOver();
				dismissProgressDialog();
			}

		});
	}

	public interface GroupMemberUIface {

		void setList(List<MemeberBean> list);

	}
}
