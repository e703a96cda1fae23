package com.elsanix.myframe.views.bigimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 大图：整图居中显示
 */
public class PhotoView extends ImageView {

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_CENTER);
	}
}
