package com.elsanix.myframe.chat.dao;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.lidroid.mutils.MUtils;
import com.elsanix.myframe.chat.domain.InviteMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机保存的好友请求（按当前聊天账号）与未读数
 */
public class InviteMessgeDao {

	public InviteMessgeDao(Context context) {
	}

	private String key(String name) {
		return name + "_" + EMClient.getInstance().getCurrentUser();
	}

	/**
	 * 请求列表，新的在前
	 */
	public List<InviteMessage> getMessagesList() {
		String json = MUtils.getMUtils().getShared(key("inviteMessages"));
		List<InviteMessage> list = new ArrayList<InviteMessage>();
		if (json != null && json.length() > 0)
			list.addAll(JSONObject.parseArray(json, InviteMessage.class));
		return list;
	}

	/**
	 * 保存请求（同一人的请求只留最新一条）
	 */
	public void saveMessage(InviteMessage message) {
		List<InviteMessage> list = getMessagesList();
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).getFrom().equals(message.getFrom()))
				list.remove(i);
		}
		list.add(0, message);
		MUtils.getMUtils().setShared(key("inviteMessages"), JSONObject.toJSONString(list));
	}

	public int getUnreadMessagesCount() {
		String count = MUtils.getMUtils().getShared(key("inviteUnread"));
		return count == null || count.length() == 0 ? 0 : Integer.parseInt(count);
	}

	public void saveUnreadMessageCount(int count) {
		MUtils.getMUtils().setShared(key("inviteUnread"), String.valueOf(count));
	}
}
