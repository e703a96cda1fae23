/*
 * Shows the URL passed in the "getLink" extra in a WebView and lets the page's file inputs pick a
 * file through the system chooser. The URL is read in setControlBasis and loaded at the end of
 * prepareData. A file request keeps the page's callback in mUploadMessage until onActivityResult
 * hands it the picked Uri.
 */
package com.elsanix.myframe.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.BaseUI;

@ContentView(R.layout.pager)
public class PagerUI extends BaseUI {

	@ViewInject(R.id.pager_wv)
	private WebView pager_wv;
	private String getlink;
	/**
	 * Callback of the page's pending file request, kept from launching the picker until its result
	 * arrives; null when nothing is waiting.
	 */
	public ValueCallback<Uri> mUploadMessage;
	public static final int FILECHOOSER_RESULTCODE = 1;
	

	@ViewInject(R.id.back)
	private RelativeLayout back;
	@Override
	protected void back() {
		finish();
	}


	@Override
	protected void setControlBasis() {
		//取得传过来的数据
		Intent intent = getIntent();
		getlink = intent.getStringExtra("getLink");
	}

	@Override
	protected void prepareData() {
		//接受webView的WebSettings类实例 设置是否支持JavaScript
		pager_wv.getSettings().setJavaScriptEnabled(true);
		
		//支持放大缩小
		pager_wv.getSettings().setBuiltInZoomControls(true);
		
		pager_wv.getSettings().setUseWideViewPort(true);
		pager_wv.getSettings().setLoadWithOverviewMode(true);
		pager_wv.getSettings().setSupportMultipleWindows(true);
		// 设置滚动条的样式 
		pager_wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		// 设置监听到的网页的控制 
		pager_wv.setWebViewClient(new WebViewClient() {
					// 覆写shouldOverrideUrlLoading实现内部显示网页 
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						// 设置在webView点击打开的新网页在当前界面显示，而不跳转到新的浏览器中 
						return super.shouldOverrideUrlLoading(view, url);
					}

					@Override
					public void onPageFinished(WebView view, String url) {
						super.onPageFinished(view, url);
					}
				});
		pager_wv.setWebChromeClient(new WebChromeClient() {
					// These overloads are not overrides. The shorter ones pass empty strings on to
					// the three-argument form, which ignores acceptType and capture and asks for
					// any file type.
					public void openFileChooser(ValueCallback<Uri> uploadMsg) {
						openFileChooser(uploadMsg, "", "");
					}

					public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
						openFileChooser(uploadMsg, acceptType, "");
					}

					public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
						mUploadMessage = uploadMsg;
						Intent i = new Intent(Intent.ACTION_GET_CONTENT);
						i.addCategory(Intent.CATEGORY_OPENABLE);
						i.setType("*/*");
						PagerUI.this.startActivityForResult(i, FILECHOOSER_RESULTCODE);
					}
				});
		pager_wv.loadUrl(getlink);
		
	}


	@Override
	public void onLoadOver() {
		
	}
		
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {  
	    if(requestCode==FILECHOOSER_RESULTCODE)  
	    {  
	  
	      if (null == mUploadMessage) return;  
	      // A cancelled picker or a missing result intent yields null, and null is still passed to
	      // the callback so the page's input gets an answer. For example, pressing back gives a
	      // non-OK resultCode and sends null.
	      Uri result = intent == null || resultCode != RESULT_OK ? null  
	          : intent.getData();  
	      mUploadMessage.onReceiveValue(result);  //这里很关键，需要将图片的地址传给h5的input标签
	      // Cleared so that a later result with the same request code returns early instead of
	      // reusing this callback.
	      mUploadMessage = null;  
	    }  
	  
	}

}
