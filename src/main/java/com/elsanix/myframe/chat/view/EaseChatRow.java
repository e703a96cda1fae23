package com.elsanix.myframe.chat.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.elsanix.myframe.R;
import com.elsanix.myframe.chat.utils.EaseSmileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天的一行：发出的在右，收到的在左；文字（含表情）、图片或语音（点击播放）
 */
public class EaseChatRow extends LinearLayout {

	private TextView timestamp;
	private TextView tv_userid;
	private TextView tv_chatcontent;
	private ImageView iv_chatimage;

	public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context);
		LayoutInflater.from(context).inflate(message.direct() == EMMessage.Direct.SEND
				? R.layout.ease_row_sent_message : R.layout.ease_row_received_message, this);
		timestamp = (TextView) findViewById(R.id.timestamp);
		tv_userid = (TextView) findViewById(R.id.tv_userid);
		tv_chatcontent = (TextView) findViewById(R.id.tv_chatcontent);
		iv_chatimage = (ImageView) findViewById(R.id.iv_chatimage);
	}

	public void setUpView(EMMessage message, String name) {
		timestamp.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(message.getMsgTime())));
		tv_userid.setText(name);
		if (message.getType() == EMMessage.Type.IMAGE) {
			EMImageMessageBody body = (EMImageMessageBody) message.getBody();
			tv_chatcontent.setVisibility(View.GONE);
			iv_chatimage.setVisibility(View.VISIBLE);
			if (isHere(body))
				Glide.with(getContext()).load(new File(body.getLocalUrl())).into(iv_chatimage);
			else
				Glide.with(getContext()).load(body.getRemoteUrl()).placeholder(R.drawable.default_img1).into(iv_chatimage);
		} else if (message.getType() == EMMessage.Type.VOICE) {
			final EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
			iv_chatimage.setVisibility(View.GONE);
			tv_chatcontent.setVisibility(View.VISIBLE);
			tv_chatcontent.setText(body.getLength() + "″");
			tv_chatcontent.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					play(isHere(body) ? body.getLocalUrl() : body.getRemoteUrl());
				}
			});
		} else {
			iv_chatimage.setVisibility(View.GONE);
			tv_chatcontent.setVisibility(View.VISIBLE);
			tv_chatcontent.setOnClickListener(null);
			tv_chatcontent.setText(EaseSmileUtils.getSmiledText(getContext(),
					((EMTextMessageBody) message.getBody()).getMessage()));
		}
	}

	/**
	 * 消息的文件还在本机（发出的图片、语音）
	 */
	private static boolean isHere(EMFileMessageBody body) {
		return body.getLocalUrl() != null && new File(body.getLocalUrl()).exists();
	}

	/**
	 * 播放语音：本地文件或服务器地址，放完即释放
	 */
	private void play(String path) {
		MediaPlayer player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		try {
			player.setDataSource(path);
			player.prepareAsync();
		} catch (IOException e) {
			player.release();
			Toast.makeText(getContext(), "播放失败", Toast.LENGTH_SHORT).show();
		}
	}
}
