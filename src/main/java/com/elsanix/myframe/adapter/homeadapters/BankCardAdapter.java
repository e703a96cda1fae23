package com.elsanix.myframe.adapter.homeadapters;

import android.content.Context;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;

/**
 * 我的银行卡列表
 */
public class BankCardAdapter extends BaseListAdapter<String> {

	@Override
	protected BaseViewHolder<String> loadView(Context context, String bean, int position) {
		return new ViewHolder(context, getViewId(bean, position));
	}

	@Override
	protected int getViewId(String bean, int position) {
		return R.layout.bankcard_item;
	}

	private class ViewHolder extends BaseViewHolder<String> {

		@ViewInject(R.id.tv_bankcard)
		private TextView tv_bankcard;

		public ViewHolder(Context context, int layoutID) {
			super(context, layoutID);
		}

		@Override
		protected void prepareData() {
			tv_bankcard.setText(bean);
		}
	}
}
