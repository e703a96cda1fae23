/*
 * Hosts a WebView that shows the page named by the "myNewDetails" argument and turns links clicked
 * in it into app screens. onCreateView configures the WebView and installs a WebViewClient. The
 * page itself is loaded in onResume, so it reloads each time the fragment returns to the
 * foreground. In the client, a link equal to the start page loads in place, while any other URL is
 * parsed and routed by its authority to one of three activities.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;
import com.elsanix.myframe.ui.mycircle.NewEditUI;
import com.elsanix.myframe.ui.mytrip.ItineraryDetailsUI;

public class NewTripDetialsFrag extends Fragment {
    private View inflate;
    private String urlPath;
    private WebView mynewtripdetilas_webv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.mynewtripdetials_frag, null);
        mynewtripdetilas_webv = ((WebView) inflate.findViewById(R.id.mynewtripdetilas_webv));

        Bundle bundle = getArguments();
        // Without arguments, urlPath stays null for both the comparison below and onResume.
        if (bundle != null) {
            urlPath = bundle.getString("myNewDetails");
        }
        WebSettings webSettings = mynewtripdetilas_webv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        mynewtripdetilas_webv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL tells the WebView that the client handled it. Only
                // the start page is therefore ever loaded inside this view, and every other link
                // leaves it.
                if (url.equals(urlPath)) {
                    view.loadUrl(urlPath);
                } else {
                    Uri parse = Uri.parse(url);
                    // getQueryParameter gives null for an absent parameter, so the extras below
                    // may carry nulls.
                    String circleId = parse.getQueryParameter("circleId");
                    String hodoid = parse.getQueryParameter("hodoid");
                    Intent intent;
                    if (parse.getAuthority().equals("toaddrecord")) {
                        intent = new Intent(getActivity(), NewEditUI.class);
                        intent.putExtra("circleId", circleId);
                        intent.putExtra("type", 4);
                        intent.putExtra("hodoid", hodoid);
                    } else if (parse.getAuthority().equals("gethodometerrecord")) {
                        String newsId = parse.getQueryParameter("newsId");
                        intent = new Intent(getActivity(), ContentDetailUI.class);
                        intent.putExtra("newsId", newsId);
                    } else {
                        intent = new Intent(getActivity(), ItineraryDetailsUI.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", "闯关");
                    }
                    startActivity(intent);
                }
                return true;
            }

        });
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView refreshes the page whenever the fragment
        // resumes.
        mynewtripdetilas_webv.loadUrl(urlPath);
    }
}
