/*
 * Lists trip days, each row showing a day label and a horizontal strip of that day's tasks. Each
 * bind makes a new MyTripDetailsGridAdapter, fills it from the row's task list and attaches it to
 * the row's HorizontalListView. Tapping a task opens CourseTaskDetialsUI with the task's spot id,
 * the day bean's hid as the trip id and the task's completion flag.
 */
package com.elsanix.myframe.adapter.mytripadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.mutils.utils.Log;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mytripbean.CourseTaskBean;
import com.elsanix.myframe.ui.mytrip.CourseTaskDetialsUI;
import com.elsanix.myframe.views.HorizontalListView;

public class MyTripDetialsAdapter<T extends CourseTaskBean.DataBean.SpotsBean> extends BaseListAdapter<T> {
	private String getState;
	public void setState(String state) {
		getState = state;
	}

	/**
	 * Overwritten on every bind, so it only refers to the strip adapter of the most recently bound
	 * row.
	 */
	private MyTripDetailsGridAdapter myTripDetailsGridAdapter;

	@Override
	protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
		return new ViewHolder(context, getViewId(bean, position));
	}

	@Override
	protected int getViewId(T bean, int position) {
		return R.layout.mytrip_detials_list_item;
	}

	private class ViewHolder extends BaseViewHolder<T> {
		@ViewInject(R.id.tv_date)
	    private  TextView tv_date;

		@ViewInject(R.id.hl_mytrip_detials_item_list)
		private HorizontalListView hl_mytrip_detials_item_list;
		
		public ViewHolder(Context context, int layoutID) {
			super(context, layoutID);
		}

		@Override
		protected void prepareData() {
			if(!TextUtils.isEmpty(bean.getDays())){
				// For example, a days value of "3" produces the label 第3天; an empty value leaves
				// the label untouched.
				tv_date.setText("第" + bean.getDays() + "天");
			}
			myTripDetailsGridAdapter = new MyTripDetailsGridAdapter();
			// If the task list is null, the new strip adapter gets no list.
			if(getList().get(position).getTask() != null){
				myTripDetailsGridAdapter.setList(getList().get(position).getTask());
			}
			hl_mytrip_detials_item_list.setAdapter(myTripDetailsGridAdapter);
            // The listener's position parameter shadows the row position, so it indexes the day's
            // task list, not the list of days.
            myTripDetailsGridAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(context, CourseTaskDetialsUI.class);
					intent.putExtra("getSpotsId",bean.getTask().get(position).getSpotsId());
					intent.putExtra("getTripId",bean.getHid());
					intent.putExtra("spotsComplete",bean.getTask().get(position).getSpotsComplete());
					Log.i("spotsComplete",bean.getTask().get(position).getSpotsComplete());
					context.startActivity(intent);
                }
            });
		}
	}

	
}
