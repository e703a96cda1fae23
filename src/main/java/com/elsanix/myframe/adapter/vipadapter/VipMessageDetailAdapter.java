/*
 * Shows each message entry of a message list as one row holding only its text. loadView builds a
 * ViewHolder for the one layout getViewId gives, and prepareData puts the bean's message into the
 * single text view.
 */
package com.elsanix.myframe.adapter.vipadapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.vip.MyMessageListBean;

public class VipMessageDetailAdapter<T extends MyMessageListBean.DataBean.MessageInfoBean.MessageListBean.MessageAllBean>
		extends BaseListAdapter<T> {

	@Override
	protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
		return new ViewHolder(context, getViewId(bean, position));
	}

	@Override
	protected int getViewId(T bean, int position) {
		return R.layout.vip_message_detail_item;
	}

	private class ViewHolder extends BaseViewHolder<T> {

		// 信息详情
		@ViewInject(R.id.tv_message_detail_content)
		private TextView tv_message_detail_content;

		public ViewHolder(Context context, int layoutID) {
			super(context, layoutID);
		}

		@Override
		protected void prepareData() {
			// A null or empty message writes nothing, so the view keeps whatever text it had
			// before.
			if (!TextUtils.isEmpty(bean.getMessage())) {
				tv_message_detail_content.setText(bean.getMessage());
			}
		}
	}
}
