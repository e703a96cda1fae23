/*
 * Shows a small popup, below an anchor view, with two actions: one opens the group search screen
 * and one opens the group creation screen, and each closes the popup after launching. The
 * constructor inflates the layout and wires both actions, so showAsDropDown must be called
 * afterwards to display it. A dismiss, from either action or from the user, runs the listener set
 * in the constructor, which then calls onDismissListener if that field has been set.
 */
package com.elsanix.myframe.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.lidroid.mutils.utils.Utils;
import com.elsanix.mylibrary.R;
import com.elsanix.myframe.ui.myfriends.CreateGroupUI;
import com.elsanix.myframe.ui.myfriends.search.SearchGroupUI;

/** 搜索框出来的popupwindow **/
public class SearchGroupPipUtils {

	protected PopupWindow popupWindow;
	protected PopupWindow.OnDismissListener onDismissListener;
	protected View.OnClickListener onClickListener;
	private View v;

	public SearchGroupPipUtils(View v, Context activity, int layout) {
		this.v = v;
		View view = LayoutInflater.from(activity).inflate(layout, null);
		// Width and height come from the dm140 and dm160 dimension resources, so the popup keeps a
		// fixed size whatever the layout's content.
		popupWindow = new PopupWindow(view, Utils.getUtils().getDimen(R.dimen.dm140),
				Utils.getUtils().getDimen(R.dimen.dm160));
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				popupWindow.dismiss();
				// The extra listener is optional; when it is null, a dismiss only closes the
				// window.
				if (onDismissListener != null) {
					onDismissListener.onDismiss();
				}
			}
		});
		// The inflated layout must contain both ids; otherwise findViewById returns null and the
		// setOnClickListener calls below throw a NullPointerException.
		View tv_pop_search_search = view.findViewById(com.elsanix.matilda.teacher.R.id.tv_pop_search_search);
		View tv_pop_search_creat = view.findViewById(com.elsanix.matilda.teacher.R.id.tv_pop_search_creat);
		tv_pop_search_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Launches from the Context given to the constructor, then closes the popup, which
				// also runs the dismiss listener set above.
				activity.startActivity(new Intent(activity, SearchGroupUI.class));
				dismiss();
			}
		});
		tv_pop_search_creat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(activity, CreateGroupUI.class));
				dismiss();
			}
		});

	}

	public void showAsDropDown(View v) {
		// Setting a background before showing lets the popup react to back presses and outside
		// touches on older platform versions. Settings are reapplied on every call, so each show
		// starts with the same state.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());// 点击外部是否关闭这个窗口
		popupWindow.setOutsideTouchable(false);// 是否包括外部的因素
		popupWindow.setFocusable(true);// 是否设置可以获取焦点
		popupWindow.setTouchable(true);
		// Shows the popup just below the given anchor, and update() then applies the settings made
		// above to the showing window.
		popupWindow.showAsDropDown(v);
		popupWindow.update();
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
}
