package com.elsanix.myframe.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

/**
 * 下拉刷新、滑到底部加载下一页
 */
public class RefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

	public interface OnLoadListener {
		/** 加载第 pager 页 */
		void onLoad(int pager);

		/** 下拉刷新 */
		void onfresh();
	}

	private OnLoadListener onLoadListener;
	private AbsListView listView;
	private int pager = 1;
	private int pageTotal = 1;
	private boolean loading;

	public RefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnRefreshListener(this);
	}

	public void setOnLoadListener(OnLoadListener onLoadListener) {
		this.onLoadListener = onLoadListener;
	}

	/** 总页数；每次加载完成后设置 */
	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
		loading = false;
	}

	/** 结束刷新和加载 */
	public void reset() {
		loading = false;
		setRefreshing(false);
	}

	@Override
	public void onRefresh() {
		pager = 1;
		if (onLoadListener != null)
			onLoadListener.onfresh();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		for (int i = 0; listView == null && i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof AbsListView) {
				listView = (AbsListView) child;
				listView.setOnScrollListener(this);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && pager < pageTotal
				&& onLoadListener != null) {
			loading = true;
			onLoadListener.onLoad(++pager);
		}
	}
}
