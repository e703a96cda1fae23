package com.elsanix.myframe.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 行程详情的标签栏（即 PagerSlidingTabStrip）
 */
public class NewPagerSlidingTabStrip extends PagerSlidingTabStrip {

	public NewPagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
