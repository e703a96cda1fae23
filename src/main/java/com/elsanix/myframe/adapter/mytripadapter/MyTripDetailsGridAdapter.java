/*
 * Binds task beans to single text cells that show a spot name styled by its completion flag.
 * prepareData reads getSpotsComplete: "1" gives orange text on the mytrip_wei background, and "0"
 * gives grey text on mytrip_yi. Any other flag value, or an empty spot name, leaves the cell as it
 * was inflated.
 */
package com.elsanix.myframe.adapter.mytripadapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mytripbean.CourseTaskBean;

/**
 *  详情界面
 */
public class MyTripDetailsGridAdapter<T extends CourseTaskBean.DataBean.SpotsBean.TaskBean> extends BaseListAdapter<T> {

	@Override
	protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
		return new ViewHolder(context, getViewId(bean, position));
	}

	@Override
	protected int getViewId(T bean, int position) {
		return R.layout.mytrip_list_detials_item_grid;
	}

	private class ViewHolder extends BaseViewHolder<T> {
		@ViewInject(R.id.tv_mytrip_detials)
	    private TextView tv_mytrip_detials;
		public ViewHolder(Context context, int layoutID) {
			super(context, layoutID);
		}

		@Override
		protected void prepareData() {
			// type stays null when the flag is empty; the constant-first equals calls below then
			// match neither branch and need no null check.
			String type = null;
			if(!TextUtils.isEmpty(bean.getSpotsComplete())) {
				type = bean.getSpotsComplete();
			}
			if("1".equals(type)){
				if(!TextUtils.isEmpty(bean.getSpotsName())) {
					tv_mytrip_detials.setText(bean.getSpotsName());
					tv_mytrip_detials.setTextColor(Color.parseColor("#ff9100"));
					tv_mytrip_detials.setBackgroundResource(R.drawable.mytrip_wei);
				}
			}else if("0".equals(type)){
				if(!TextUtils.isEmpty(bean.getSpotsName())) {
					tv_mytrip_detials.setText(bean.getSpotsName());
					tv_mytrip_detials.setTextColor(Color.parseColor("#cccccc"));
					tv_mytrip_detials.setBackgroundResource(R.drawable.mytrip_yi);
				}
			}
		}
	}


}
