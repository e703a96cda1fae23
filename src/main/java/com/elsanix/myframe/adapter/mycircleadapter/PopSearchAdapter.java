package com.elsanix.myframe.adapter.mycircleadapter;

import android.content.Context;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.homebean.SearchBean;

/**
 * 搜索类型、搜索记录列表
 */
public class PopSearchAdapter<T extends SearchBean> extends BaseListAdapter<T> {

	@Override
	protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
		return new ViewHolder(context, getViewId(bean, position));
	}

	@Override
	protected int getViewId(T bean, int position) {
		return R.layout.search_name_item;
	}

	private class ViewHolder extends BaseViewHolder<T> {

		@ViewInject(R.id.tv_search_name)
		private TextView tv_search_name;

		public ViewHolder(Context context, int layoutID) {
			super(context, layoutID);
		}

		@Override
		protected void prepareData() {
			tv_search_name.setText(bean.getSearchName());
		}
	}
}
