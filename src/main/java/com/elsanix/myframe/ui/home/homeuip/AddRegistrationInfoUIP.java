/*
 * Fetches a user's card details for a product id and hands them to the view through one of two
 * callbacks. Both request methods make the same NetworkUtils call and differ only in dialog
 * handling and which callback receives the result. getChatCardFirst opens a progress dialog and
 * closes it when the request fails or ends, while getChatCard opens none. A response whose user
 * card is null or empty never reaches the view.
 */
package com.elsanix.myframe.ui.home.homeuip;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.homebean.CdCardBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class AddRegistrationInfoUIP extends PresenterBase {
	/**
	 * View callback that receives the parsed card bean; set once in the constructor.
	 */
	private AddRegistrationInfoUIface face;

	/**
	 * Stores the view callback and passes the activity to the base class through setActivity.
	 */
	public AddRegistrationInfoUIP(AddRegistrationInfoUIface face, FragmentActivity activity) {
		super();
		this.face = face;
		setActivity(activity);
	}

	/**
	 * 获取用户的车牌等信息
	 */
	public void getChatCard(String proID) {
		NetworkUtils.getNetworkUtils().getChatChard(proID, new HttpBack<CdCardBean>() {
			@Override
			public void onSuccess(CdCardBean cdCardBean) {
				super.onSuccess(cdCardBean);
				// TextUtils.isEmpty treats both null and "" as empty, so a bean without a card
				// value is dropped silently and the view gets no call.
				if (!TextUtils.isEmpty(cdCardBean.getUserCard()))
					AddRegistrationInfoUIP.this.face.getChatCardDetails(cdCardBean);
			}

			@Override
			public void onFailure(String tag, String msg) {
				super.onFailure(tag, msg);
				// Closes any open progress dialog on failure, although this method does not open
				// one itself.
				dismissProgressDialog();
			}

			// Left empty, so reaching the end of this request changes nothing on screen.
			@Override
			public void onHttpOver() {
			}

		});
	}

	public static interface AddRegistrationInfoUIface {
		/**
		 * 将车牌显示出来
		 * 
		 * @param cdCardBean
		 */
		void getChatCardDetails(CdCardBean cdCardBean);

		/**
		 * 第一次打开车牌页面
		 * 
		 * @param cdCardBean
		 */
		void getChatCardDeFirst(CdCardBean cdCardBean);
	}

	/**
	 * 首次获取车牌信息，显示加载框
	 */
	public void getChatCardFirst(String proID) {
		// Opened before the request so the first load shows a waiting state; it is closed on
		// failure or in onHttpOver.
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getChatChard(proID, new HttpBack<CdCardBean>() {
			@Override
			public void onSuccess(CdCardBean cdCardBean) {
				super.onSuccess(cdCardBean);
				if (!TextUtils.isEmpty(cdCardBean.getUserCard())) {
					// Goes to getChatCardDeFirst instead of getChatCardDetails, so the view can
					// tell a first load from a later refresh.
					AddRegistrationInfoUIP.this.face.getChatCardDeFirst(cdCardBean);
				}
			}

			@Override
			public void onFailure(String tag, String msg) {
				super.onFailure(tag, msg);
				dismissProgressDialog();
			}

			@Override
			public void onHttpOver() {
				dismissProgressDialog();
			}

		});

	}
}
