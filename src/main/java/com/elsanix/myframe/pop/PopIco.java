package com.elsanix.myframe.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elsanix.matilda.teacher.R;

/**
 * 选头像：拍照、相册、取消
 */
public class PopIco implements View.OnClickListener {

	private final View anchor;
	private final PopupWindow popupWindow;
	private View.OnClickListener onClickListener;

	public PopIco(View anchor, Activity activity) {
		this.anchor = anchor;
		View view = LayoutInflater.from(activity).inflate(R.layout.pop_ico, null);
		view.findViewById(R.id.tv_pop_ico_camera).setOnClickListener(this);
		view.findViewById(R.id.tv_pop_ico_photo).setOnClickListener(this);
		view.findViewById(R.id.tv_pop_ico_cancle).setOnClickListener(this);
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public void showAsDropDown() {
		popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		if (v.getId() != R.id.tv_pop_ico_cancle && onClickListener != null)
			onClickListener.onClick(v);
	}
}
