/*
 * Home screen with three radio tabs backed by NewAllCircleFragment, SquareFragment and
 * CallMeFragment, shown one at a time in a shared container with a sliding indicator under the
 * checked tab. Fragments are found again by the tags "mycircle0" to "mycircle2", added on first
 * use and afterwards only hidden or shown. onLoadOver measures the tabs' screen positions;
 * onResume sets tabTips so the next tab change measures again before the indicator moves. When
 * application.getC() is empty, the two later tabs are hidden and the first is checked.
 */
package com.elsanix.myframe.ui.mycircle;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.home.SearchUI;
import com.elsanix.myframe.ui.mycircle.fragments.CallMeFragment;
import com.elsanix.myframe.ui.mycircle.fragments.NewAllCircleFragment;
import com.elsanix.myframe.ui.mycircle.fragments.SquareFragment;

/**
 * 我的圈子界面
 * 
 * 
 */
@ContentView(R.layout.mycircle)
public class MyCircleUI extends BaseUI implements RadioGroup.OnCheckedChangeListener {
	@ViewInject(R.id.rb_mycircle_fource)
	private RadioButton rb_mycircle_fource;
	@ViewInject(R.id.rb_mycircle_sque)
	private RadioButton rb_mycircle_sque;
	@ViewInject(R.id.rb_mycircle_aite)
	private RadioButton rb_mycircle_aite;
	@ViewInject(R.id.rg_mycircle)
	private RadioGroup rg_mycircle;

	/**
	 * Screen x and width of each tab, zero until onLoadOver measures them; moveTo reads these to
	 * place the indicator.
	 */
	private int chatX;
	private int bookX;
	private int newsX;
	private int chatWidth;
	private int bookWidth;
	private int newsWidth;
	@ViewInject(R.id.v_friend_indicator)
	private TextView v_friend_indicator;// indicator
	/**
	 * Index of the fragment now shown; initFragmnet sets it to 0 whatever its starting value.
	 */
	private int currentPosition = 1;

	Fragment[] fragments = new Fragment[3];

	@Override
	protected void back() {
		exit();
	}

	@Override
	protected void setControlBasis() {
		setTitle("首页");
		backGone();
	}

	@Override
	protected void prepareData() {
		initFragmnet();
	}

	@Override
	public void onLoadOver() {
		// getLocationOnScreen fills {x, y} in screen coordinates; only x is kept.
		int[] chat = new int[2];
		rb_mycircle_fource.getLocationOnScreen(chat);
		chatX = chat[0];
		chatWidth = rb_mycircle_fource.getWidth();
		int[] book = new int[2];
		rb_mycircle_sque.getLocationOnScreen(book);
		bookX = book[0];
		bookWidth = rb_mycircle_sque.getWidth();
		int[] news = new int[2];
		rb_mycircle_aite.getLocationOnScreen(news);
		newsX = news[0];
		newsWidth = rb_mycircle_aite.getWidth();
		moveTo(currentPosition);
		// Clearing tabTips stops onCheckedChanged from measuring again until the next onResume.
		tabTips = false;
	}

	/**
	 * 刷新
	 */
	@Override
	protected void onResume() {
		super.onResume();
		tabTips = true;
		if (TextUtils.isEmpty(application.getC())) {
			// INVISIBLE keeps the tabs' space, so the first tab's measured position does not
			// change; setChecked fires onCheckedChanged if the checked tab changes.
			rb_mycircle_sque.setVisibility(View.INVISIBLE);
			rb_mycircle_aite.setVisibility(View.INVISIBLE);
			rb_mycircle_fource.setChecked(true);
			DisplayMetrics out = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(out);

		} else {
			rb_mycircle_sque.setVisibility(View.VISIBLE);
			rb_mycircle_aite.setVisibility(View.VISIBLE);
			DisplayMetrics out = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(out);

		}
		// The indicator is moved to whichever tab is checked, using the positions measured last.
		if (rb_mycircle_fource.isChecked()) {
			moveTo(0);
		}
		if (rb_mycircle_sque.isChecked()) {
			moveTo(1);
		}
		if (rb_mycircle_aite.isChecked()) {
			moveTo(2);
		}

	}

	/**
	 * 搜索
	 */
	@OnClick(R.id.tv_right)
	private void search(View v) {
		Intent intent = new Intent(this, SearchUI.class);
		startActivity(intent);
	}

	private void initFragmnet() {
		// Looking up by tag reuses fragments the fragment manager already holds, so a recreated
		// activity does not add duplicates.
		fragments[0] = getSupportFragmentManager().findFragmentByTag("mycircle0");
		fragments[1] = getSupportFragmentManager().findFragmentByTag("mycircle1");
		fragments[2] = getSupportFragmentManager().findFragmentByTag("mycircle2");
		if (fragments[0] == null)
			fragments[0] = new NewAllCircleFragment();
		if (fragments[1] == null)
			fragments[1] = new SquareFragment();
		if (fragments[2] == null)
			fragments[2] = new CallMeFragment();
		rg_mycircle.setOnCheckedChangeListener(this);

		currentPosition = 0;
		FragmentTransaction initTrans = getSupportFragmentManager().beginTransaction();
		// Tabs 1 and 2 are only hidden if already added; they are added later on first selection.
		for (int i = 1; i < fragments.length; i++) {
			if (fragments[i].isAdded())
				initTrans.hide(fragments[i]);
		}
		if (!fragments[0].isAdded())
			initTrans.add(R.id.fl_mycircle_container, fragments[0], "mycircle0");
		// commitAllowingStateLoss lets the commit go ahead even after the activity state has been
		// saved.
		initTrans.show(fragments[0]).commitAllowingStateLoss();
	}

	/**
	 * The indicator's last target x, used as the start of the next animation.
	 */
	private int nowXValue = 0;

	private void moveTo(int position) {
		switch (position) {
		case 0:
			leftToRightAnimation(chatX, chatWidth);
			break;
		case 1:
			leftToRightAnimation(bookX, bookWidth);
			break;
		case 2:
			leftToRightAnimation(newsX, newsWidth);
			break;
		}
	}

	// 从当前位置移动到指定位置
	private void leftToRightAnimation(int paramX, int paramWidth) {
		// Example: with nowXValue 0 and a tab at x 360, width 360, the indicator slides from 0 to
		// 360 over 300 ms, while its width changes at once.
		AnimatorSet set = new AnimatorSet();
		set.playTogether(
				ObjectAnimator.ofFloat(v_friend_indicator, "x", nowXValue, paramX)
		);
		set.setDuration(300).start();
		ViewGroup.LayoutParams layoutParams = v_friend_indicator.getLayoutParams();
		layoutParams.width = paramWidth;
		v_friend_indicator.setLayoutParams(layoutParams);
		nowXValue = paramX;

	}

	private boolean tabTips = false;
	/**
	 * Index chosen by the last tab change; stays -1 until a tab is checked.
	 */
	private int index = -1;

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// When tabTips is set, positions are measured again first, so the move below uses current
		// tab positions.
		if (tabTips) {
			onLoadOver();
		}
		switch (checkedId) {
		case R.id.rb_mycircle_fource:
			index = 0;
			break;
		case R.id.rb_mycircle_sque:
			index = 1;
			break;
		case R.id.rb_mycircle_aite:
			index = 2;
			break;
		}
		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		moveTo(index);
		if (currentPosition != -1)
			trans.hide(fragments[currentPosition]);
		if (!fragments[index].isAdded()) {
			// The tag matches the names initFragmnet searches for, so the fragment can be found
			// again later.
			trans.add(R.id.fl_mycircle_container, fragments[index], "mycircle" + index);
		}
		trans.show(fragments[index]);
		trans.commitAllowingStateLoss();
		// Recorded after the commit so the next change hides this fragment.
		currentPosition = index;
	}
}
