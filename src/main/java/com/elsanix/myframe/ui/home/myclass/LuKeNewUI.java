/*
 * Shows a web page inside a WebView and connects it to native behaviour. prepareData sets up the
 * view through initWebView and loads a page whose query carries the application's c value.
 * CustomWebClient decides which links leave the app and which reload with a fixed Referer header,
 * and it runs an injected script after every page. CustomWebViewChromeClient swaps the page for a
 * fullscreen video view that the page supplies. customView and mCallBack are shared by the show
 * path, the hide path and back(), and JsObject lets page script flip the orientation or return to
 * the tab screen.
 */
package com.elsanix.myframe.ui.home.myclass;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.enums.EnumTAB;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.TabUI;

import java.util.HashMap;
import java.util.Map;

/**
 * 微课
 */
@ContentView(R.layout.activity_luke)
public class LuKeNewUI extends BaseUI {
    @ViewInject(R.id.webView)
    private WebView webView;
    @ViewInject(R.id.videoContainer)
    private FrameLayout videoContainer;
    @ViewInject(R.id.webView_ll)
    private LinearLayout webView_ll;

    /**
     * Back is handled in priority order: first leave an open fullscreen video, then step back
     * through the page history, and only close the activity when neither applies.
     */
    @Override
    protected void back() {
        if (customView != null) {//视频的全屏处理
            HideCustomView();
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void setControlBasis() {
        setTitle("微课");
        setHideTitle();
    }

    @Override
    protected void prepareData() {
        initWebView();
        // The address is the string resource plus two query parameters; with getC() returning "42"
        // the request is that resource followed by "?c=42&from=MDZX".
        webView.loadUrl(getResources().getString(R.string.weike_address)
                .concat("?c=" + application.getC())
                .concat("&from=MDZX"));//加载页面
        // Registers a second JsObject under the name onClick. It is added after loadUrl has
        // started, so page script can reach it from the next page load onward, for example after
        // the reload in onStop.
        webView.addJavascriptInterface(new JsObject(), "onClick");
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading is stopped and both clients are detached so no callback reaches this activity
        // after destruction; webView is then cleared, so nothing here may touch it afterwards.
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The current page is reloaded each time the activity stops, so returning to it shows a
        // freshly loaded page.
        webView.reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        //继续执行JavaScript
        webView.resumeTimers();
    }


    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);//启用js
        webView.setWebChromeClient(new CustomWebViewChromeClient());
        webView.setWebViewClient(new CustomWebClient());
        // Exposes JsObject to page script under the name android, alongside the onClick binding
        // added in prepareData.
        webView.addJavascriptInterface(new JsObject(), "android");
    }

    /**
     * Non-null exactly while a fullscreen view supplied by the page is shown in videoContainer;
     * back() and ShowCustomView both test it.
     */
    private View customView;
    /**
     * The callback received with the current fullscreen view; HideCustomView uses it to tell the
     * WebView the view is gone.
     */
    private WebChromeClient.CustomViewCallback mCallBack;

    /**
     * 全屏
     */
    private void fullScreen() {
        // Toggles orientation: when the configuration reports portrait it requests landscape,
        // otherwise it requests portrait, so successive calls alternate between the two.
        if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * Restores the page: it flips the orientation back, notifies the WebView through the stored
     * callback, shows the page layout, then empties and hides the video container; it does nothing
     * when no fullscreen view is open.
     */
    private void HideCustomView() {
        if (customView != null) {
            //切换竖屏
            fullScreen();
            if (mCallBack != null) {
                mCallBack.onCustomViewHidden();
            }
            webView_ll.setVisibility(View.VISIBLE);
            videoContainer.removeAllViews();
            customView = null;
            videoContainer.setVisibility(View.GONE);
        }
    }

    private void ShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one fullscreen view is held at a time; a second request while one is shown is
        // answered at once with onCustomViewHidden instead of being displayed.
        if (customView != null) {
            callback.onCustomViewHidden();
        } else {
            //切换横屏
            fullScreen();
            webView_ll.setVisibility(View.GONE);
            videoContainer.setVisibility(View.VISIBLE);
            videoContainer.addView(view);
            customView = view;
            mCallBack = callback;
        }
    }

    private class CustomWebViewChromeClient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            ShowCustomView(view, callback);
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            HideCustomView();
            super.onHideCustomView();
        }
    }

    private class CustomWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // result stays false for a null url, or when starting an external app throws, which
            // leaves the WebView to load the url itself.
            boolean result = false;
            if (url != null) {
                try {
                    // These two prefixes are app schemes, so they are handed to the system as
                    // ACTION_VIEW. When no app can take them, startActivity throws and the catch
                    // below shows a toast.
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        result = true;
                    } else if (url.startsWith("sinaweibo://browser?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        result = true;
                    } else if (url.startsWith("www.yilook.com://")) {
                        url = "http://" + url;
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", "http://www.yilook.com/");
                        view.loadUrl(url, extraHeaders);
                        result = true;
                    } else {
                        // Every other url is loaded again through loadUrl with an explicit Referer
                        // header and reported as handled, so each navigation carries that header.
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", "http://www.yilook.com/");
                        view.loadUrl(url, extraHeaders);
                        result = true;
                    }
                } catch (Exception e) {
                    makeText(("请安装微信app"));
                }
            }

            return result;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // After each page finishes, the script string that TagUtils.getJs returns for that url
            // is run through loadUrl.
            String js = TagUtils.getJs(url);
            view.loadUrl(js);//执行js方法(查看js是否注入成功)
        }

    }

    private class JsObject {
        @JavascriptInterface
        public void fullscreen() {
            fullScreen();
        }

        @JavascriptInterface
        public String back() {
            // Activity changes are posted to the UI thread; the string goes back to script before
            // the runnable runs.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getActivity(), TabUI.class);
                    startActivity(intent);
                    // Relies on TabUI.getTabUI() returning an existing instance so the first tab
                    // can be selected before this activity finishes.
                    TabUI.getTabUI().setCurrentTabByTag(EnumTAB.TAB1);
                    finish();
                }
            });
            return "返回";
        }

    }
}
