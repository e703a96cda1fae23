package com.elsanix.myframe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;

/**
 * ViewPager 的标签栏：每页一个等宽标签，点击切页，选中的标签变色并带下划线
 */
public class PagerSlidingTabStrip extends LinearLayout implements ViewPager.OnPageChangeListener {

	public interface MPageChangeListener {
		void onPageChange(int position);
	}

	private final Paint paint = new Paint();
	private ViewPager pager;
	private MPageChangeListener mPageChangeListener;
	private int selected;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		paint.setColor(getResources().getColor(R.color.title_bg));
	}

	public void setmPageChangeListener(MPageChangeListener mPageChangeListener) {
		this.mPageChangeListener = mPageChangeListener;
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.setOnPageChangeListener(this);
		removeAllViews();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					PagerSlidingTabStrip.this.pager.setCurrentItem(position);
				}
			});
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		select(pager.getCurrentItem());
	}

	private void select(int position) {
		selected = position;
		for (int i = 0; i < getChildCount(); i++)
			((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.title_bg : R.color.black));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		View tab = getChildAt(selected);
		if (tab != null)
			canvas.drawRect(tab.getLeft(), getHeight() - 4, tab.getRight(), getHeight(), paint);
	}

	@Override
	public void onPageSelected(int position) {
		select(position);
		if (mPageChangeListener != null)
			mPageChangeListener.onPageChange(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
