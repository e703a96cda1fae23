package com.elsanix.myframe.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 流式布局（奖项职称）：同 XCFlowLayout
 */
public class SQLFlowLayout extends XCFlowLayout {

	public SQLFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
