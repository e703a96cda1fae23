package com.elsanix.myframe.utils;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.exceptions.HyphenateException;
import com.lidroid.mutils.utils.Log;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.beans.UserBean;
import com.elsanix.myframe.chat.dao.InviteMessgeDao;
import com.elsanix.myframe.chat.domain.EaseUser;
import com.elsanix.myframe.chat.domain.InviteMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天：用当前用户的环信ID登录聊天服务，收到的好友请求存入 InviteMessgeDao；联系人
 */
public class ChatUtils {

	private static ChatUtils chatUtils;

	public static ChatUtils getInstance() {
		if (chatUtils == null)
			chatUtils = new ChatUtils();
		return chatUtils;
	}

	private boolean inited;

	private void init() {
		MyApplication application = MyApplication.getInstance();
		EMOptions options = new EMOptions();
		options.setRestServer(application.getString(R.string.service_host_address));
		EMClient.getInstance().init(application, options);
		EMClient.getInstance().contactManager().setContactListener(new EMContactListener() {
			@Override
			public void onContactInvited(String username, String reason) {
				InviteMessgeDao dao = new InviteMessgeDao(MyApplication.getInstance());
				InviteMessage msg = new InviteMessage();
				msg.setFrom(username);
				msg.setReason(reason);
				msg.setTime(System.currentTimeMillis());
				msg.setStatus(InviteMessage.InviteMesageStatus.BEINVITEED);
				dao.saveMessage(msg);
				dao.saveUnreadMessageCount(dao.getUnreadMessagesCount() + 1);
			}
		});
		inited = true;
	}

	/**
	 * 用当前用户的环信ID登录（已是该用户时不再登录）
	 */
	public void login() {
		if (!inited)
			init();
		UserBean user = MyApplication.getInstance().getUserBean();
		if (user == null || TextUtils.isEmpty(user.getHxID()) || user.getHxID().equals(EMClient.getInstance().getCurrentUser()))
			return;
		EMClient.getInstance().login(user.getHxID(), user.getIdEncrypt(), new EMCallBack() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(int code, String error) {
				Log.e("chat login", error);
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}

	/**
	 * 联系人（环信ID）
	 */
	public Map<String, EaseUser> getContactList() {
		login();
		Map<String, EaseUser> contacts = new HashMap<String, EaseUser>();
		try {
			for (String username : EMClient.getInstance().contactManager().getAllContactsFromServer())
				contacts.put(username, new EaseUser(username));
		} catch (HyphenateException e) {
			e.printStackTrace();
		}
		return contacts;
	}
}
