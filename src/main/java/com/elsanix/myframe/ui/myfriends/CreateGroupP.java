/*
 * Presenter for creating or editing a group. It checks the form fields, shows a progress dialog,
 * sends the request through the NetworkUtils singleton and hands the parsed result back to the
 * screen through CreateGroupUIface. Uploading the icon and creating the group are separate
 * requests, and the screen chains them by calling createGourp from its uploadSuccess callback.
 * Each request's onHttpOver dismisses the dialog that was opened just before that request.
 */
package com.elsanix.myframe.ui.myfriends;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.MyGroupBean;
import com.elsanix.myframe.beans.UrlBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

/**
 * 创建群的p类
 * 
 *
 */
public class CreateGroupP extends PresenterBase {
	private CreateGroupP presenter;

	/**
	 * Screen that receives the results. It is set once in the constructor and used only from the
	 * success handlers.
	 */
	private CreateGroupUIface face;

	public CreateGroupP(CreateGroupUIface face, FragmentActivity activity) {
		this.face = face;
		setActivity(activity);
	}

	/**
	 * 创建群组
	 * 
	 * @param hxID
	 *            环信id
	 * @param groupName
	 *            群名称
	 * @param groupIcon
	 *            群头像
	 * @param groupRemark
	 *            群简介
	 */
	public void createGourp(String hxID, String groupName, String groupIcon, String groupRemark,
			String hxGroupID) {
		// Fields are checked in this order: name, remark, icon. Only the first empty one gets a
		// toast, and nothing is sent. hxID and hxGroupID are not checked, so an empty hxGroupID is
		// passed through unchanged.
		if (TextUtils.isEmpty(groupName)) {
			makeText("群名称不能为空");
		} else if (TextUtils.isEmpty(groupRemark)) {
			makeText("群简介不能为空");
		} else if (TextUtils.isEmpty(groupIcon)) {
			makeText("群头像不能为空");
		} else {
			showProgressDialog();
			NetworkUtils.getNetworkUtils().createGourp(hxID, groupName, groupIcon, groupRemark,
					hxGroupID, new HttpBack<MyGroupBean>() {

						@Override
						public void onFailure(String tag, String msg) {
							makeText(msg);
							super.onFailure(tag, msg);
						}

						@Override
						public void onSuccess(MyGroupBean result) {
							super.onSuccess(result);
							// The parsed group goes to the screen, which decides whether to close
							// or to open the group page.
							face.createSuccess(result);
						}

						@Override
						public void onHttpOver() {
							dismissProgressDialog();
						}

					});

		}
	}

	/**
	 * 上传头像
	 * 
	 * @param path
	 */

	public void upload(String path) {
		if (TextUtils.isEmpty(path)) {
			makeText("请选择头像");
		} else {
			showProgressDialog();
			// The string "1" is passed unchanged as the second argument of the upload. If the path
			// is empty, the request is never built.
			NetworkUtils.getNetworkUtils().uploads(path, "1", new HttpBack<UrlBean>() {

				@Override
				public void onFailure(String tag, String msg) {
					makeText(msg);
					super.onFailure(tag, msg);
				}

				@Override
				public void onSuccess(UrlBean result) {
					super.onSuccess(result);
					face.uploadSuccess(result);
				}

				@Override
				public void onHttpOver() {
					dismissProgressDialog();
				}

			});
		}
	}

	/**
	 * Implemented by the screen. Each method is called only from the matching success handler
	 * above.
	 */
	public interface CreateGroupUIface {

		void createSuccess(MyGroupBean result);

		void uploadSuccess(UrlBean url);

	}
}
