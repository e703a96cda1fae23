package com.elsanix.myframe.adapter.vipadapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.vip.MyMessageListBean.DataBean.MessageInfoBean.MessageListBean;
import com.elsanix.myframe.ui.vip.VipMessageUI;

import java.util.List;

/**
 * 我的消息列表：每组显示最新一条；编辑时可勾选
 */
public class MyMessageAdapter extends BaseListAdapter<MessageListBean> {

	public MyMessageAdapter(FragmentActivity activity) {
		setActivity(activity);
	}

	@Override
	protected BaseViewHolder<MessageListBean> loadView(Context context, MessageListBean bean, int position) {
		return new ViewHolder(context, getViewId(bean, position));
	}

	@Override
	protected int getViewId(MessageListBean bean, int position) {
		return R.layout.vip_message_list_item;
	}

	private class ViewHolder extends BaseViewHolder<MessageListBean> {

		@ViewInject(R.id.tv_message_content)
		private TextView tv_message_content;
		@ViewInject(R.id.cb_message)
		private CheckBox cb_message;

		public ViewHolder(Context context, int layoutID) {
			super(context, layoutID);
		}

		@Override
		protected void prepareData() {
			List<MessageListBean.MessageAllBean> all = bean.getMessageAll();
			tv_message_content.setText(all.get(all.size() - 1).getMessage());
			cb_message.setOnCheckedChangeListener(null);
			cb_message.setChecked(bean.isCheck());
			cb_message.setVisibility(VipMessageUI.FLAG ? View.GONE : View.VISIBLE);
			final MessageListBean row = bean;
			cb_message.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					row.setCheck(isChecked);
				}
			});
		}
	}
}
