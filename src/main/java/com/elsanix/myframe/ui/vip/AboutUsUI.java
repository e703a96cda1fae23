/*
 * Shows the about page in a WebView whose address is the host address resource followed by the
 * about path resource. BaseUI drives setup through setControlBasis and prepareData, which loads
 * the page. The back key first steps through the WebView's history and only falls back to default
 * handling when there is no earlier page.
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
 * 关于我们
 */
@ContentView(R.layout.vip_about_us)
public class AboutUsUI extends BaseUI {
    @ViewInject(R.id.wv_vip_about_us)
    private WebView wv_vip_about_us;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("关于我们");
    }

    @Override
    protected void prepareData() {
        initWebview();
    }

    @Override
    public void onLoadOver() {

    }

    private void initWebview() {
        WebSettings webSettings = wv_vip_about_us.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);

        // Built by plain concatenation, so no separator is inserted between the host string and
        // the path string.
        String url = getResources().getString(R.string.service_host_address).concat(getString(R.string.getAboutUs));
        wv_vip_about_us.loadUrl(url);

        // Loading the URL in the same view and returning true keeps every followed link inside
        // this WebView instead of passing it to another app.
        wv_vip_about_us.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // With history, back moves one page back and is consumed; otherwise the default key
        // handling of the activity applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && wv_vip_about_us.canGoBack()) {
            wv_vip_about_us.goBack(); // goBack()表示返回WebView的上一页面
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
