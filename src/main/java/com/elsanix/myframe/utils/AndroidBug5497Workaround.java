package com.elsanix.myframe.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏页面弹出软键盘时，把内容高度缩到键盘上方
 */
public class AndroidBug5497Workaround {

	public static void assistActivity(Activity activity) {
		new AndroidBug5497Workaround(activity);
	}

	private final View child;
	private final FrameLayout.LayoutParams params;
	private int usableHeightPrevious;

	private AndroidBug5497Workaround(Activity activity) {
		FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
		child = content.getChildAt(0);
		params = (FrameLayout.LayoutParams) child.getLayoutParams();
		child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				resize();
			}
		});
	}

	private void resize() {
		Rect r = new Rect();
		child.getWindowVisibleDisplayFrame(r);
		int usableHeight = r.bottom - r.top;
		if (usableHeight != usableHeightPrevious) {
			int fullHeight = child.getRootView().getHeight();
			int keyboard = fullHeight - usableHeight;
			params.height = keyboard > fullHeight / 4 ? fullHeight - keyboard : FrameLayout.LayoutParams.MATCH_PARENT;
			child.requestLayout();
			usableHeightPrevious = usableHeight;
		}
	}
}
