package com.elsanix.myframe.views;

import android.content.Context;

import com.elsanix.myframe.utils.GlideCircleTransform;

/**
 * Glide 圆形图片（同 GlideCircleTransform）
 */
public class CircleTransform extends GlideCircleTransform {

	public CircleTransform(Context context) {
		super(context);
	}
}
