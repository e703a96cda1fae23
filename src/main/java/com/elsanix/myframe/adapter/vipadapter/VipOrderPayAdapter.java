/*
 * Lists paid, awaiting-travel and finished orders, one row per order, showing its number, title,
 * remark, price, date and image. The pay view is hidden, and a status label appears only for state
 * "4". Unlike the cancelled-order adapter, an empty title, remark or image clears its view instead
 * of leaving it as it was. Every row uses one layout, and the holders share the adapter's date
 * formatter.
 */
package com.elsanix.myframe.adapter.vipadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.vip.MyOrderBean;
import com.elsanix.myframe.utils.MyConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 已支付||待出行||已完成(退款中||退款成功)
 *
 * @param <T>
 */
public class VipOrderPayAdapter<T extends MyOrderBean.DataBean.OrderInfoBean.OrderListBean>
		extends BaseListAdapter<T> {

	/**
	 * Year-month-day pattern with no time part, in the device's default time zone, shared by every
	 * holder of this adapter.
	 */
	private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
		return new ViewHolder(context, getViewId(bean, position));
	}

	@Override
	protected int getViewId(T bean, int position) {
		return R.layout.vip_order_item;
	}

	private class ViewHolder extends BaseViewHolder<T> {

		// 订单号
		@ViewInject(R.id.vip_order_item_ordernum)
		private TextView vip_order_item_ordernum;

		// 课程名称
		@ViewInject(R.id.vip_order_item_ordername)
		private TextView vip_order_item_ordername;

		// 课程内容
		@ViewInject(R.id.vip_order_item_ordercontent)
		private TextView vip_order_item_ordercontent;

		// 课程费用
		@ViewInject(R.id.vip_order_item_orderprice_num)
		private TextView vip_order_item_orderprice_num;

		// 课程时间
		@ViewInject(R.id.vip_order_item_ordertime_num)
		private TextView vip_order_item_ordertime_num;

		// 课程图片
		@ViewInject(R.id.vip_order_item_image)
		private ImageView vip_order_item_image;

		// 付款
		@ViewInject(R.id.vip_order_item_order_pay)
		private TextView vip_order_item_order_pay;

		// 订单状态
		@ViewInject(R.id.vip_order_item_state)
		private TextView vip_order_item_state;

		// 订单状态
		@ViewInject(R.id.vip_order_item_state_value)
		private TextView vip_order_item_state_value;

		public ViewHolder(Context context, int layoutID) {
			super(context, layoutID);
		}

		@Override
		protected void prepareData() {
			if (!TextUtils.isEmpty(String.valueOf(bean.getOrderNo()))) {
				vip_order_item_ordernum.setText(String.valueOf(bean.getOrderNo()));
			}
			if (!TextUtils.isEmpty(bean.getOrderTitle())) {
				vip_order_item_ordername.setText(bean.getOrderTitle());
			} else {
				// An empty title sets empty text, so no earlier title stays in this view.
				vip_order_item_ordername.setText("");
			}
			if (!TextUtils.isEmpty(bean.getOrderRemark())) {
				vip_order_item_ordercontent.setText(bean.getOrderRemark());
			} else {
				// The remark is cleared the same way when empty.
				vip_order_item_ordercontent.setText("");
			}
			if (!TextUtils.isEmpty(String.valueOf(bean.getOrderPrice()))) {
				vip_order_item_orderprice_num.setText((String.valueOf(bean.getOrderPrice())));
			}
			if (!TextUtils.isEmpty(sdf.format(new Date(bean.getOrderTime())))) {
				vip_order_item_ordertime_num.setText(sdf.format(new Date(bean.getOrderTime())));
			}
			if (!TextUtils.isEmpty(bean.getOrderImage())) {
				ImageLoader.getInstance().displayImage(bean.getOrderImage(), vip_order_item_image, MyConfig.options);
			} else {
				// Cancelling the pending load before clearing keeps an earlier asynchronous
				// request from filling this ImageView after it was emptied.
				ImageLoader.getInstance().cancelDisplayTask(vip_order_item_image);
				vip_order_item_image.setImageDrawable(null);
			}
			// Payment is not offered from this list, so the pay view is hidden on every bind.
			vip_order_item_order_pay.setVisibility(View.GONE);
			// "4" shows both status views with the refunding label; any other state, or null,
			// hides them both. The null test comes first so equals is never called on null.
			if (bean.getOrderState() != null && bean.getOrderState().equals("4")) {
				vip_order_item_state.setVisibility(View.VISIBLE);
				vip_order_item_state_value.setVisibility(View.VISIBLE);
				vip_order_item_state_value.setText("退款中");
			} else {
				vip_order_item_state.setVisibility(View.GONE);
				vip_order_item_state_value.setVisibility(View.GONE);
			}
		}
	}
}
