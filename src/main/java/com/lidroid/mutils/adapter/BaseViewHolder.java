/*
 * Holds one inflated cell view with the bean and positions it shows. A prepareData overload stores
 * these values, then calls the subclass hook to update the view.
 */
package com.lidroid.mutils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lidroid.xutils.ViewUtils;

public abstract class BaseViewHolder<T> {

	protected T bean;
	protected int position;
	protected int groupPosition;
	protected int childPosition;
	protected Context context;
	protected View convertView;

	protected BaseViewHolder(final Context context, int layoutID) {
		this.context = context;
		// Inflates with no parent, then injects annotated fields through xUtils. It tags the view
		// with this holder as the plain tag, which adapters read when recycling.
		this.convertView = LayoutInflater.from(context).inflate(layoutID, null);
		ViewUtils.inject(this, convertView);
		convertView.setTag(layoutID, this);
		convertView.setTag(this);
	}

	protected <E extends View> E findViewById(int viewId) {
		return (E) convertView.findViewById(viewId);
	}

	public final View getView() {
		return convertView;
	}

	public void prepareData(T bean, int position) {
		this.bean = bean;
		this.position = position;
		prepareData();
	}

	public void prepareData(T bean, int groupPosition, int childPosition) {
		this.bean = bean;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
		prepareData();
	}

	protected abstract void prepareData();
}
