/*
 * Runs a live-video screen with two players, an intro web page, a copyable stream address and a
 * share menu. Intent extras supply the title, web page, poster image, video URL, share URL and
 * stream text. Two players are created, one for the inline surface and one for the full-screen
 * surface, and both use the same mUrl. The fields video_state, video_is_full and button_state are
 * shared by the touch handlers, back() and the two toggles. Switching views stops one player and
 * replays the other in the state that was saved. onResume, onStop and onDestroy then resume, pause
 * and finally destroy the players.
 */
package com.elsanix.myframe.ui.mylive;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.pop.ContentShareComments;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.utils.ThreeLoginUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 直播视频
 */
@ContentView(R.layout.activity_trip_live)
public class MyLiveUI extends BaseUI implements View.OnTouchListener, UMShareListener {
    /**
     * Inline surface drawn by mPlayer; the switch handlers keep it visible in normal mode and
     * INVISIBLE while full_surfaceView is shown.
     */
    @ViewInject(R.id.surfaceView)
    public SurfaceView surfaceView;
    @ViewInject(R.id.full_surfaceView)
    public SurfaceView full_surfaceView;

    @ViewInject(R.id.default_img)
    public ImageView default_img;
    @ViewInject(R.id.start)
    public ImageView start;
    @ViewInject(R.id.full_start)
    public ImageView full_start;
    @ViewInject(R.id.fullscreen)
    public ImageView fullscreen;
    @ViewInject(R.id.full_fullscreen)
    public ImageView full_fullscreen;
    @ViewInject(R.id.layout_bottom)
    public LinearLayout layout_bottom;
    @ViewInject(R.id.live_web)
    public WebView live_web; // 直播介绍h5页面
    @ViewInject(R.id.full_layout_bottom)
    public LinearLayout full_layout_bottom;
    @ViewInject(R.id.current)
    public TextView current;
    @ViewInject(R.id.full_current)
    public TextView full_current;
    @ViewInject(R.id.url_tv)
    public TextView url_tv;
    /**
     * Containers whose touches bring the controls back and schedule hiding them; full_rl is GONE
     * except in full-screen mode.
     */
    @ViewInject(R.id.rl)
    public RelativeLayout rl;
    @ViewInject(R.id.full_rl)
    public RelativeLayout full_rl;
    /**
     * mPlayer renders to surfaceView and mFullPlayer to full_surfaceView; the switch handlers stop
     * one before starting the other, so only one plays the stream at a time.
     */
    private AliVcMediaPlayer mPlayer;
    private AliVcMediaPlayer mFullPlayer;
    /**
     * Stays null unless the videoUrl extra is non-empty; the start-button handlers check it and
     * show a toast instead of playing.
     */
    private String mUrl;
    private String proid; // 产品id
    private String liveName;//直播名字
    private String abstractText; // 摘要
    /**
     * State codes: video_state only ever holds VIDEO_STATAR or VIDEO_STOP, and video_is_full only
     * VIDEO_FULL or VIDEO_NOFULL.
     */
    private int VIDEO_STATAR = 0;
    private int VIDEO_STOP = 1;
    private int VIDEO_REMUSE = 2;
    private int VIDEO_DESTORY = 3;
    private int VIDEO_FULL = 4;
    private int VIDEO_NOFULL = 5;

    /**
     * When button_state equals start_button, the next press plays and the icon then switches to
     * pause; pause_button means it is playing and the next press stops.
     */
    private int start_button = 0; // 播放
    private int pause_button = 1; // 暂停

    /**
     * Starts as 1 (VIDEO_STOP), so prepareData begins with the inline player stopped rather than
     * playing.
     */
    private int video_state = 1;
    /**
     * Starts as 5 (VIDEO_NOFULL), so the activity opens in inline mode.
     */
    private int video_is_full = 5;
    /**
     * Starts as 0 (start_button); one value is shared by the inline and full-screen buttons, and
     * each mode switch resets it from video_state.
     */
    private int button_state = 0;

    /**
     * Rebuilt on every tap of the title-bar share icon.
     */
    private ContentShareComments contentShareComments;// 分享弹窗
    private boolean isFirst = true;
    private static final String TAG = MyLiveUI.class.getSimpleName();
    /**
     * Null when the shareUrl extra is absent or empty; every share option passes it as the link.
     */
    private String shareUrl; // 分享的url

    /**
     * In full-screen mode, back leaves full screen, doing the same as the full_fullscreen button;
     * otherwise it closes the activity.
     */
    @Override
    protected void back() {
        if (video_is_full == VIDEO_FULL) {
            video_is_full = VIDEO_NOFULL;
            stop(mFullPlayer);
            full_rl.setVisibility(View.GONE);
            surfaceView.setVisibility(View.VISIBLE);
            full_surfaceView.setVisibility(View.INVISIBLE);

            // Presets button_state so setVideo reproduces the old state: if it was playing,
            // start_button makes setVideo replay mPlayer and show the pause icon; if stopped,
            // pause_button makes it stop mPlayer and show the play icon.
            if (video_state == VIDEO_STATAR) {
                button_state = start_button;
                setVideo();
            } else if (video_state == VIDEO_STOP) {
                button_state = pause_button;
                setVideo();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void setControlBasis() {
        Intent intent = getIntent();
        // Uses the title extra, or an empty string when it is missing or empty.
        setTitle(intent.getStringExtra("title") != null && !TextUtils.isEmpty(intent.getStringExtra("title")) ? intent.getStringExtra("title") : "");

        proid = getIntent().getStringExtra("proid");
        liveName = intent.getStringExtra("title");
        // Fixed summary text sent with every share.
        abstractText = "快来围观";
        setTitleImg(R.drawable.share);
        final RelativeLayout imgRelativeLayout = getImgRelativeLayout();
        // Each tap builds a new popup whose option clicks call the share helper with the chosen
        // platform and then dismiss it.
        imgRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentShareComments = new ContentShareComments(imgRelativeLayout, MyLiveUI.this, R.layout.mycircle_contentdetail_share);
                contentShareComments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            // 朋友圈
                            case R.id.ll_mycircle_contentdetail_pengyou:
                                // Passing this activity as the UMShareListener routes results to
                                // onResult, onError or onCancel.
                                ThreeLoginUtils.getInstance().share(MyLiveUI.this, SHARE_MEDIA.WEIXIN_CIRCLE, liveName, abstractText, shareUrl, MyLiveUI.this);
                                contentShareComments.dismiss();
                                break;
                            // 微信
                            case R.id.ll_mycircle_contentdetail_weixin:
                                ThreeLoginUtils.getInstance().share(MyLiveUI.this, SHARE_MEDIA.WEIXIN, liveName, abstractText, shareUrl, MyLiveUI.this);
                                contentShareComments.dismiss();
                                break;
                            // qq
                            case R.id.ll_mycircle_contentdetail_qq:
                                ThreeLoginUtils.getInstance().share(MyLiveUI.this, SHARE_MEDIA.QQ, liveName, abstractText, shareUrl, MyLiveUI.this);
                                contentShareComments.dismiss();
                                break;
                            // 微博
                            case R.id.ll_mycircle_contentdetail_weibo:
                                ThreeLoginUtils.getInstance().share(MyLiveUI.this, SHARE_MEDIA.SINA, liveName, abstractText, shareUrl, MyLiveUI.this);
                                contentShareComments.dismiss();
                                break;
                            // 取消
                            case R.id.ll_mycircle_contentdetail_cancle:
                                contentShareComments.dismiss();
                                break;
                            // A tap on this view also just dismisses the popup, like cancel.
                            case R.id.ll_mycircle_contentdetail_share:
                                contentShareComments.dismiss();
                                break;
                        }
                    }
                });
                contentShareComments.showAtLocation();
            }
        });

    }

    @Override
    protected void prepareData() {
        /**
         * 得到url
         */
        Intent intent = getIntent();

        // The web view is set up and loaded only when h5Url is present and non-empty.
        if (intent.getStringExtra("h5Url") != null && !TextUtils.isEmpty(intent.getStringExtra("h5Url"))) {
            setWebSetting();
            live_web.loadUrl(intent.getStringExtra("h5Url"));
        }

        if (intent.getStringExtra("imgUrl") != null && !TextUtils.isEmpty(intent.getStringExtra("imgUrl"))) {
            Glide.with(this).load(intent.getStringExtra("imgUrl")).into(default_img);
        }

        // Without a videoUrl extra mUrl stays null, and pressing play shows a toast instead.
        if (intent.getStringExtra("videoUrl") != null && !TextUtils.isEmpty(intent.getStringExtra("videoUrl"))) {
            mUrl = intent.getStringExtra("videoUrl");
        }

        if (intent.getStringExtra("shareUrl") != null && !TextUtils.isEmpty(intent.getStringExtra("shareUrl"))) {
            shareUrl = intent.getStringExtra("shareUrl");
        }

        // Puts the stream text in url_tv, which getText copies to the clipboard.
        if (intent.getStringExtra("pullStream") != null && !TextUtils.isEmpty(intent.getStringExtra("pullStream"))) {
            url_tv.setText(intent.getStringExtra("pullStream"));
        }

        /**
         * 播放视频
         */
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            // Attaches the surface to mPlayer once it exists; the null check covers a surface
            // created before its player.
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Keeps the screen awake while this surface exists.
                holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
                holder.setKeepScreenOn(true);
                if (mPlayer != null)
                    mPlayer.setVideoSurface(surfaceView.getHolder().getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Tells the player the surface size or format has changed so it can adapt its
                // rendering.
                if (mPlayer != null)
                    mPlayer.setSurfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        // Same callbacks for the full-screen surface and mFullPlayer.
        full_surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
                holder.setKeepScreenOn(true);
                if (mFullPlayer != null)
                    mFullPlayer.setVideoSurface(full_surfaceView.getHolder().getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (mFullPlayer != null)
                    mFullPlayer.setSurfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        // Both players are built only after the callbacks are registered, so a later
        // surfaceCreated finds them non-null.
        initVodPlayer(surfaceView);
        initFullVodPlayer(full_surfaceView);
        // With the initial video_state of VIDEO_STOP, this stops mPlayer; the reassignments leave
        // the state unchanged.
        if (video_state == VIDEO_STATAR) {
            replay(mPlayer);
            video_state = VIDEO_STATAR;
        } else if (video_state == VIDEO_STOP) {
            stop(mPlayer);
            video_state = VIDEO_STOP;
        }
        // All six views go through onTouch, which tells them apart by view id.
        rl.setOnTouchListener(this);
        full_rl.setOnTouchListener(this);
        start.setOnTouchListener(this);
        fullscreen.setOnTouchListener(this);
        full_start.setOnTouchListener(this);
        full_fullscreen.setOnTouchListener(this);
    }

    /**
     * Builds the inline player bound to the given surface. Each listener holds the activity
     * through a WeakReference, so the player does not keep the activity from being collected.
     */
    private void initVodPlayer(SurfaceView surfaceView) {
        mPlayer = new AliVcMediaPlayer(this, surfaceView);
        //设置准备好的监听,在这个监听里你可以准备显示播放视频
        mPlayer.setPreparedListener(new MyPreparedListener(this));
        //设置播放器开始解码一帧之后的监听
        mPlayer.setFrameInfoListener(new MyFrameInfoListener(this));
        //设置播放发生错误的监听
        mPlayer.setErrorListener(new MyErrorListener(this));
        //设置播放器播放完成的监听
        mPlayer.setCompletedListener(new MyPlayerCompletedListener(this));
        //设置在播放器seek完成后的监听
        mPlayer.setSeekCompleteListener(new MySeekCompleteListener(this));
        //设置播放器主动停止或者通过stop接口停止之后的回调
        mPlayer.setStoppedListener(new MyStoppedListener(this));
        //设置是否开启日志打印(可选接口)
        mPlayer.enableNativeLog();
    }

    /**
     * Same setup for the full-screen player. Its listeners forward to the same activity methods,
     * so those methods cannot tell which player fired.
     */
    private void initFullVodPlayer(SurfaceView surfaceView) {
        mFullPlayer = new AliVcMediaPlayer(this, surfaceView);
        //设置准备好的监听,在这个监听里你可以准备显示播放视频
        mFullPlayer.setPreparedListener(new MyPreparedListener(this));
        //设置播放器开始解码一帧之后的监听
        mFullPlayer.setFrameInfoListener(new MyFrameInfoListener(this));
        //设置播放发生错误的监听
        mFullPlayer.setErrorListener(new MyErrorListener(this));
        //设置播放器播放完成的监听
        mFullPlayer.setCompletedListener(new MyPlayerCompletedListener(this));
        //设置在播放器seek完成后的监听
        mFullPlayer.setSeekCompleteListener(new MySeekCompleteListener(this));
        //设置播放器主动停止或者通过stop接口停止之后的回调
        mFullPlayer.setStoppedListener(new MyStoppedListener(this));
        //设置是否开启日志打印(可选接口)
        mFullPlayer.enableNativeLog();
    }


    /**
     * Shows the inline controls, then toggles on button_state: if it is start_button, it replays
     * mPlayer and flips to pause_button; if it is pause_button, it stops mPlayer and flips back.
     * video_state records the result.
     */
    public void setVideo() {
        start.setVisibility(View.VISIBLE);
        layout_bottom.setVisibility(View.VISIBLE);
        if (button_state == start_button) { // 播放
            replay(mPlayer);
            video_state = VIDEO_STATAR;
            start.setImageResource(R.drawable.jc_click_pause_selector);
            button_state = pause_button;

        } else if (button_state == pause_button) { // 暂停
            stop(mPlayer);
            video_state = VIDEO_STOP;
            start.setImageResource(R.drawable.jc_click_play_selector);
            button_state = start_button;
        }
    }

    /**
     * Full-screen twin of setVideo, toggling mFullPlayer and the full_start icon with the same
     * shared button_state.
     */
    public void setFullVideo() {
        full_start.setVisibility(View.VISIBLE);
        full_layout_bottom.setVisibility(View.VISIBLE);
        if (button_state == start_button) { // 播放
            replay(mFullPlayer);
            video_state = VIDEO_STATAR;
            full_start.setImageResource(R.drawable.jc_click_pause_selector);
            button_state = pause_button;

        } else if (button_state == pause_button) { // 暂停
            stop(mFullPlayer);
            video_state = VIDEO_STOP;
            full_start.setImageResource(R.drawable.jc_click_play_selector);
            button_state = start_button;
        }
    }

    /**
     * 点击复制
     */
    @OnClick(R.id.copy)
    public void getText(View v) {
        // Copies the trimmed url_tv text as plain text under the label "Label", then shows a
        // confirmation toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData mClipData = ClipData.newPlainText("Label", url_tv.getText().toString().trim());
        cm.setPrimaryClip(mClipData);
        makeText("复制成功");
    }

    /**
     * Handles only ACTION_DOWN, checking the view id: the start buttons toggle play, the
     * fullscreen buttons switch players, and the containers show the controls and schedule hiding
     * them.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Plays or stops only when mUrl is set; the first successful press also hides the
                // poster image for good.
                if (v.getId() == R.id.start) {
                    if (mUrl != null && !TextUtils.isEmpty(mUrl)) {
                        start.setVisibility(View.VISIBLE);
                        default_img.setVisibility(View.GONE);
                        if (button_state == start_button) { // 播放
                            replay(mPlayer);
                            video_state = VIDEO_STATAR;
                            start.setImageResource(R.drawable.jc_click_pause_selector);
                            button_state = pause_button;

                        } else if (button_state == pause_button) { // 暂停
                            stop(mPlayer);
                            video_state = VIDEO_STOP;
                            start.setImageResource(R.drawable.jc_click_play_selector);
                            button_state = start_button;
                        }
                    } else {
                        makeText("暂无直播");
                    }
                } else if (v.getId() == R.id.fullscreen) { // 全屏
                    // Entering full screen stops the inline player and shows full_rl; INVISIBLE
                    // keeps the inline surface's layout space.
                    video_is_full = VIDEO_FULL;
                    stop(mPlayer);
                    full_rl.setVisibility(View.VISIBLE);
                    surfaceView.setVisibility(View.INVISIBLE);
                    full_surfaceView.setVisibility(View.VISIBLE);
                    // Carries the inline state over: playing leads setFullVideo to replay
                    // mFullPlayer, and stopped leads it to stop it.
                    if (video_state == VIDEO_STATAR) {
                        button_state = start_button;
                        setFullVideo();
                    } else if (video_state == VIDEO_STOP) {
                        button_state = pause_button;
                        setFullVideo();
                    }
                } else if (v.getId() == R.id.full_start) {
                    // Same toggle as the inline start button, applied to mFullPlayer; the poster
                    // is not touched here.
                    if (mUrl != null && !TextUtils.isEmpty(mUrl)) {
                        full_start.setVisibility(View.VISIBLE);
                        if (button_state == start_button) { // 播放
                            replay(mFullPlayer);
                            video_state = VIDEO_STATAR;
                            full_start.setImageResource(R.drawable.jc_click_pause_selector);
                            button_state = pause_button;

                        } else if (button_state == pause_button) { // 暂停
                            stop(mFullPlayer);
                            video_state = VIDEO_STOP;
                            full_start.setImageResource(R.drawable.jc_click_play_selector);
                            button_state = start_button;
                        }
                    } else {
                        makeText("暂无直播");
                    }
                } else if (v.getId() == R.id.full_fullscreen) {
                    // Leaving full screen stops mFullPlayer, hides full_rl and restores the inline
                    // state through setVideo, the same way back() does.
                    video_is_full = VIDEO_NOFULL;
                    stop(mFullPlayer);
                    full_rl.setVisibility(View.GONE);
                    surfaceView.setVisibility(View.VISIBLE);
                    full_surfaceView.setVisibility(View.INVISIBLE);

                    if (video_state == VIDEO_STATAR) {
                        button_state = start_button;
                        setVideo();
                    } else if (video_state == VIDEO_STOP) {
                        button_state = pause_button;
                        setVideo();
                    }
                } else if (v.getId() == R.id.full_rl) {
                    // Hit-tests the raw screen touch against full_start's on-screen rectangle;
                    // touches that land on the button itself are left alone here.
                    View rlView = full_start;
                    int lastX = (int) event.getRawX();
                    int lastY = (int) event.getRawY();
                    int[] location3 = new int[2];
                    rlView.getLocationOnScreen(location3);
                    int startX = location3[0];
                    int startY = location3[1];
                    // The width and height come from the layout bounds, so MaxX and MaxY mark the
                    // button's far corner on screen.
                    int lengthX = (rlView.getRight() - rlView.getLeft());
                    int lengthY = (rlView.getBottom() - rlView.getTop());

                    int MaxX = startX + lengthX;
                    int MaxY = startY + lengthY;
                    // Example: button at (100,200) and 60×60 gives MaxX 160 and MaxY 260; a touch
                    // at (130,230) does nothing, while (300,230) shows the controls.
                    if (lastX >= startX && lastX <= MaxX && lastY >= startY && lastY <= MaxY) {

                    } else { // 不在按钮范围之内
                        full_start.setVisibility(View.VISIBLE);
                        full_layout_bottom.setVisibility(View.VISIBLE);

                        // Each outside touch posts its own hide after 3000 ms on the UI thread's
                        // looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Hides the controls only if playing when the delay ends; when
                                // stopped they stay visible.
                                if (button_state == pause_button) {
                                    full_start.setVisibility(View.INVISIBLE);
                                    full_layout_bottom.setVisibility(View.INVISIBLE);
                                }
                            }
                        }, 3000);
                    }
                } else if (v.getId() == R.id.rl) {
                    // Inline version of the same hit test, using the start button and
                    // layout_bottom.
                    View rlView = start;
                    int lastX = (int) event.getRawX();
                    int lastY = (int) event.getRawY();
                    int[] location3 = new int[2];
                    rlView.getLocationOnScreen(location3);
                    int startX = location3[0];
                    int startY = location3[1];
                    int lengthX = (rlView.getRight() - rlView.getLeft());
                    int lengthY = (rlView.getBottom() - rlView.getTop());

                    int MaxX = startX + lengthX;
                    int MaxY = startY + lengthY;
                    if (lastX >= startX && lastX <= MaxX && lastY >= startY && lastY <= MaxY) {

                    } else { // 不在按钮范围之内
                        start.setVisibility(View.VISIBLE);
                        layout_bottom.setVisibility(View.VISIBLE);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (button_state == pause_button) {
                                    start.setVisibility(View.INVISIBLE);
                                    layout_bottom.setVisibility(View.INVISIBLE);
                                }
                            }
                        }, 3000);
                    }
                }
                break;
        }
        // Returning false leaves the event unconsumed, so it can also reach other listeners in the
        // view hierarchy.
        return false;
    }

    /**
     * 设置h5网页
     */
    private void setWebSetting() {
        // Enables JavaScript, DOM storage, default caching, zoom and a wide viewport with overview
        // mode, so the intro page loads fitted to the screen width.
        WebSettings webSettings = live_web.getSettings();
        webSettings.setJavaScriptEnabled(true);// 支持js
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持文件读取
        webSettings.setAllowFileAccess(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Color 0 is fully transparent, so the layout behind the page shows through; the view is
        // made visible only here, once h5Url exists.
        live_web.setBackgroundColor(0);
        live_web.setVisibility(View.VISIBLE);
        webSettings.setAppCacheEnabled(true);// 设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 根据cache-control决定是否从网络上取数据。

        webSettings.setDomStorageEnabled(true);// 设置DOM storage缓存
        // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
    }

    /**
     * Forwards the player's frame-decoded callback to the activity if it is still reachable
     * through the weak reference.
     */
    private static class MyFrameInfoListener implements MediaPlayer.MediaPlayerFrameInfoListener {
        private WeakReference<MyLiveUI> activityWeakReference;

        public MyFrameInfoListener(MyLiveUI activity) {
            activityWeakReference = new WeakReference<MyLiveUI>(activity);
        }

        @Override
        public void onFrameInfoListener() {
            MyLiveUI activity = activityWeakReference.get();
            if (activity != null) {
                activity.onFrameInfoListener();
            }
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Share succeeded.
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // String.valueOf turns a null message into the text "null" instead of passing null to the
        // log call.
        Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
        Log.e("myLive", String.valueOf(throwable.getMessage()));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Share cancelled by the user.
        Toast.makeText(this, "取消分享", Toast.LENGTH_SHORT).show();
    }

    /**
     * Forwards playback completion to the activity through a weak reference.
     */
    private static class MyPlayerCompletedListener implements MediaPlayer.MediaPlayerCompletedListener {
        private WeakReference<MyLiveUI> activityWeakReference;

        public MyPlayerCompletedListener(MyLiveUI activity) {
            activityWeakReference = new WeakReference<MyLiveUI>(activity);
        }

        @Override
        public void onCompleted() {
            MyLiveUI activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompleted();
            }
        }
    }

    /**
     * Forwards seek completion to the activity through a weak reference.
     */
    private static class MySeekCompleteListener implements MediaPlayer.MediaPlayerSeekCompleteListener {
        private WeakReference<MyLiveUI> activityWeakReference;

        public MySeekCompleteListener(MyLiveUI activity) {
            activityWeakReference = new WeakReference<MyLiveUI>(activity);
        }

        @Override
        public void onSeekCompleted() {
            MyLiveUI activity = activityWeakReference.get();
            if (activity != null) {
                activity.onSeekCompleted();
            }
        }
    }

    /**
     * Forwards the stopped callback to the activity through a weak reference.
     */
    private static class MyStoppedListener implements MediaPlayer.MediaPlayerStoppedListener {
        private WeakReference<MyLiveUI> activityWeakReference;

        public MyStoppedListener(MyLiveUI activity) {
            activityWeakReference = new WeakReference<MyLiveUI>(activity);
        }

        @Override
        public void onStopped() {
            MyLiveUI activity = activityWeakReference.get();
            if (activity != null) {
                activity.onStopped();
            }
        }
    }

    /**
     * Forwards the prepared callback to the activity through a weak reference.
     */
    private static class MyPreparedListener implements MediaPlayer.MediaPlayerPreparedListener {

        private WeakReference<MyLiveUI> activityWeakReference;

        public MyPreparedListener(MyLiveUI activity) {
            activityWeakReference = new WeakReference<MyLiveUI>(activity);
        }

        @Override
        public void onPrepared() {
            MyLiveUI activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    /**
     * Forwards error code and message to the activity through a weak reference.
     */
    private static class MyErrorListener implements MediaPlayer.MediaPlayerErrorListener {
        private WeakReference<MyLiveUI> activityWeakReference;

        public MyErrorListener(MyLiveUI activity) {
            activityWeakReference = new WeakReference<MyLiveUI>(activity);
        }

        @Override
        public void onError(int i, String s) {
            MyLiveUI activity = activityWeakReference.get();
            if (activity != null) {
                activity.onError(i, s);
            }
        }
    }

    /**
     * 出现错误
     */
    private void onError(int i, String s) {

    }

    @Override
    public void onLoadOver() {

    }


    void onPrepared() {

    }

    void onStopped() {

    }

    void onSeekCompleted() {

    }

    private void onCompleted() {
        Log.d(TAG, "onCompleted--- ");
    }

    /**
     * Reads mPlayer's debug map even when mFullPlayer raised the callback. Each stage time is
     * shifted by the create_player time: for example "12.7" gives createPts 12, and find-stream
     * "30.9" gives findPts 30+12=42.
     */
    private void onFrameInfoListener() {
        Map<String, String> debugInfo = mPlayer.getAllDebugInfo();
        long createPts = 0;
        if (debugInfo.get("create_player") != null) {
            String time = debugInfo.get("create_player");
            // Parses as a double and truncates toward zero; a non-numeric value throws
            // NumberFormatException out of this callback.
            createPts = (long) (Double.parseDouble(time));
        }
        if (debugInfo.get("open-url") != null) {
            String time = debugInfo.get("open-url");
            long openPts = (long) (Double.parseDouble(time)) + createPts;

        }
        if (debugInfo.get("find-stream") != null) {
            String time = debugInfo.get("find-stream");
            Log.d(TAG + "lfj0914", "find-Stream time =" + time + " , createpts = " + createPts);
            long findPts = (long) (Double.parseDouble(time)) + createPts;

        }
        if (debugInfo.get("open-stream") != null) {
            String time = debugInfo.get("open-stream");
            Log.d(TAG + "lfj0914", "open-Stream time =" + time + " , createpts = " + createPts);
            long openPts = (long) (Double.parseDouble(time)) + createPts;

        }
    }

    /**
     * Loads mUrl and starts playback; a null player is ignored.
     */
    private void start(AliVcMediaPlayer myPlayer) {
        if (myPlayer != null)
            myPlayer.prepareAndPlay(mUrl);
    }

    private void pause(AliVcMediaPlayer myPlayer) {
        if (myPlayer != null)
            myPlayer.pause();
    }

    private void stop(AliVcMediaPlayer myPlayer) {
        if (myPlayer != null)
            myPlayer.stop();
    }

    /**
     * Calls play only when the player is not already playing, so it continues from a pause.
     */
    private void resume(AliVcMediaPlayer myPlayer) {
        if (myPlayer != null && !myPlayer.isPlaying())
            myPlayer.play();
    }

    /**
     * Stops before releasing the player, which must not be used afterwards.
     */
    private void destroy(AliVcMediaPlayer myPlayer) {
        if (myPlayer != null) {
            myPlayer.stop();
            myPlayer.destroy();
        }
    }

    /**
     * Every play press goes through a stop, then prepareAndPlay, so the stream is reopened from
     * the start instead of resumed.
     */
    private void replay(AliVcMediaPlayer myPlayer) {
        stop(myPlayer);
        start(myPlayer);
    }

    /**
     * Always resumes the inline player; the full-screen player resumes only when in full-screen
     * mode with the state marked as playing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resume(mPlayer);
        if (video_is_full == VIDEO_FULL && video_state == VIDEO_STATAR) {
            resume(mFullPlayer);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        savePlayerState();
    }

    /**
     * Pauses whichever players are playing when the activity is no longer visible; onResume later
     * calls play on them again.
     */
    private void savePlayerState() {
        if (mPlayer.isPlaying()) {
            pause(mPlayer);
        }
        if (mFullPlayer != null && mFullPlayer.isPlaying()) {
            pause(mFullPlayer);
        }
    }

    /**
     * Stops and destroys both players before the base class tears the activity down.
     */
    @Override
    protected void onDestroy() {
        stop(mPlayer);
        stop(mFullPlayer);
        destroy(mPlayer);
        destroy(mFullPlayer);
        super.onDestroy();
    }

}
