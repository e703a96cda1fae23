package com.elsanix.myframe.ui.myfriends;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.myframe.R;
import com.elsanix.myframe.chat.domain.EaseEmojicon;
import com.elsanix.myframe.chat.view.EaseChatRow;
import com.elsanix.myframe.chat.view.EaseCustomChatRowProvider;
import com.elsanix.myframe.chat.view.MessageChatMenu;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.utils.ChatUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

/**
 * 聊天：单聊（userId 为对方环信ID）或群聊（chatType 2，userId 为群环信ID）
 */
@ContentView(R.layout.chat_detial)
public class ChatDetialUI extends BaseUI implements MessageChatMenu.ChatInputMenuListener {

	private static final int REQUEST_PICTURE = 1;
	private static final int REQUEST_CAMERA = 2;
	private static final int REQUEST_GROUP = 3;

	@ViewInject(R.id.lv_chat_detial)
	private ListView lv_chat_detial;
	@ViewInject(R.id.chat_menu)
	private MessageChatMenu chat_menu;

	private String toChatUsername;
	private boolean isGroup;
	private List<EMMessage> messages = new ArrayList<EMMessage>();
	private MessageAdapter adapter;
	private MediaRecorder recorder;
	private File voiceFile;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		toChatUsername = getIntent().getStringExtra("userId");
		isGroup = getIntent().getIntExtra("chatType", 1) == 2;
		String title = getIntent().getStringExtra("targetusername");
		setTitle(TextUtils.isEmpty(title) ? getIntent().getStringExtra("username") : title);
		if (isGroup && getIntent().hasExtra("group"))
			rightVisible("群资料");
		adapter = new MessageAdapter(new ChatRowProvider());
		lv_chat_detial.setAdapter(adapter);
		chat_menu.init(null);
		chat_menu.setChatInputMenuListener(this);
	}

	@Override
	protected void prepareData() {
		ChatUtils.getInstance().login();
		loadMessages();
	}

	@Override
	public void onLoadOver() {

	}

	/**
	 * 从聊天服务取本会话的消息，并标为已读
	 */
	private void loadMessages() {
		EMClient.getInstance().chatManager().loadAllConversations();
		EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
		messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
		if (conversation != null && conversation.getUnreadMsgCount() > 0)
			conversation.markAllMessagesAsRead();
		adapter.notifyDataSetChanged();
		lv_chat_detial.setSelection(messages.size() - 1);
	}

	private void sendMessage(EMMessage message) {
		if (isGroup)
			message.setChatType(EMMessage.ChatType.GroupChat);
		message.setMessageStatusCallback(new EMCallBack() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(int code, String error) {
				makeText("发送失败：" + error);
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		EMClient.getInstance().chatManager().sendMessage(message);
		loadMessages();
	}

	/**
	 * 群资料（MyGroupUI 带来的群）
	 */
	@OnClick(R.id.ll_right)
	private void groupCard(View v) {
		Intent intent = new Intent(this, GroupUI.class);
		intent.putExtra("group", getIntent().getSerializableExtra("group"));
		startActivityForResult(intent, REQUEST_GROUP);
	}

	@Override
	public void onSendMessage(String content) {
		if (TextUtils.isEmpty(content.trim()))
			return;
		sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
	}

	@Override
	public void onBigExpressionClicked(EaseEmojicon emojicon) {
		sendMessage(EMMessage.createTxtSendMessage(emojicon.getEmojiText(), toChatUsername));
	}

	@Override
	public void onPressTakePicture() {
		PhotoPicker.builder().setPhotoCount(1).setShowCamera(false).start(this, REQUEST_PICTURE);
	}

	@Override
	public void onPressTakeCamera() {
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
	}

	/**
	 * 按住录音，松开发送语音（时长为按住的秒数）
	 */
	@Override
	public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			voiceFile = new File(getCacheDir(), "voice" + System.currentTimeMillis() + ".amr");
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(voiceFile.getPath());
			try {
				recorder.prepare();
				recorder.start();
			} catch (IOException e) {
				recorder.release();
				recorder = null;
				makeText("录音失败");
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP && recorder != null) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				recorder.release();
				recorder = null;
				voiceFile.delete();
				makeText("录音失败");
				return true;
			}
			recorder.release();
			recorder = null;
			sendMessage(EMMessage.createVoiceSendMessage(voiceFile.getPath(),
					(int) ((event.getEventTime() - event.getDownTime()) / 1000), toChatUsername));
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 已退出或解散该群
		if (requestCode == REQUEST_GROUP && resultCode == RESULT_OK)
			finish();
		if (resultCode != RESULT_OK || data == null)
			return;
		if (requestCode == REQUEST_PICTURE) {
			ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
			if (photos != null && !photos.isEmpty())
				sendMessage(EMMessage.createImageSendMessage(photos.get(0), false, toChatUsername));
		} else if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
			// 相机给出的照片先存成文件
			Bitmap photo = (Bitmap) data.getExtras().get("data");
			File file = new File(getCacheDir(), "camera" + System.currentTimeMillis() + ".jpg");
			try (FileOutputStream out = new FileOutputStream(file)) {
				photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
				sendMessage(EMMessage.createImageSendMessage(file.getPath(), false, toChatUsername));
			} catch (IOException e) {
				makeText("照片保存失败");
			}
		}
	}

	/**
	 * 消息行：发出、收到各两种（文字或语音、图片）
	 */
	private class ChatRowProvider implements EaseCustomChatRowProvider {

		@Override
		public int getCustomChatRowTypeCount() {
			return 4;
		}

		@Override
		public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
			return new EaseChatRow(ChatDetialUI.this, message, position, adapter);
		}

		@Override
		public int getCustomChatRowType(EMMessage message) {
			return (message.direct() == EMMessage.Direct.SEND ? 0 : 2) + (message.getType() == EMMessage.Type.IMAGE ? 1 : 0);
		}
	}

	private class MessageAdapter extends BaseAdapter {

		private final EaseCustomChatRowProvider provider;

		MessageAdapter(EaseCustomChatRowProvider provider) {
			this.provider = provider;
		}

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public EMMessage getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return provider.getCustomChatRowTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			return provider.getCustomChatRowType(getItem(position));
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			EMMessage message = getItem(position);
			EaseChatRow row = convertView != null ? (EaseChatRow) convertView : provider.getCustomChatRow(message, position, this);
			String name = message.direct() == EMMessage.Direct.SEND ? "我"
					: isGroup ? message.getFrom() : getIntent().getStringExtra("targetusername");
			row.setUpView(message, TextUtils.isEmpty(name) ? message.getFrom() : name);
			return row;
		}
	}
}
