/*
 * Shows the entries of one message in a list: prepareData reads the serializable "list" extra that
 * VipMessageUI puts in, which is that message's getMessageAll entries, and gives it to a
 * VipMessageDetailAdapter.
 */
package com.elsanix.myframe.ui.vip;

import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.vipadapter.VipMessageDetailAdapter;
import com.elsanix.myframe.beans.vip.MyMessageListBean.DataBean.MessageInfoBean.MessageListBean.MessageAllBean;
import com.elsanix.myframe.ui.BaseUI;

import java.util.List;

/**
 * 个人中心-我的消息-具体消息详情页
 */
@ContentView(R.layout.vip_message_detail)
public class VipMessageDetailUI extends BaseUI {

	@ViewInject(R.id.lv_vip_message_detail)
	private MyListView mListView;

	private VipMessageDetailAdapter adapter;
	private List<MessageAllBean> list;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("消息");
	}

	@Override
	protected void prepareData() {
		// The extra is cast unchecked to List<MessageAllBean>; the "messageId" extra sent
		// alongside it is not read here.
		list = (List<MessageAllBean>) getIntent().getSerializableExtra("list");
		adapter = new VipMessageDetailAdapter<MessageAllBean>();
		adapter.setList(list);
		mListView.setAdapter(adapter);
	}

	@Override
	public void onLoadOver() {

	}
}
