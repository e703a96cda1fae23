/*
 * Home screen with two tabs, a chat list and a contact book, both shown as fragments in one
 * container. prepareData creates the two fragments once, adds them with the book hidden, and only
 * then registers the radio listener. Each tab change animates an indicator view and swaps which
 * fragment is shown, so both fragments stay attached and keep their state. onResume hides the
 * container and the tab bar behind a login prompt while application.getC() is empty, and shows
 * them otherwise.
 */
package com.elsanix.myframe.ui.myfriends;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.lidroid.mutils.utils.Utils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.elsanix.myframe.R;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.myfriends.fragment.BookFragment;
import com.elsanix.myframe.ui.myfriends.fragment.ChatFragment;
import com.elsanix.myframe.ui.myfriends.search.SearchFriendUI;

@ContentView(R.layout.myfriends)
public class MyFriendsUI extends BaseUI implements RadioGroup.OnCheckedChangeListener {
	@ViewInject(R.id.rb_friend_chat)
	private RadioButton rb_friend_chat;
	@ViewInject(R.id.rb_friend_book)
	private RadioButton rb_friend_book;
	@ViewInject(R.id.ll_myfriends_tab)
	private LinearLayout ll_myfriends_tab;
	@ViewInject(R.id.rg_friend)
	private RadioGroup rg_friend;
	private int mCurrentIndex = 0;
	@ViewInject(R.id.v_friend_indicator)
	private View v_friend_indicator;
	@ViewInject(R.id.rl_myfriend)
	private RelativeLayout rl_myfriend;

	@Override
	protected void back() {
		exit();

	}

	@Override
	protected void setControlBasis() {
		setTitle("首页");
		backGone();
		rightVisible(R.drawable.search);
	}

	@Override
	protected void prepareData() {
		setDefaultFragment();
		rg_friend.setOnCheckedChangeListener(this);
	}

	@Override
	public void onLoadOver() {

	}

	/**
	 * Slides the indicator from 0 to the dm155 dimension and widens it to 1.5 times over 300 ms,
	 * marking the book tab. rightToLeftAnimation plays the exact reverse, so the start and end
	 * values of the two must stay in step.
	 */
	private void leftToRightAnimation() {
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(
				ObjectAnimator.ofFloat(v_friend_indicator, "translationX", 0,
						Utils.getUtils().getDimen(R.dimen.dm155)),
				ObjectAnimator.ofFloat(v_friend_indicator, "scaleX", 1, 1.5f));
		animatorSet.setDuration(300L).start();
	}

	private void rightToLeftAnimation() {
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(
				ObjectAnimator.ofFloat(v_friend_indicator, "translationX",
						Utils.getUtils().getDimen(R.dimen.dm155), 0),
				ObjectAnimator.ofFloat(v_friend_indicator, "scaleX", 1.5f, 1));
		animatorSet.setDuration(300L).start();
	}

	/**
	 * Only the two known ids switch fragments. fragments is already filled here because
	 * prepareData runs setDefaultFragment before it registers this listener.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_friend_chat:
			rightToLeftAnimation();
			getSupportFragmentManager().beginTransaction()
					.show(fragments[0]).hide(fragments[1]).commit();
			break;
		case R.id.rb_friend_book:
			leftToRightAnimation();
			getSupportFragmentManager().beginTransaction()
					.show(fragments[1]).hide(fragments[0]).commit();
			break;
		default:
			break;
		}

	}

	/**
	 * Opens SearchFriendUI with no extras, unlike the search in InviteGroupUI, which adds a "from"
	 * tag and the group id.
	 */
	@OnClick({ R.id.ll_right })
	private void addFriend(View view) {
		Intent intent = new Intent(this.getActivity(), SearchFriendUI.class);
		
		startActivity(intent);
	}

	private Fragment[] fragments;
	private ChatFragment chatFragment;
	private BookFragment bookFragment;

	@SuppressLint("NewApi")
	private void setDefaultFragment() {
		chatFragment = new ChatFragment();
		bookFragment = new BookFragment();
		// The array order fixes the indexes used in onCheckedChanged: 0 is chat, 1 is book. The
		// replace call below clears whatever fragment is already in rl_myfriend before both are
		// added.
		fragments = new Fragment[] { chatFragment, bookFragment };
		// 默认显示第1页
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.rl_myfriend, fragments[0])
				.add(R.id.rl_myfriend, fragments[1])
				.hide(fragments[1]).show(fragments[0]).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// TextUtils.isEmpty treats both null and "" as empty, so either value hides the friend
		// content on every resume.
		if (TextUtils.isEmpty(application.getC())) {
			makeText("请登录");
			rl_myfriend.setVisibility(View.INVISIBLE);
			ll_myfriends_tab.setVisibility(View.INVISIBLE);
			return;
		}
		rl_myfriend.setVisibility(View.VISIBLE);
		ll_myfriends_tab.setVisibility(View.VISIBLE);
	}
}
