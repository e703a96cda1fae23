package com.elsanix.myframe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 图片按钮：图片上写着它的文字（contentDescription，没有时用与图片同名的字符串）
 */
public class LabelImageView extends ImageView {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LabelImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.BLACK);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
		if (getContentDescription() == null)
			label(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0));
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		label(resId);
	}

	private void label(int resId) {
		int word = resId == 0 ? 0 : getResources().getIdentifier(getResources().getResourceEntryName(resId), "string", getContext().getPackageName());
		setContentDescription(word == 0 ? null : getResources().getString(word));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getContentDescription() != null)
			canvas.drawText(getContentDescription().toString(), getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
	}
}
