/*
 * Shows a flat item list as rows, each row a nested MyGridView with up to numColumns cells. The
 * inner MyAdapter of each row gets a subList slice of the shared list. Subclasses build cells
 * through loadView, and clicks report the item's flat index through OnItemGridClickListener.
 */
package com.lidroid.mutils.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.lidroid.mutils.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGridAdapter<T> extends BaseAdapter {

	/**
	 * Shared backing list. Each row's inner adapter holds a subList view over it, and addList and
	 * addBean create it if it is null.
	 */
	protected List<T> list;

	/**
	 * Divisor in getCount and slice stride in getView, so it must be positive.
	 */
	private int numColumns = 1;

	public BaseGridAdapter(int numColumns) {
		this.numColumns = numColumns;
	}

	private OnItemGridClickListener<T> onItemGridClickListener;

	public void setOnItemGridClickListener(OnItemGridClickListener<T> onItemGridClickListener) {
		this.onItemGridClickListener = onItemGridClickListener;
	}

	public void setList(List<T> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public void addList(List<T> list) {
		if (this.list == null)
			this.list = new ArrayList<T>();
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	public void addBean(T bean) {
		if (list == null)
			list = new ArrayList<T>();
		list.add(bean);
		notifyDataSetChanged();
	}

	private FragmentActivity activity;

	public FragmentActivity getActivity() {
		return activity;
	}

	public void setActivity(FragmentActivity activity) {
		this.activity = activity;
	}

	protected int getViewCount() {
		return list != null ? list.size() : 0;
	}

	// Number of rows, each holding up to numColumns items
	@Override
	public int getCount() {
		// Ceiling division: 7 items in 3 columns give (7+2)/3 = 3 rows.
		return (getViewCount() + numColumns - 1) / numColumns;
	}

	@Override
	public T getItem(int position) {
		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyAdapter myAdapter;
		// A new row builds a grid with no spacing and a transparent selector, and stores its inner
		// adapter as the tag so a recycled row is refilled instead of rebuilt.
		if (convertView == null) {
			AbsListView.LayoutParams lparams = new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			MyGridView myGridView = new MyGridView(parent.getContext());
			myGridView.setHorizontalSpacing(0);
			myGridView.setVerticalSpacing(0);
			myGridView.setNumColumns(numColumns);
			myGridView.setLayoutParams(lparams);
			myGridView.setPadding(0, 0, 0, 0);
			myGridView.setSelector(android.R.color.transparent);
			myGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			myAdapter = new MyAdapter();
			myGridView.setAdapter(myAdapter);
			convertView = myGridView;
			convertView.setTag(myAdapter);
		} else {
			myAdapter = (MyAdapter) convertView.getTag();
		}
		// Row position takes items from numColumns*position up to the next row's start, clamped to
		// the list end; with 7 items and 3 columns, row 2 gets subList(6, 7).
		if (list != null && list.size() > 0)
			if (numColumns * position + numColumns > list.size()) {
				myAdapter.setList(list.subList(numColumns * position, list.size()), position);
			} else
				myAdapter.setList(list.subList(numColumns * position, numColumns * position + numColumns), position);
		return convertView;
	}

	/**
	 * The returned holder's view must carry the holder as its tag, because recycled cells read it
	 * back.
	 */
	protected abstract BaseViewHolder<T> loadView(final Context context);

	class MyAdapter extends BaseAdapter {

		private List<T> list;
		private int posiIdx = 0;

		public void setList(List<T> list, int posiIdx) {
			this.list = list;
			this.posiIdx = posiIdx;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// With no slice set, it still reports numColumns cells, and getItem gives null for
			// each.
			return list != null ? list.size() : numColumns;
		}

		@Override
		public T getItem(final int position) {
			return list != null ? list.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			BaseViewHolder<T> baseView;
			if (convertView == null) {
				baseView = loadView(parent.getContext());
			} else {
				baseView = (BaseViewHolder<T>) convertView.getTag();
			}
			baseView.prepareData(getItem(position), position);

			// The click listener is set again on every bind. Its flat index is
			// posiIdx*numColumns+position, so row 2, cell 0 with 3 columns gives 6.
			baseView.getView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemGridClickListener != null)
						onItemGridClickListener.OnItemClick(getItem(position), posiIdx * numColumns + position);
				}
			});
			return baseView.getView();
		}
	}
}
