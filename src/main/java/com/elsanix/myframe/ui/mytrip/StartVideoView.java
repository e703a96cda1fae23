/*
 * Plays the video whose path or URL arrives in the "videoPath" intent extra. Playback starts as
 * soon as the screen is prepared, and the screen closes itself when playback ends.
 */
package com.elsanix.myframe.ui.mytrip;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.BaseUI;

/**
 * 播放视频
 * 
 */
@ContentView(R.layout.videoview)
public class StartVideoView extends BaseUI {

	@ViewInject(R.id.back)
	private RelativeLayout back;// 返回

	@ViewInject(R.id.videoView1)
	private VideoView videoView1;// 视频播放

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("");
	}

	@Override
	protected void prepareData() {
		String string = getIntent().getStringExtra("videoPath");
		// Without a path the screen stays open with nothing playing.
		if (!TextUtils.isEmpty(string)) {
			Uri parse = Uri.parse(string);
			// The media controller gives play, pause and seek controls over the video.
			videoView1.setMediaController(new MediaController(this));
			videoView1.setOnCompletionListener(new MyPlayerOnCompletionListener());
			videoView1.setVideoURI(parse);
			videoView1.start();
		}
	}

	@Override
	public void onLoadOver() {

	}

	/**
	 * 播放完成
	 */
	class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
		@Override
		public void onCompletion(MediaPlayer mp) {
			StartVideoView.this.finish();
			// Called after finish() so the closing screen uses the slide-out-right and
			// slide-in-left animations.
			overridePendingTransition(android.R.anim.slide_out_right, android.R.anim.slide_in_left);
		}
	}

	@OnClick(R.id.back)
	private void test(View v) {

	}
}
