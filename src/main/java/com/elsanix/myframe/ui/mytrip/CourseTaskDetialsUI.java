/*
 * Screen that shows one course task for a spot on a trip and lets the user submit that task.
 * prepareData reads the spot id, trip id and completion flag from the launching intent and asks
 * CourseTaskDetialsUIP for the task. The presenter calls back getMyTripList, which fills in the
 * name, safety note, HTML remark and video image and prepares a MediaPlayer with the voice URL.
 * Tapping the voice row toggles play and pause, the start icon opens StartVideoView with the video
 * URL, and the submit button sends the task through the presenter. The player is paused in onPause
 * and stopped and released on back or destroy.
 */
package com.elsanix.myframe.ui.mytrip;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mytripbean.TripCourseTaskedBean;
import com.elsanix.myframe.ui.BaseUI;

import java.io.IOException;

@ContentView(R.layout.mytrip_coursetask_detials)
public class CourseTaskDetialsUI extends BaseUI implements CourseTaskDetialsUIP.CourseTaskDetialsUIface {
    @ViewInject(R.id.tv_coursesName)
    private TextView tv_coursesName;
    @ViewInject(R.id.tv_safeNote)
    private TextView tv_safeNote;
    @ViewInject(R.id.wv_show)
    private WebView wv_show;
    @ViewInject(R.id.iv_video_img)
    private ImageView iv_video_img;
    @ViewInject(R.id.iv_satrt)
    private ImageView iv_satrt;
    @ViewInject(R.id.iv_zhankai)
    private ImageView iv_zhankai;
    @ViewInject(R.id.back)
    private RelativeLayout back;
    /**
     * 提交任务
     */
    @ViewInject(R.id.tv_home_course_ok)
    private TextView tv_home_course_ok;
    @ViewInject(R.id.rl_voice)
    private RelativeLayout rl_voice;
    @ViewInject(R.id.iv_show_red)
    private ImageView iv_show_red;

    private boolean isExpend = false;
    private String getSpotsId, getTripId;
    private TripCourseTaskedBean tripCourseTaskedBeans;
    private CourseTaskDetialsUIP courseTaskDetialsUIP;
    /**
     * Created in prepareData but given a source only when a voice URL arrives; it is set to null
     * after release, which is why onPause and onDestroy check for null.
     */
    private MediaPlayer mMediaPlayer = null;
    /**
     * Records what the next tap on the voice row does: PAUSE means the next tap starts playback.
     */
    private PlayType type = PlayType.PAUSE;
    /**
     * Completion flag from the intent: "0" shows the submit button, "1" hides it, and any other
     * value leaves the layout default.
     */
    private String spotsComplete;

    public enum PlayType {
        PLAY, PAUSE
    }


    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("课程任务");

    }

    @Override
    protected void prepareData() {
        courseTaskDetialsUIP = new CourseTaskDetialsUIP(this, getActivity());
        //创建MediaPlayer
        mMediaPlayer = new MediaPlayer();
        // Normal mode with the speakerphone on sends the voice clip to the loudspeaker rather than
        // the earpiece.
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am.setMode(AudioManager.MODE_NORMAL);
        am.setSpeakerphoneOn(true);
        Intent intent = getIntent();
        getSpotsId = intent.getStringExtra("getSpotsId");
        getTripId = intent.getStringExtra("getTripId");
        spotsComplete = intent.getStringExtra("spotsComplete");
        // The task request goes out before the submit button's visibility is set; the reply
        // arrives later through getMyTripList.
        courseTaskDetialsUIP.getTripCourseTasked(getSpotsId, getTripId);
        if ("0".equals(spotsComplete)) {
            tv_home_course_ok.setVisibility(View.VISIBLE);
        } else if ("1".equals(spotsComplete)) {
            tv_home_course_ok.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadOver() {

    }

    /**
     * 播放视频
     */
    @OnClick(R.id.iv_satrt)
    private void getVideoStart(View view) {
        Intent intent = new Intent(this, StartVideoView.class);
        // If the task has not loaded yet or has no video URL, only a toast is shown and the video
        // screen is not started.
        if (tripCourseTaskedBeans == null || TextUtils.isEmpty(tripCourseTaskedBeans.getVideoUrl())) {
            makeText("暂无视频");
        } else {
            intent.putExtra("videoPath", tripCourseTaskedBeans.getVideoUrl());
            startActivity(intent);
            overridePendingTransition(android.R.anim.slide_out_right, android.R.anim.slide_in_left);
        }
    }

    @Override
    public void getMyTripList(TripCourseTaskedBean tripCourseTaskedBean) {
        tripCourseTaskedBeans = tripCourseTaskedBean;
        // A task without a voice URL hides the voice row, so it cannot be tapped to start
        // playback.
        if (TextUtils.isEmpty(tripCourseTaskedBeans.getVoice())) {
            rl_voice.setVisibility(View.GONE);
        }
        if (tripCourseTaskedBean != null) {
            if (!TextUtils.isEmpty(tripCourseTaskedBean.getCoursesName())) {
                tv_coursesName.setText(tripCourseTaskedBean.getCoursesName());
            }
            // The safety note is HTML, so the converted styled text is what gets checked and
            // displayed.
            if (!TextUtils.isEmpty(Html.fromHtml(tripCourseTaskedBean.getSafeNote()))) {
                tv_safeNote.setText(Html.fromHtml(tripCourseTaskedBean.getSafeNote()));
            }
            if (!TextUtils.isEmpty(tripCourseTaskedBean.getRemark())) {
                // The remark is loaded as inline HTML with a null base URL and shown at a smaller
                // text size.
                wv_show.loadDataWithBaseURL(null, tripCourseTaskedBean.getRemark(), "text/html", "utf-8", null);
                wv_show.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
            }
            if (!TextUtils.isEmpty(tripCourseTaskedBean.getVideoImg())) {
                // Image paths from the server are relative, so the image host string resource is
                // put in front of them.
                Glide.with(getActivity()).load(getActivity().getResources().getString(R.string.service_host_image) + tripCourseTaskedBean.getVideoImg()).into(iv_video_img).getRequest();
            }
        }
        if (!TextUtils.isEmpty(tripCourseTaskedBean.getVoice())) {
            //设置音频文件的位置
            try {
                // The player is prepared synchronously here so it is ready when the voice row is
                // tapped; an IOException is only printed and leaves the player without a usable
                // source.
                mMediaPlayer.setDataSource(tripCourseTaskedBean.getVoice());
                //准备播放
                mMediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    @OnClick(R.id.tv_home_course_ok)
    private void getCourse(View view) {
        // Submits the same spot and trip ids the screen was opened with; the presenter closes this
        // screen on success.
        courseTaskDetialsUIP.getCourseDetials(getSpotsId, getTripId);
    }

    /**
     * 点击播放语音
     *
     * @param view
     */
    @OnClick(R.id.rl_voice)
    private void getVicoe(View view) {
        // Starting playback also hides the red marker, and pausing does not bring it back.
        if (type == PlayType.PAUSE) {
            type = PlayType.PLAY;
            mMediaPlayer.start();
            iv_show_red.setVisibility(View.GONE);
        } else {
            type = PlayType.PAUSE;
            mMediaPlayer.pause();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and resets the state, so the next tap on the voice
        // row starts it again.
        type = PlayType.PAUSE;
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Releasing frees the player's resources, and nulling the field makes later null checks
        // skip it.
        if (mMediaPlayer != null) {
            type = PlayType.PAUSE;
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Rewinds and stops the player, then prepares it again, because a stopped MediaPlayer must be
     * prepared before start can be called.
     */
    private void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(0);
            mMediaPlayer.stop();
            type = PlayType.PAUSE;
            try {
                mMediaPlayer.prepare();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }//在播放前调用这个方法准备
        }
    }


    private void pause() {
        // Pauses only while playing and keeps type in step, so the next voice-row tap starts
        // playback.
        if (mMediaPlayer.isPlaying() && mMediaPlayer != null) {
            mMediaPlayer.pause();
            type = PlayType.PAUSE;
        }
    }

    @Override
    public void onBackPressed() {
        // Only a playing player is stopped and released here; an idle one is left for onDestroy to
        // release.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onBackPressed();
    }
}
