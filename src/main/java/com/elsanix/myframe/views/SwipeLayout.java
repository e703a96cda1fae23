package com.elsanix.myframe.views;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑菜单行：第一个子 View 为内容，第二个为右侧菜单，左滑露出菜单
 */
public class SwipeLayout extends FrameLayout {

	public interface OnSwipeStateChangeListener {
		void onStartOpen(SwipeLayout swipeLayout);

		void onStartClose(SwipeLayout swipeLayout);

		void onClose(SwipeLayout swipeLayout);

		void onOpen(SwipeLayout swipeLayout);
	}

	private static final int CLOSED = 0, OPEN = 1, MOVING = 2;
	private final ViewDragHelper dragHelper;
	private OnSwipeStateChangeListener listener;
	private int status = CLOSED;
	private int offset;

	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
			@Override
			public boolean tryCaptureView(View child, int pointerId) {
				return true;
			}

			@Override
			public int getViewHorizontalDragRange(View child) {
				return menu().getWidth();
			}

			@Override
			public int clampViewPositionHorizontal(View child, int left, int dx) {
				int base = child == content() ? 0 : getWidth();
				return Math.max(base - menu().getWidth(), Math.min(base, left));
			}

			@Override
			public void onViewPositionChanged(View changed, int left, int top, int dx, int dy) {
				View other = changed == content() ? menu() : content();
				other.offsetLeftAndRight(dx);
				offset = content().getLeft();
				dispatch();
				invalidate();
			}

			@Override
			public void onViewReleased(View releasedChild, float xvel, float yvel) {
				if (xvel < 0 || (xvel == 0 && offset < -menu().getWidth() / 2))
					open();
				else
					close();
			}
		});
	}

	private View content() {
		return getChildAt(0);
	}

	private View menu() {
		return getChildAt(1);
	}

	public void setOnSwipeStateChangeListener(OnSwipeStateChangeListener listener) {
		this.listener = listener;
	}

	public void open() {
		if (dragHelper.smoothSlideViewTo(content(), -menu().getWidth(), 0))
			ViewCompat.postInvalidateOnAnimation(this);
	}

	public void close() {
		if (dragHelper.smoothSlideViewTo(content(), 0, 0))
			ViewCompat.postInvalidateOnAnimation(this);
	}

	private void dispatch() {
		int now = offset == 0 ? CLOSED : offset == -menu().getWidth() ? OPEN : MOVING;
		if (listener != null && now != status) {
			if (now == CLOSED)
				listener.onClose(this);
			else if (now == OPEN)
				listener.onOpen(this);
			else if (status == CLOSED)
				listener.onStartOpen(this);
			else
				listener.onStartClose(this);
		}
		status = now;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		content().layout(offset, 0, offset + getWidth(), content().getMeasuredHeight());
		menu().layout(offset + getWidth(), 0, offset + getWidth() + menu().getMeasuredWidth(), menu().getMeasuredHeight());
	}

	@Override
	public void computeScroll() {
		if (dragHelper.continueSettling(true))
			ViewCompat.postInvalidateOnAnimation(this);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dragHelper.processTouchEvent(event);
		return true;
	}
}
