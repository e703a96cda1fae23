package com.elsanix.myframe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：中间显示百分比
 */
public class RoundProgressBar extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int circleColor = 0xFF9D9D9D;
	private int circleProgressColor = 0xFFFAC02D;
	private int textColor = 0xFF333333;
	private float roundWidth = 10;
	private float textSize = 24;
	private int progress;

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCircleColor(int circleColor) {
		this.circleColor = circleColor;
		invalidate();
	}

	public void setCircleProgressColor(int circleProgressColor) {
		this.circleProgressColor = circleProgressColor;
		invalidate();
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		invalidate();
	}

	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
		invalidate();
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
		invalidate();
	}

	/**
	 * 进度 0-100
	 */
	public synchronized void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(100, progress));
		postInvalidate();
	}

	public synchronized int getProgress() {
		return progress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float center = getWidth() / 2f;
		float radius = center - roundWidth / 2;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(roundWidth);
		paint.setColor(circleColor);
		canvas.drawCircle(center, center, radius, paint);
		paint.setColor(circleProgressColor);
		canvas.drawArc(new RectF(center - radius, center - radius, center + radius, center + radius), -90, 360 * progress / 100f, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		String text = progress + "%";
		canvas.drawText(text, center - paint.measureText(text) / 2, center + textSize / 3, paint);
	}
}
