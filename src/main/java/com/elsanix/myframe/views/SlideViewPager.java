package com.elsanix.myframe.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 可左右滑动切页的 ViewPager
 */
public class SlideViewPager extends ViewPager {

	public SlideViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
