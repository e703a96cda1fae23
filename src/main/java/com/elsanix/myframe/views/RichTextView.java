package com.elsanix.myframe.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.myframe.utils.ImageLoaderUtils;

/**
 * 图文显示：文字段和图片依次排列
 */
public class RichTextView extends LinearLayout {

	public RichTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void clearAllLayout() {
		removeAllViews();
	}

	public int getLastIndex() {
		return getChildCount();
	}

	public void addTextViewAtIndex(int index, String text) {
		TextView textView = new TextView(getContext());
		textView.setText(text);
		addView(textView, index);
	}

	/**
	 * 图片：服务器上的地址
	 */
	public void addImageViewAtIndex(int index, String imagePath) {
		ImageView imageView = new ImageView(getContext());
		imageView.setAdjustViewBounds(true);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ImageLoaderUtils.loadImageServie(imagePath, imageView);
		addView(imageView, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
}
