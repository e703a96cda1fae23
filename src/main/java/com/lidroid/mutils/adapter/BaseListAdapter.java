package com.lidroid.mutils.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.util.ArrayList;

import java.util.List;

/**
 * 列表适配器：每行一个 BaseViewHolder，行点击交给 OnItemClickListener
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected List<T> list;

	private AdapterView.OnItemClickListener onItemClickListener;
	private FragmentActivity activity;

	public void setList(List<T> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public ArrayList<T> getList() {
		return (ArrayList<T>) list;
	}

	public void addList(List<T> list) {
		if (this.list == null)
			this.list = new ArrayList<T>();
		if (list != null)
			this.list.addAll(list);
		notifyDataSetChanged();
	}

	public FragmentActivity getActivity() {
		return activity;
	}

	public void setActivity(FragmentActivity activity) {
		this.activity = activity;
	}

	public void makeText(String text) {
		if (activity != null)
			Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 行点击；已显示的行也用上（横向列表等先取行、后设监听）
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		T bean = getItem(position);
		int viewId = getViewId(bean, position);
		BaseViewHolder<T> holder = convertView != null ? (BaseViewHolder<T>) convertView.getTag(viewId) : null;
		if (holder == null)
			holder = loadView(parent.getContext(), bean, position);
		holder.prepareData(bean, position);
		View view = holder.getView();
		if (onItemClickListener != null) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClickListener.onItemClick(parent instanceof AdapterView ? (AdapterView<?>) parent : null, v, position, position);
				}
			});
		}
		return view;
	}

	protected abstract int getViewId(T bean, int position);

	protected abstract BaseViewHolder<T> loadView(Context context, T bean, int position);
}
