package com.elsanix.myframe.utils.cmb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 招行一网通支付页：页面靠脚本自动提交，须开启 JavaScript
 */
public class CMBWebView extends WebView {

	public CMBWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getSettings().setJavaScriptEnabled(true);
	}
}
