package com.lidroid.mutils.banner;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 每页由 BaseBannerView 提供，下方圆点标出当前页，start() 后定时翻页
 */
public class BannerUtils<T> {

	private static final long DELAY = 4000;

	private Activity activity;
	private ViewPager viewPager;
	private ViewGroup dianGroup;
	private int dianSize = 10;
	private int colorTrue;
	private int colorFalse;
	private int defaultImg;
	private BaseBannerView baseBannerView;
	private AdapterView.OnItemClickListener onItemClickListener;
	private List<T> list = new ArrayList<T>();
	private final List<View> dians = new ArrayList<View>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			if (activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()))
				return;
			if (list.size() > 1)
				viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % list.size());
			handler.postDelayed(this, DELAY);
		}
	};

	private final ViewPager.OnPageChangeListener pageChange = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			showDian(position);
		}
	};

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	public void setDianGroup(ViewGroup dianGroup) {
		this.dianGroup = dianGroup;
	}

	public void setDianSize(int dianSize) {
		this.dianSize = dianSize;
	}

	public void setColorTrue(int colorTrue) {
		this.colorTrue = colorTrue;
	}

	public void setColorFalse(int colorFalse) {
		this.colorFalse = colorFalse;
	}

	/** 没有轮播图时显示的图片 */
	public void setDefaultImg(int defaultImg) {
		this.defaultImg = defaultImg;
	}

	public void setBaseBannerView(BaseBannerView baseBannerView) {
		this.baseBannerView = baseBannerView;
	}

	/** 点击自身没有处理点击的页 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setList(List<T> list) {
		this.list = list != null ? list : new ArrayList<T>();
	}

	public T getItem(int position) {
		return list.get(position);
	}

	/**
	 * 按当前列表生成各页和圆点
	 */
	public void info() {
		dians.clear();
		dianGroup.removeAllViews();
		for (int i = 0; list.size() > 1 && i < list.size(); i++) {
			View dian = new View(activity);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dianSize, dianSize);
			params.setMargins(dianSize / 2, 0, dianSize / 2, 0);
			dian.setLayoutParams(params);
			dianGroup.addView(dian);
			dians.add(dian);
		}
		viewPager.setAdapter(new BannerAdapter());
		viewPager.removeOnPageChangeListener(pageChange);
		viewPager.addOnPageChangeListener(pageChange);
		showDian(0);
	}

	/** 开始定时翻页 */
	public void start() {
		handler.removeCallbacks(next);
		handler.postDelayed(next, DELAY);
	}

	private void showDian(int position) {
		for (int i = 0; i < dians.size(); i++) {
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			dot.setColor(i == position ? colorTrue : colorFalse);
			dians.get(i).setBackground(dot);
		}
	}

	private class BannerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return list.isEmpty() ? 1 : list.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			View view;
			if (list.isEmpty()) {
				ImageView image = new ImageView(activity);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				image.setImageResource(defaultImg);
				view = image;
			} else {
				view = baseBannerView.getView(position);
				if (!view.hasOnClickListeners() && onItemClickListener != null)
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							onItemClickListener.onItemClick(null, v, position, position);
						}
					});
			}
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
