/*
 * Requests payment parameters for an order on two channels, getZFBpays and getWXpays, and forwards
 * them to the view. Both methods take the same four strings, pass them unchanged to NetworkUtils,
 * show a progress dialog first and close it in the list form of onHttpOver. The ZFB response
 * arrives as a JSON string that is parsed into PaysBean, and only its orderinfo string reaches the
 * view. The WX response arrives already typed as WXPayBean and is passed on whole.
 */
package com.elsanix.myframe.ui.home.homeuip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.PaysBean;
import com.elsanix.myframe.beans.WXPayBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class PayUIP extends PresenterBase {
	private PayUIP presenter;

	/**
	 * View callback receiving the payment parameters.
	 */
	private PayUIface face;

	public PayUIP(PayUIface face, FragmentActivity activity) {
		super();
		this.face = face;
		setActivity(activity);
	}

	public static interface PayUIface{
		/**
		 * 获取微信参数
		 * @param wxPayBean
		 */
		void getWXpay(WXPayBean wxPayBean);

		/**
		 * 获取支付宝参数
		 * @param orderInfo
		 */
		void  getZFBpay(String orderInfo);
	}

	/**
	 *获取支付宝参数
	 */

	public void getZFBpays(String paytype, String underOrder, String price,String data) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getZFBPay(paytype,underOrder,price,data, new HttpBack<String>() {
					@Override
					public void onSuccess(String s) {
						super.onSuccess(s);
						Gson gson = new Gson();
						PaysBean paysBean = gson.fromJson(s, PaysBean.class);
						// Only the orderinfo string from the data object reaches the view; every
						// other field of PaysBean is discarded.
						face.getZFBpay(paysBean.getData().getOrderinfo());
					}
					@Override
					public void onHttpOver(List<String> tags) {
						super.onHttpOver(tags);
						dismissProgressDialog();
					}
				});
	}


	/**
	 * 获取微信参数
	 */

	public void getWXpays(String paytype, String underOrder, String price,String data) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getWXPay(paytype,underOrder,price,data, new HttpBack<WXPayBean>() {


					@Override
					public void onSuccess(WXPayBean wxBean) {
						super.onSuccess(wxBean);
						// The typed bean is passed to the view as received, with no parsing step
						// in this class.
						face.getWXpay(wxBean);
					}
					@Override
					public void onHttpOver(List<String> tags) {
						super.onHttpOver(tags);
						dismissProgressDialog();
					}
				});
	}


}
