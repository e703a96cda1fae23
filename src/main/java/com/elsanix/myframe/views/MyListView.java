package com.elsanix.myframe.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 全高列表（可嵌在列表或ScrollView中）：即 mutils 的全高列表
 */
public class MyListView extends com.lidroid.mutils.views.MyListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
