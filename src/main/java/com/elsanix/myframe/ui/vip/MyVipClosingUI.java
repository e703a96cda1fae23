package com.elsanix.myframe.ui.vip;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.BaseUI;

/**
 * 我的闭环商家：服务器上本人的商家页
 */
@ContentView(R.layout.vip_closing)
public class MyVipClosingUI extends BaseUI {

	@ViewInject(R.id.wv_vip_closing)
	private WebView wv_vip_closing;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("我的闭环商家");
	}

	@Override
	protected void prepareData() {
		wv_vip_closing.setWebViewClient(new WebViewClient());
		wv_vip_closing.loadUrl(getString(R.string.service_host_address) + getString(R.string.getVipClosing) + "?c=" + application.getC());
	}

	@Override
	public void onLoadOver() {
	}
}
