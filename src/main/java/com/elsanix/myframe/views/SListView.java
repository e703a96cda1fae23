package com.elsanix.myframe.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 营员列表（行内可侧滑）
 */
public class SListView extends ListView {

	public SListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
