/*
 * Submits an order and loads order-related content for the order screen. getOrderDetials reads the
 * product id, count and info from the view when it is called, submits them, and on success hands
 * the PayBean to the view. It then clears the stored value under the product id key, asks the view
 * to empty its list, opens PayUI with the order's title, order number and total price, and
 * finishes the current activity. getAgreements loads an OrderDetailsBeanX for a given type and
 * passes it to getOrder.
 */
package com.elsanix.myframe.ui.home.homeuip;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.MUtils;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.OrderDetailsBeanX;
import com.elsanix.myframe.beans.homebean.PayBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.ui.home.PayUI;
import com.elsanix.myframe.utils.NetworkUtils;

public class OrderDetailsP extends PresenterBase {
	private SearchUIP presenter;

	/**
	 * View callback that supplies order inputs and receives the results.
	 */
	private OrderDetailsface face;


	public OrderDetailsP(OrderDetailsface face, FragmentActivity activity) {
		super();
		this.face = face;
		setActivity(activity);
	}

	public static interface OrderDetailsface {
		/**
		 * 获取产品ID
		 */
		String getProID();

		/**
		 * 获取提交订单信息
		 *
		 * @return
		 */

		String getinfo();

		/**
		 * 获取订单数量
		 */

		String getOrderCounts();

		/**
		 * 获取订单详情内容
		 *
		 * @param orderDetails
		 */

		void getOrder(OrderDetailsBeanX orderDetails);

		/**
		 * 创建订单成功返回订单号
		 *
		 * @param payBean
		 */

		void getPayComment(PayBean payBean);

		/**
		 * 清空订单列表改变状态
		 */
		void removeList();
	}

	public void getOrderDetials() {
		showProgressDialog();
		// The three view getters are read now, before the request is sent, so later edits in the
		// view do not affect this submission.
		NetworkUtils.getNetworkUtils().submitOrders(face.getProID(), face.getOrderCounts(), face.getinfo(), new HttpBack<PayBean>() {
			@Override
			public void onSuccess(PayBean o) {
				super.onSuccess(o);
				face.getPayComment(o);
				// Overwrites the shared value stored under the product id key with an empty
				// string; the same getProID value is used as the key.
				MUtils.getMUtils().setShared(face.getProID(), "");
				face.removeList();

				// These extra keys must match the ones the receiving screen reads; the values come
				// from the server's PayBean, not from the view.
				Intent intent = new Intent(getActivity(), PayUI.class);
				intent.putExtra("proTitle", o.getProTitle());
				intent.putExtra("underorder", o.getUnderorder());
				intent.putExtra("totalPrice", o.getTotalPrice());
				getActivity().startActivity(intent);
				// The current screen is finished right after PayUI is started.
				getActivity().finish();


			}

			@Override
			public void onFailure(String tag, String msg) {

				super.onFailure(tag, msg);
			}

			@Override
			public void onHttpOver() {
				dismissProgressDialog();
			}
		});

	}

	/**
	 * 获取订单内容
	 */

	public void getAgreements(String type) {
		// The dialog is closed right after the content is delivered in onSuccess and again in
		// onHttpOver.
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getAgreements(type, new HttpBack<OrderDetailsBeanX>() {
			@Override
			public void onSuccess(OrderDetailsBeanX orderDetailsBeen) {
				super.onSuccess(orderDetailsBeen);
				face.getOrder(orderDetailsBeen);
				dismissProgressDialog();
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

}
