package com.elsanix.myframe.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.views.AppProgressDialog;

/**
 * 业务层基类：进度框与提示
 */
public class PresenterBase {

	protected FragmentActivity activity;
	protected MyApplication application = MyApplication.getInstance();
	private AppProgressDialog progressDialog;

	public void setActivity(FragmentActivity activity) {
		this.activity = activity;
	}

	/**
	 * 由页面（FragmentActivity）来的 context 即为 activity
	 */
	public void setContext(Context context) {
		if (context instanceof FragmentActivity)
			this.activity = (FragmentActivity) context;
	}

	public FragmentActivity getActivity() {
		return activity;
	}

	public void showProgressDialog() {
		if (activity == null)
			return;
		if (progressDialog == null)
			progressDialog = new AppProgressDialog();
		progressDialog.show(activity);
	}

	public void dismissProgressDialog() {
		if (progressDialog != null)
			progressDialog.dismissDialog();
	}

	public void makeText(String text) {
		Toast.makeText(activity != null ? activity : application, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 进度框文字
	 */
	public void setProgress(String text) {
		if (progressDialog != null)
			progressDialog.setText(text);
	}
}
