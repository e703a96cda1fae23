package com.elsanix.myframe.views;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 提示对话框：标题、内容与两个按钮，按钮点击后关闭
 */
public class AlertDialog {

	private final Context context;
	private android.app.AlertDialog.Builder builder;

	public AlertDialog(Context context) {
		this.context = context;
	}

	public AlertDialog builder() {
		builder = new android.app.AlertDialog.Builder(context);
		return this;
	}

	public AlertDialog setTitle(String title) {
		builder.setTitle(title);
		return this;
	}

	public AlertDialog setMsg(String msg) {
		builder.setMessage(msg);
		return this;
	}

	public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
		builder.setPositiveButton(text, click(listener));
		return this;
	}

	public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
		builder.setNegativeButton(text, click(listener));
		return this;
	}

	public void show() {
		builder.show();
	}

	private static DialogInterface.OnClickListener click(final View.OnClickListener listener) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (listener != null)
					listener.onClick(((android.app.AlertDialog) dialog).getButton(which));
			}
		};
	}
}
