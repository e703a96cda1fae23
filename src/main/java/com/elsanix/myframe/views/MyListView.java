package com.elsanix.myframe.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 全高列表（可嵌在列表或ScrollView中）
 */
public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
