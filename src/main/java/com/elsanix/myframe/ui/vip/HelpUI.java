/*
 * Shows the help page in an in-screen WebView, with the URL made of the service host resource
 * followed by the help path resource. Link taps and back presses stay inside the WebView.
 */
package com.elsanix.myframe.ui.vip;

import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.BaseUI;

/**
 * 帮助
 */
@ContentView(R.layout.vip_help)
public class HelpUI extends BaseUI {

	@ViewInject(R.id.wv_vip_help)
	private WebView wv_vip_helpl;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("帮助");
	}

	@Override
	protected void prepareData() {
		initWebview();
	}

	@Override
	public void onLoadOver() {
	}

	private void initWebview() {
		// WebView加载web资源
		WebSettings webSettings = wv_vip_helpl.getSettings();
		webSettings.setJavaScriptEnabled(true);// 支持js脚本
		webSettings.setAllowFileAccess(true);// 允许访问文件
		webSettings.setBuiltInZoomControls(true);// 显示放大缩小
		// No separator is added between host and path, so any slash between them has to come from
		// one of the two string resources.
		String url = getResources().getString(R.string.service_host_address).concat(getString(R.string.getHelpUs));
		wv_vip_helpl.loadUrl(url);

		// 覆盖WebView默认使用第三方或系统默认浏览器打开网页的行为，使网页用WebView打开
		wv_vip_helpl.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link in this same view and returning true keeps navigation on screen
				// instead of handing it to an outside browser.
				view.loadUrl(url);
				return true;

			}

		});
	}

	/**
	 * 设置系统返回键，让webview能够跳转到上一页
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView's history; only when no earlier page exists does it fall
		// through to the default key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && wv_vip_helpl.canGoBack()) {
			wv_vip_helpl.goBack();
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}

}
