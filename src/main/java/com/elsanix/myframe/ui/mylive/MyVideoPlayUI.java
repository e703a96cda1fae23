package com.elsanix.myframe.ui.mylive;

import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.alivc.player.AliVcMediaPlayer;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.LiveUIBean;
import com.elsanix.myframe.ui.BaseUI;

/**
 * 录播：播放行程直播的录像
 */
@ContentView(R.layout.activity_video_play)
public class MyVideoPlayUI extends BaseUI implements MyLiveUIP.MyLiveUIPFace {

	@ViewInject(R.id.video_play_surface)
	private SurfaceView video_play_surface;
	@ViewInject(R.id.video_play_img)
	private ImageView video_play_img;

	private AliVcMediaPlayer player;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("录播");
	}

	@Override
	protected void prepareData() {
		player = new AliVcMediaPlayer(this, video_play_surface);
		video_play_surface.getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				player.setVideoSurface(holder.getSurface());
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
				player.setSurfaceChanged();
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
			}
		});
		new MyLiveUIP(this, this).getContent(getIntent().getStringExtra("routeId"));
	}

	@Override
	public void onLoadOver() {

	}

	@Override
	public void getContent(LiveUIBean liveUIBean) {
		LiveUIBean.DataBean data = liveUIBean.getData();
		if (!TextUtils.isEmpty(data.getImgUrl())) {
			Glide.with(this).load(data.getImgUrl()).into(video_play_img);
		}
		if (TextUtils.isEmpty(data.getRecordUrl())) {
			makeText("暂无录播");
		} else {
			player.prepareAndPlay(data.getRecordUrl());
		}
	}

	@Override
	protected void onPause() {
		player.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		player.play();
	}

	@Override
	protected void onDestroy() {
		player.stop();
		player.destroy();
		super.onDestroy();
	}
}
