/*
 * Opens a WebView on a fixed online page. prepareData enables JavaScript, installs a client that
 * logs navigations and shows a toast on load errors, attaches the shared chooser client and loads
 * the URL; onActivityResult hands a picked file back to the page.
 */
package com.elsanix.myframe.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lidroid.mutils.utils.Log;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.web.MyWebChromeClient;

@ContentView(R.layout.mytrip_zaixian)
public class ZaiXianUI extends BaseUI {
    @ViewInject(R.id.wv_travel)
    private WebView wv_travel;

    private String url;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
    }

    @Override
    protected void prepareData() {

        wv_travel.getSettings().setJavaScriptEnabled(true);
        wv_travel.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // The URL is the getZaiXian string resource followed by a fixed query string; no product
        // or user data is added.
        url = application.getResources().getString(R.string.getZaiXian) + "?c=20002072&f=10067996&g=10066157";
        wv_travel.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("--------->" + url);
                // Returning false lets the WebView follow every link itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                makeText("同步失败，请检查网络或请稍候再试");
            }
        });
        // Receives this activity and the current mUploadMessage; file picks come back through
        // onActivityResult.
        wv_travel.setWebChromeClient(new MyWebChromeClient(this, mUploadMessage));

        Log.i("louurl",url + "--------");
        wv_travel.loadUrl(url);
    }

    @Override
    public void onLoadOver() {

    }
    //WebChromeClient单独处理选择文件webViewClient无法处理
    public ValueCallback<Uri> mUploadMessage;
    public static final int FILECHOOSER_RESULTCODE = 1;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1 is handled; a cancelled pick or missing Intent sends null, and the
        // callback is cleared afterwards so it answers once.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }



}
