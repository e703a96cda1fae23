package com.elsanix.myframe.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圈子与服务页的标签栏（即 PagerSlidingTabStrip）
 */
public class SlidingPagerTab extends PagerSlidingTabStrip {

	public SlidingPagerTab(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
