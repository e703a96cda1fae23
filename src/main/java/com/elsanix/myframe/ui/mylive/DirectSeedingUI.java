package com.elsanix.myframe.ui.mylive;

import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.alivc.live.pusher.AlivcLivePusher;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.BaseUI;

/**
 * 开启直播：摄像头的画面推到行程的直播流
 */
@ContentView(R.layout.activity_direct_seeding)
public class DirectSeedingUI extends BaseUI {

	@ViewInject(R.id.seeding_preview)
	private SurfaceView seeding_preview;
	@ViewInject(R.id.seeding_url)
	private TextView seeding_url;
	@ViewInject(R.id.seeding_button)
	private TextView seeding_button;

	private AlivcLivePusher pusher;
	private String pullStream;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		String title = getIntent().getStringExtra("title");
		setTitle(TextUtils.isEmpty(title) ? "直播" : title);
		pullStream = getIntent().getStringExtra("pullStream");
	}

	@Override
	protected void prepareData() {
		seeding_url.setText(pullStream);
		pusher = new AlivcLivePusher();
		pusher.init(this);
		pusher.startPreview(seeding_preview);
	}

	@Override
	public void onLoadOver() {

	}

	@OnClick(R.id.seeding_button)
	public void toSeeding(View view) {
		if (pusher.isPushing()) {
			pusher.stopPush();
			seeding_button.setText("开始直播");
			makeText("直播已结束");
		} else if (TextUtils.isEmpty(pullStream)) {
			makeText("无法开启直播");
		} else {
			pusher.startPush(pullStream);
			seeding_button.setText("结束直播");
			makeText("直播已开始");
		}
	}

	@Override
	protected void onDestroy() {
		pusher.stopPush();
		pusher.stopPreview();
		pusher.destroy();
		super.onDestroy();
	}
}
