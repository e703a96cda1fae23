/*
 * List adapter that shows each file bean as one row of the file_item layout. Each row shows the
 * date range as start date, then the character 到, then end date, with the project title beneath.
 */
package com.elsanix.myframe.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.FileBean;

/**
 * 档案
 */
public class FileAdapter<T extends FileBean> extends BaseListAdapter<T> {

	@Override
	protected BaseViewHolder<T> loadView(Context context, T bean, int p) {
		return new ViewHolder(context, getViewId(bean, p));
	}

	private class ViewHolder extends BaseViewHolder<T> {

		@ViewInject(R.id.tv_file_item_time)
		private TextView tv_file_item_time;// 时间
		@ViewInject(R.id.tv_file_item_context)
		private TextView tv_file_item_context;// 方案

		public ViewHolder(Context context, int layoutID) {
			super(context, layoutID);
		}

		@Override
		protected void prepareData() {
			// Plain concatenation, so a null start or end date shows as the text "null".
			tv_file_item_time.setText(bean.getStartDate() + "到" + bean.getEndDate());
			tv_file_item_context.setText(bean.getProTitle());
		}

	}

	@Override
	protected int getViewId(T bean, int p) {
		return R.layout.file_item;
	}

}
