package com.elsanix.myframe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;

/**
 * ViewPager 的标签栏：每页一个等宽标签，点击切页，选中的标签变色并带下划线；标签超出宽度时可横向滑动，选中的标签滚到眼前
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

	public interface MPageChangeListener {
		void onPageChange(int position);
	}

	private final Paint paint = new Paint();
	private final LinearLayout tabsContainer;
	private boolean scrollToSelected;
	private ViewPager pager;
	private MPageChangeListener mPageChangeListener;
	private int selected;
	private int indicatorHeight = 4;
	private int underlineHeight;
	private int selectedTextColor;
	private int tabBackground;
	private boolean shouldExpand = true;
	private boolean indicatorinFollowerTv;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		setFillViewport(true);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		paint.setColor(getResources().getColor(R.color.title_bg));
		selectedTextColor = paint.getColor();
	}

	public void setIndicatorHeight(float indicatorHeight) {
		this.indicatorHeight = (int) indicatorHeight;
		invalidate();
	}

	public void setIndicatorColorResource(int resId) {
		paint.setColor(getResources().getColor(resId));
		invalidate();
	}

	/**
	 * 游标只跟文字等宽
	 */
	public void setIndicatorinFollowerTv(boolean indicatorinFollowerTv) {
		this.indicatorinFollowerTv = indicatorinFollowerTv;
		invalidate();
	}

	/**
	 * 标签上的消息提示：本应用的标签没有消息数
	 */
	public void setMsgToastPager(boolean msgToastPager) {
	}

	public void setSelectedTextColorResource(int resId) {
		selectedTextColor = getResources().getColor(resId);
		select(selected);
	}

	/**
	 * 底部分隔线
	 */
	public void setUnderlineHeight(float underlineHeight) {
		this.underlineHeight = (int) underlineHeight;
		invalidate();
	}

	public void setTabBackground(int tabBackground) {
		this.tabBackground = tabBackground;
		for (int i = 0; i < tabsContainer.getChildCount(); i++)
			tabsContainer.getChildAt(i).setBackgroundResource(tabBackground);
	}

	/**
	 * true：标签等分整行；false：标签按文字宽度排开
	 */
	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		for (int i = 0; i < tabsContainer.getChildCount(); i++)
			tabsContainer.getChildAt(i).setLayoutParams(tabParams());
	}

	private LinearLayout.LayoutParams tabParams() {
		return shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1) : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
	}

	public void setmPageChangeListener(MPageChangeListener mPageChangeListener) {
		this.mPageChangeListener = mPageChangeListener;
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.setOnPageChangeListener(this);
		tabsContainer.removeAllViews();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(24, 0, 24, 0);
			tab.setBackgroundResource(tabBackground);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					PagerSlidingTabStrip.this.pager.setCurrentItem(position);
				}
			});
			tabsContainer.addView(tab, tabParams());
		}
		select(pager.getCurrentItem());
	}

	/**
	 * 选中的标签
	 */
	public int getCurrentPosition() {
		return selected;
	}

	private void select(int position) {
		selected = position;
		for (int i = 0; i < tabsContainer.getChildCount(); i++)
			((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? selectedTextColor : getResources().getColor(R.color.black));
		scrollToSelected = true;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		View tab = tabsContainer.getChildAt(selected);
		if (scrollToSelected && tab != null) {
			scrollToSelected = false;
			scrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (underlineHeight > 0)
			canvas.drawRect(0, getHeight() - underlineHeight, tabsContainer.getWidth(), getHeight(), paint);
		TextView tab = (TextView) tabsContainer.getChildAt(selected);
		if (tab == null)
			return;
		float left = tab.getLeft();
		float right = tab.getRight();
		if (indicatorinFollowerTv) {
			float margin = (tab.getWidth() - tab.getPaint().measureText(tab.getText().toString())) / 2;
			left += margin;
			right -= margin;
		}
		canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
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
