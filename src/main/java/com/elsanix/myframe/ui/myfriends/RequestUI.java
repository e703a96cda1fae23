/*
 * Shows the stored friend-request messages. prepareData reads every InviteMessage from
 * InviteMessgeDao, binds the list to a NewFriendsMsgAdapter and then stores an unread count of
 * zero.
 */
package com.elsanix.myframe.ui.myfriends;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.myframe.R;
import com.elsanix.myframe.chat.adapter.NewFriendsMsgAdapter;
import com.elsanix.myframe.chat.dao.InviteMessgeDao;
import com.elsanix.myframe.chat.domain.InviteMessage;
import com.elsanix.myframe.ui.BaseUI;

import java.util.List;

/**
 * 添加好友的请求信息
 * 
 */
@ContentView(R.layout.request)
public class RequestUI extends BaseUI {
	@ViewInject(R.id.back)
	private RelativeLayout back;

	@Override
	protected void back() {
		finish();
	}

	@ViewInject(value = R.id.lv_request)
	private ListView lv_request;

	@Override
	protected void setControlBasis() {
		setTitle("验证消息");
	}

	@Override
	protected void prepareData() {
		InviteMessgeDao dao = new InviteMessgeDao(this);
		List<InviteMessage> msgs = dao.getMessagesList();

		NewFriendsMsgAdapter adapter = new NewFriendsMsgAdapter(this, 1, msgs);
		this.lv_request.setAdapter(adapter);
		// The zero is stored only after the list is bound. BookFragment.refresh shows its request
		// badge only while getUnreadMessagesCount returns more than zero.
		dao.saveUnreadMessageCount(0);

	}

	@OnClick({ R.id.tv_agree_request })
	private void test(View view) {
	}

	@Override
	public void onLoadOver() {
	}

}
