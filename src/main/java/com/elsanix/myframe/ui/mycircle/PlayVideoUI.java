package com.elsanix.myframe.ui.mycircle;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.BaseUI;

/**
 * 播放帖子的视频（extra path：视频地址）
 */
@ContentView(R.layout.play_video)
public class PlayVideoUI extends BaseUI {

	@ViewInject(R.id.vv_play_video)
	private VideoView vv_play_video;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("视频");
	}

	@Override
	protected void prepareData() {
		vv_play_video.setMediaController(new MediaController(this));
		vv_play_video.setVideoURI(Uri.parse(getIntent().getStringExtra("path")));
		vv_play_video.start();
	}

	@Override
	public void onLoadOver() {
	}
}
