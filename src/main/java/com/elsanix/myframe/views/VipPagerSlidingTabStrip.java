package com.elsanix.myframe.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 我的照片库的标签栏：同 PagerSlidingTabStrip
 */
public class VipPagerSlidingTabStrip extends PagerSlidingTabStrip {

	public VipPagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
