/*
 * Fetches the payment configuration for one order and passes it to the view as a CmbPayBean. A
 * progress dialog is shown before the request and closed in the list form of onHttpOver. The raw
 * JSON string is parsed with a new Gson instance on each success.
 */
package com.elsanix.myframe.ui.home.homeuip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.CmbPayBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class CmbPayP extends PresenterBase {
	private CmbPayP presenter;

	private CmbPayUIface face;

	public CmbPayP(CmbPayUIface face, FragmentActivity activity) {
		super();
		this.face = face;
		setActivity(activity);
	}

	public static interface CmbPayUIface {
		/**
		 * 获取cmbPay参数
		 *
		 * @param cmbPayBean
		 */

		void getCMBpay(CmbPayBean cmbPayBean);
	}

	/**
	 * c and orderNo are forwarded unchanged to getCMBPay.
	 */
	public void getPayConfig(String c,String orderNo) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getCMBPay(c,orderNo, new HttpBack<String>() {
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);
				Gson gson = new Gson();
				// Gson maps JSON fields onto CmbPayBean by name; malformed JSON makes fromJson
				// throw before the view is called.
				CmbPayBean cmbPayBean = gson.fromJson(s, CmbPayBean.class);
				CmbPayP.this.face.getCMBpay(cmbPayBean);
			}

			@Override
			public void onHttpOver(List<String> tags) {
				super.onHttpOver(tags);
				dismissProgressDialog();
			}
		});
	}

}
