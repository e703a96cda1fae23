package com.elsanix.myframe.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.R;
import com.elsanix.myframe.beans.UserInfoBean;
import com.elsanix.myframe.chat.dao.InviteMessgeDao;
import com.elsanix.myframe.chat.domain.InviteMessage;
import com.elsanix.myframe.utils.GlideCircleTransform;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** 好友请求列表：请求人、理由、同意 */
public class NewFriendsMsgAdapter extends ArrayAdapter<InviteMessage> {

	private Context context;
	private InviteMessgeDao messgeDao;
	private final Map<String, UserInfoBean> users = new HashMap<String, UserInfoBean>();
	private final Set<String> loading = new HashSet<String>();

	public NewFriendsMsgAdapter(Context context, int textViewResourceId, List<InviteMessage> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		messgeDao = new InviteMessgeDao(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.em_row_invite_msg, parent, false);
		final InviteMessage msg = getItem(position);
		TextView name = (TextView) convertView.findViewById(R.id.name);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);
		final TextView agree = (TextView) convertView.findViewById(R.id.tv_agree_request);
		((TextView) convertView.findViewById(R.id.message)).setText(msg.getReason());
		UserInfoBean user = users.get(msg.getFrom());
		if (user == null) {
			name.setText(msg.getFrom());
			Glide.clear(avatar);
			avatar.setImageResource(R.drawable.default_user);
			loadUser(msg.getFrom());
		} else {
			name.setText(user.getUserName());
			Glide.with(context).load(user.getUserIcon()).placeholder(R.drawable.default_user)
					.error(R.drawable.default_user).transform(new GlideCircleTransform(context)).into(avatar);
		}
		if (msg.getStatus() == InviteMessage.InviteMesageStatus.AGREED) {
			agree.setText("已同意");
			agree.setEnabled(false);
		} else {
			agree.setText("同意");
			agree.setEnabled(true);
			agree.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					acceptInvitation(msg);
				}
			});
		}
		return convertView;
	}

	/**
	 * 请求人的昵称、头像
	 */
	private void loadUser(final String hxID) {
		if (!loading.add(hxID))
			return;
		NetworkUtils.getNetworkUtils().chkCode(hxID, null, new HttpBack<UserInfoBean>() {
			@Override
			public void onSuccess(UserInfoBean user) {
				super.onSuccess(user);
				users.put(hxID, user);
				notifyDataSetChanged();
			}
		});
	}

	/**
	 * 同意好友请求
	 */
	private void acceptInvitation(final InviteMessage msg) {
		new Thread(new Runnable() {
			public void run() {
				try {
					EMClient.getInstance().contactManager().acceptInvitation(msg.getFrom());
					((Activity) context).runOnUiThread(new Runnable() {
						public void run() {
							msg.setStatus(InviteMessage.InviteMesageStatus.AGREED);
							messgeDao.saveMessage(msg);
							notifyDataSetChanged();
						}
					});
				} catch (final HyphenateException e) {
					((Activity) context).runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(context, "同意失败:" + e.getMessage(), Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}).start();
	}
}
