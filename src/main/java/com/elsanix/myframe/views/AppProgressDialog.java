package com.elsanix.myframe.views;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 加载中对话框
 */
public class AppProgressDialog {

    private ProgressDialog dialog;
    private String text = "加载中...";

    public void show(Activity activity) {
        if (dialog == null) {
            // 标签页中的页面由所在的 TabUI 承载对话框
            dialog = new ProgressDialog(activity.getParent() != null ? activity.getParent() : activity);
            dialog.setMessage(text);
            dialog.setCancelable(false);
        }
        if (!activity.isFinishing())
            dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismissDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    public void setText(String text) {
        this.text = text;
        if (dialog != null)
            dialog.setMessage(text);
    }
}
