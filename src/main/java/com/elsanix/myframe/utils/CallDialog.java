package com.elsanix.myframe.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;

/**
 * 确认对话框：标题、内容，确定与取消两个按钮
 */
public class CallDialog {

	private final Dialog dialog;
	private final TextView tv_call_title;
	private final TextView tv_call_message;
	private final TextView tv_call_ok;
	private final TextView tv_call_no;

	public CallDialog(Activity activity, String message) {
		// 标签页中的页面由所在的 TabUI 承载对话框
		dialog = new Dialog(activity.getParent() != null ? activity.getParent() : activity);
		dialog.setContentView(R.layout.call_dialog);
		tv_call_title = (TextView) dialog.findViewById(R.id.tv_call_title);
		tv_call_message = (TextView) dialog.findViewById(R.id.tv_call_message);
		tv_call_ok = (TextView) dialog.findViewById(R.id.tv_call_ok);
		tv_call_no = (TextView) dialog.findViewById(R.id.tv_call_no);
		tv_call_message.setText(message);
	}

	public void setTitle(String title) {
		tv_call_title.setText(title);
	}

	public void setMessage(String message) {
		tv_call_message.setText(message);
	}

	public void setOkText(String text) {
		tv_call_ok.setText(text);
	}

	public void setNoText(String text) {
		tv_call_no.setText(text);
	}

	/**
	 * 确定按钮
	 */
	public void setNegativeButtonListener(View.OnClickListener listener) {
		tv_call_ok.setOnClickListener(listener);
	}

	/**
	 * 取消按钮
	 */
	public void setNoButtonListener(View.OnClickListener listener) {
		tv_call_no.setOnClickListener(listener);
	}

	public void showDialog() {
		dialog.show();
	}

	public void dismissDialog() {
		dialog.dismiss();
	}
}
