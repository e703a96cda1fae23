package com.elsanix.myframe.ui.myfriends.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.myframe.R;
import com.elsanix.myframe.beans.BookBean;
import com.elsanix.myframe.chat.utils.EaseSmileUtils;
import com.elsanix.myframe.ui.BaseFragment;
import com.elsanix.myframe.ui.myfriends.ChatDetialUI;
import com.elsanix.myframe.utils.ChatUtils;
import com.elsanix.myframe.utils.GlideCircleTransform;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 消息：当前用户的会话，新的在前，带未读数；点击进入聊天
 */
public class ChatFragment extends BaseFragment implements BookP.BookUIface {

	@ViewInject(R.id.lv_chat)
	private ListView lv_chat;
	private ConversationAdapter adapter;
	private BookP bookP;
	private final Map<String, BookBean> contacts = new HashMap<String, BookBean>();

	@Override
	protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
		this.inflater = inflater;
		view = inflater.inflate(R.layout.chat_fragment, container, false);
	}

	@Override
	protected void setControlBasis() {
		bookP = new BookP(this, getActivity());
		adapter = new ConversationAdapter();
		lv_chat.setAdapter(adapter);
	}

	@Override
	protected void prepareData() {
		lv_chat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				EMConversation conversation = adapter.getItem(position);
				String name = adapter.name(conversation);
				Intent intent = new Intent(getActivity(), ChatDetialUI.class);
				intent.putExtra("userId", conversation.conversationId());
				intent.putExtra("username", name);
				if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
					intent.putExtra("chatType", 2);
				} else {
					BookBean contact = contacts.get(conversation.conversationId());
					intent.putExtra("targetheaderimg", contact == null ? null : contact.getUserIcon());
					intent.putExtra("targetusername", name);
				}
				startActivity(intent);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden)
			refresh();
	}

	/**
	 * 联系人（昵称、头像）到后再取会话
	 */
	private void refresh() {
		if (application.getUserBean() == null)
			return;
		ChatUtils.getInstance().login();
		bookP.getBookList(application.getUserBean().getUserID());
	}

	@Override
	public void setList(List<BookBean> list) {
		contacts.clear();
		for (BookBean contact : list)
			contacts.put(contact.getHxID(), contact);
		EMClient.getInstance().chatManager().loadAllConversations();
		List<EMConversation> conversations = new ArrayList<EMConversation>(
				EMClient.getInstance().chatManager().getAllConversations().values());
		Collections.sort(conversations, new Comparator<EMConversation>() {
			@Override
			public int compare(EMConversation lhs, EMConversation rhs) {
				return Long.compare(rhs.getLastMessage().getMsgTime(), lhs.getLastMessage().getMsgTime());
			}
		});
		adapter.setList(conversations);
	}

	private class ConversationAdapter extends BaseListAdapter<EMConversation> {

		private final Map<String, String> groupNames = new HashMap<String, String>();

		/**
		 * 会话名：群名，或联系人昵称（不是联系人时为环信ID）
		 */
		String name(EMConversation conversation) {
			String id = conversation.conversationId();
			if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
				if (!groupNames.containsKey(id)) {
					EMGroup group = EMClient.getInstance().groupManager().getGroup(id);
					groupNames.put(id, group == null ? id : group.getGroupName());
				}
				return groupNames.get(id);
			}
			BookBean contact = contacts.get(id);
			return contact == null ? id : contact.getUserNick();
		}

		@Override
		protected int getViewId(EMConversation bean, int position) {
			return R.layout.chat_list_item;
		}

		@Override
		protected BaseViewHolder<EMConversation> loadView(Context context, EMConversation bean, int position) {
			return new ViewHolder(context, getViewId(bean, position));
		}

		private class ViewHolder extends BaseViewHolder<EMConversation> {
			@ViewInject(R.id.iv_chat_item_icon)
			private ImageView iv_chat_item_icon;
			@ViewInject(R.id.tv_chat_item_name)
			private TextView tv_chat_item_name;
			@ViewInject(R.id.tv_chat_item_message)
			private TextView tv_chat_item_message;
			@ViewInject(R.id.tv_chat_item_time)
			private TextView tv_chat_item_time;
			@ViewInject(R.id.tv_chat_item_unread)
			private TextView tv_chat_item_unread;

			public ViewHolder(Context context, int layoutID) {
				super(context, layoutID);
			}

			@Override
			protected void prepareData() {
				tv_chat_item_name.setText(name(bean));
				EMMessage last = bean.getLastMessage();
				tv_chat_item_message.setText(last.getType() == EMMessage.Type.TXT
						? EaseSmileUtils.getSmiledText(context, ((EMTextMessageBody) last.getBody()).getMessage())
						: last.getType() == EMMessage.Type.IMAGE ? "[图片]" : "[语音]");
				tv_chat_item_time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last.getMsgTime())));
				int unread = bean.getUnreadMsgCount();
				tv_chat_item_unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
				tv_chat_item_unread.setText(String.valueOf(unread));
				BookBean contact = contacts.get(bean.conversationId());
				Glide.with(context).load(contact == null ? null : contact.getUserIcon()).placeholder(R.drawable.default_user)
						.error(R.drawable.default_user).transform(new GlideCircleTransform(context)).into(iv_chat_item_icon);
			}
		}
	}
}
