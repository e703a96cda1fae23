package com.elsanix.myframe.ui.web;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elsanix.myframe.ui.BaseUI;

/**
 * 网页的标题显示在页面标题栏
 */
public class MyWebChromeClient extends WebChromeClient {

	private final Activity activity;

	public MyWebChromeClient(Activity activity, ValueCallback<Uri> uploadMessage) {
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		if (activity instanceof BaseUI && title != null && !title.startsWith("http"))
			((BaseUI) activity).setTitle(title);
	}
}
