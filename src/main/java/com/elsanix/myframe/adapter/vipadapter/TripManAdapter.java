/*
 * Renders each traveler of an order detail as one row. The traveler's name, phone and user number
 * go into text views, and the traveler's linked contacts fill a nested MyListView through its own
 * ContactManAdapter. loadView builds a ViewHolder for the single layout that getViewId returns,
 * and prepareData copies the holder's bean into that row.
 */
package com.elsanix.myframe.adapter.vipadapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.vip.MyOrderDetailBean;

import java.util.List;

/**
 * 出行人
 * 
 */
public class TripManAdapter<T extends MyOrderDetailBean.DataBean.PeopleBean> extends BaseListAdapter<T> {

	@Override
	protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
		return new ViewHolder(context, getViewId(bean, position));
	}

	@Override
	protected int getViewId(T bean, int position) {
		return R.layout.vip_myorder_tripman;
	}

	private class ViewHolder extends BaseViewHolder<T> {

		@ViewInject(R.id.tv_vip_myorder_tripman)
		private TextView tv_vip_myorder_tripman;

		@ViewInject(R.id.tv_vip_myorder_phone)
		private TextView tv_vip_myorder_phone;

		@ViewInject(R.id.tv_vip_myorder_identify)
		private TextView tv_vip_myorder_identify;

		private MyListView mListView;

		public ViewHolder(Context context, int layoutID) {
			super(context, layoutID);
		}

		@Override
		protected void prepareData() {
			// A null or empty field leaves its TextView as it was rather than writing a blank.
			if (!TextUtils.isEmpty(bean.getName())) {
				tv_vip_myorder_tripman.setText(bean.getName());
			}
			if (!TextUtils.isEmpty(bean.getTel())) {
				tv_vip_myorder_phone.setText(bean.getTel());
			}
			if (!TextUtils.isEmpty(bean.getUserNo())) {
				tv_vip_myorder_identify.setText(bean.getUserNo());
			}
			mListView = (MyListView) findViewById(R.id.mlv_vip_order_contactman);
			// A new ContactManAdapter is made and attached on each bind, so this row's nested list
			// starts empty before the traveler's contacts are set.
			ContactManAdapter adapter = new ContactManAdapter();
			mListView.setAdapter(adapter);
			List<MyOrderDetailBean.DataBean.PeopleBean.LinkManBean> linkMan = bean.getLinkMan();
			//2:代表是出行人的紧急联系人
			adapter.setType(2);
			adapter.setList(linkMan);
		}

	}
}
