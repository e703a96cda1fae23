package com.elsanix.myframe.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/**
 * 底部弹窗：加载传入的布局，由子类初始化
 */
public abstract class CommentPopUtils {

	protected View.OnClickListener onClickListener;
	protected AdapterView.OnItemClickListener itemClickListener;
	private final View anchor;
	private final PopupWindow popupWindow;

	public CommentPopUtils(View anchor, Context context, int layoutId) {
		this.anchor = anchor;
		View view = LayoutInflater.from(context).inflate(layoutId, null);
		initLayout(view, context);
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
	}

	public abstract void initLayout(View view, Context context);

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
		popupWindow.setOnDismissListener(onDismissListener);
	}

	public void showAtLocation() {
		popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
}
