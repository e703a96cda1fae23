/*
 * Shows a web page in a WebView and switches the device audio to speakerphone communication mode
 * while the screen lives. The page address comes either from an explicit url extra or from a
 * scenic id joined to the service host. The title and trip fields come from the launching intent,
 * and for type "army" any link the page follows opens the trip details screen with those fields
 * instead of loading. When application.getC() is empty the screen opens LoginUI and sets no page
 * client. Audio settings saved in prepareData are restored in onDestroy.
 */
package com.elsanix.myframe.ui.mytrip;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.login.LoginUI;

/**
 * 直播页面
 */
@ContentView(R.layout.activity_zhibo)
public class ItineraryDetailsUI extends BaseUI {
    @ViewInject(R.id.title_ll)
    private LinearLayout title_ll;
    @ViewInject(R.id.rl_title)
    private RelativeLayout rl_title;
    @ViewInject(R.id.zhibo_wv)
    private WebView zhibo_wv;
    private String routeId;
    private String travelId;
    private String state;
    private String questionnaireUrl;
    /**
     * Audio manager, plus the mode, ringer mode and speaker state it had before this screen
     * changed them, so onDestroy can put them back.
     */
    private AudioManager manager;
    private int oldAudioMode;
    private int oldRingerMode;
    private boolean oldSpeakerOn;
    private WebChromeClient.CustomViewCallback customViewCallback;
    @ViewInject(R.id.back)
    private RelativeLayout back;
    private String time;
    private String travelName;
    private String img;
    private String pageUrl;
    //类型
    private String type;
    private String title;
    private String scenicId;
    private String url;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        Intent intentData = getIntent();
        scenicId = intentData.getStringExtra("scenicId");
        url = intentData.getStringExtra("url");
        type = intentData.getStringExtra("type");
        // A non-empty type means the launcher also passed trip fields; type "army" replaces the
        // page title with 入营确认书.
        if (type != null && !TextUtils.isEmpty(type)) {
            title = intentData.getStringExtra("title");
            time = intentData.getStringExtra("time");
            travelName = intentData.getStringExtra("travelName");
            img = intentData.getStringExtra("img");
            routeId = intentData.getStringExtra("routeId");
            travelId=intentData.getStringExtra("travelId");
            state=intentData.getStringExtra("state");
            questionnaireUrl=intentData.getStringExtra("questionnaireUrl");
            if ("army".equals(type)) {
                setTitle("入营确认书");
            } else {
                setTitle(title);
            }
        } else {
            title = intentData.getStringExtra("title");
            setTitle(title);
        }
        // Without the login value c the page client is not set up and the user is sent to LoginUI.
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        } else {
            zhibo_wv.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Here url is the link being followed, shadowing the field; returning true
                    // stops the WebView from handling the link itself.
                    if (type != null && !TextUtils.isEmpty(type)) {
                        if ("army".equals(type)) {
                            // For "army" any link opens MyNewTripDetialsUI with the saved trip
                            // fields, and the clicked page does not load.
                            Intent intent = new Intent(ItineraryDetailsUI.this, MyNewTripDetialsUI.class);
                            intent.putExtra("title", title);
                            intent.putExtra("time", time);
                            intent.putExtra("routeId", routeId);
                            intent.putExtra("travelName", travelName);
                            intent.putExtra("img", img);
                            intent.putExtra("travelId",travelId);
                            intent.putExtra("state",state);
                            intent.putExtra("questionnaireUrl",questionnaireUrl);
                            startActivity(intent);
                        } else {
                            view.loadUrl(url);
                        }
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }
            });
        }
    }


    @Override
    protected void prepareData() {
        // An explicit url wins over a scenic id; with neither, the page address is empty.
        if (url != null && !TextUtils.isEmpty(url)) {
            pageUrl = url;
        } else if (scenicId != null && !TextUtils.isEmpty(scenicId)) {
            // Built as host + path + "?c=" + login value + "&scenicId=" + id, so scenicId 42 ends
            // the address with "&scenicId=42".
            pageUrl = application.getResources().getString(R.string.service_host_address) + application.getString(R.string.itineraryDetails)
                    .concat("?c=" + application.getC())
                    .concat("&scenicId=" + scenicId);
        } else {
            pageUrl = "";
        }

        setWebSetting();
        // Saves the current audio state before switching to communication mode with a silent
        // ringer and the speaker on.
        manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        oldAudioMode = manager.getMode();
        oldRingerMode = manager.getRingerMode();
        oldSpeakerOn = manager.isSpeakerphoneOn();
        manager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        manager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        manager.setSpeakerphoneOn(true);
        manager.setMicrophoneMute(false);
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are consumed here and adjust the music stream with the volume panel and a
        // feedback sound; other keys go to the base handler.
        boolean ret = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                manager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                break;

            case KeyEvent.KEYCODE_VOLUME_UP:
                manager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);

                break;

            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }

    private void setWebSetting() {
        WebSettings settings = zhibo_wv.getSettings();
        // JavaScript, pop-up windows, DOM storage and the app cache are enabled for the page,
        // while file URLs may not read other files or other origins.
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        //允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持access文件的访问
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDefaultTextEncodingName("UTF-8");
        zhibo_wv.setBackgroundColor(0);
        zhibo_wv.setVisibility(View.VISIBLE);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);//启用内置缩放装置
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        //设置可以被显示的屏幕控制
        settings.setLoadWithOverviewMode(true);
        //密码保存
        settings.setSavePassword(true);
        //设置表单数据自动保存
        settings.setSaveFormData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is loaded on every resume, not only the first, so returning to the screen
        // starts it again.
        zhibo_wv.loadUrl(pageUrl);
    }

    @Override
    protected void onPause() {

        zhibo_wv.reload();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // manager is null if prepareData never ran; speaker, ringer and mode are restored in the
        // reverse order of the changes.
        if (manager != null) {
            manager.setSpeakerphoneOn(oldSpeakerOn);
            manager.setRingerMode(oldRingerMode);
            manager.setMode(oldAudioMode);
        }
        super.onDestroy();
    }

}
