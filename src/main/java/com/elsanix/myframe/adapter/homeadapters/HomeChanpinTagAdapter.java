package com.elsanix.myframe.adapter.homeadapters;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;

import java.util.List;

/**
 * 首页产品分类下的标签网格（城市）
 */
public class HomeChanpinTagAdapter extends BaseListAdapter<String> {

	public HomeChanpinTagAdapter(List<String> list, FragmentActivity activity) {
		this.list = list;
		setActivity(activity);
	}

	@Override
	protected BaseViewHolder<String> loadView(Context context, String bean, int position) {
		return new ViewHolder(context, getViewId(bean, position));
	}

	@Override
	protected int getViewId(String bean, int position) {
		return R.layout.home_chanpin_tag_item;
	}

	private class ViewHolder extends BaseViewHolder<String> {

		@ViewInject(R.id.tv_chanpin_tag)
		private TextView tv_chanpin_tag;

		public ViewHolder(Context context, int layoutID) {
			super(context, layoutID);
		}

		@Override
		protected void prepareData() {
			tv_chanpin_tag.setText(bean);
		}
	}
}
