/*
 * Shows the user's messages from MyMessageUIP and lets the right title button switch between
 * browsing and an edit mode for selecting and deleting messages. The static FLAG holds the mode:
 * true is browsing and false is editing. The item click listener is swapped to match the mode, so
 * tapping a row opens VipMessageDetailUI only while browsing. The filtered list built in
 * setMyMessage is both handed to the adapter and indexed by row position everywhere.
 */
package com.elsanix.myframe.ui.vip;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.vipadapter.MyMessageAdapter;
import com.elsanix.myframe.beans.vip.MyMessageListBean.DataBean.MessageInfoBean.MessageListBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.vip.uip.MyMessageUIP;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心-我的消息
 */
@ContentView(R.layout.activity_vip_message)
public class VipMessageUI extends BaseUI implements MyMessageUIP.MyMessageUIface,
		View.OnClickListener {
	/**
	 * Static, so a new instance starts with whatever value the previous one left; back() resets it
	 * to true for that reason.
	 */
	public static boolean FLAG = true;
	@ViewInject(R.id.lv_vip_message)
	private ListView mListView;
	@ViewInject(R.id.iv_right)
	private ImageView iv_right;
	@ViewInject(R.id.tv_vip_message_selectall)
	private TextView tv_vip_message_selectall;
	@ViewInject(R.id.tv_vip_message_delete)
	private TextView tv_vip_message_delete;
	@ViewInject(R.id.tv_right)
	private TextView tv_right;

	@ViewInject(R.id.ll_vip_button)
	private LinearLayout ll_vip_button;
	private MyMessageAdapter adapter;
	private MyMessageUIP myMessageUIP;
	private List<MessageListBean> list;
	private List<MessageListBean> dataDelete;
	private String c;

	@Override
	protected void back() {
		finish();
		FLAG = true;
	}

	@Override
	protected void setControlBasis() {
		setTitle("消息");
		rightVisible(R.drawable.delete);
	}

	@Override
	protected void prepareData() {
		myMessageUIP = new MyMessageUIP(this, getActivity());
		// deleteSuccess reissues this same request to reload the list.
		myMessageUIP.getMyMessage(application.getC(), "5", "1");
		tv_vip_message_delete.setOnClickListener(this);
		tv_vip_message_selectall.setOnClickListener(this);
		adapter = new MyMessageAdapter(this);
		mListView.setAdapter(adapter);
	}

	@Override
	public void onLoadOver() {
	}

	@OnClick(R.id.ll_right)
	private void delete(View v) {
		// Entering edit mode installs a no-op item listener so row taps no longer open details,
		// and shows the select-all and delete bar.
		if (FLAG) {
			FLAG = !FLAG;
			rightVisible("取消");
			iv_right.setVisibility(View.GONE);
			ll_vip_button.setVisibility(View.VISIBLE);
			mListView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			mListView.setFocusable(true);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
				}
			});
			adapter.notifyDataSetChanged();
		} else {
			// FLAG is false in this branch, so this sets it back to true. The detail-opening
			// listener is then restored.
			FLAG = FLAG ? false : true;
			rightVisible(R.drawable.delete);
			tv_right.setVisibility(View.GONE);
			ll_vip_button.setVisibility(View.GONE);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent intent = new Intent(VipMessageUI.this,
							VipMessageDetailUI.class);
					intent.putExtra("list",
							(Serializable) list.get(position).getMessageAll());
					intent.putExtra("messageId",
							list.get(position).getMessageId());
					startActivity(intent);

				}
			});
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setMyMessage(final List<MessageListBean> data) {
		// Only entries whose getMessageAll is non-null and non-empty are kept; e.g. three entries
		// with an empty middle one give a two-row list, where row 1 maps to the third entry.
		list = new ArrayList<MessageListBean>();
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getMessageAll() != null
					&& data.get(i).getMessageAll().size() != 0) {
				list.add(data.get(i));
			}
		}
		adapter.setList(list);
		// While editing, the no-op listener set in delete stays in place.
		if (!FLAG) {
			return;// 编辑中：保留编辑时的点击
		}
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (FLAG) {
					Intent intent = new Intent(VipMessageUI.this,
							VipMessageDetailUI.class);
					intent.putExtra("list",
							(Serializable) list.get(position).getMessageAll());
					intent.putExtra("messageId", list.get(position).getMessageId());
					startActivity(intent);
				}
				// Each tap leaves FLAG true, whatever mode it was in.
				FLAG = true;
			}
		});
	}

	@Override
	public void deleteSuccess() {
		myMessageUIP.getMyMessage(application.getC(), "5", "1");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_vip_message_selectall:
			if (tv_vip_message_selectall.getText().equals("全选")) {
				// The loop is bounded by the adapter's list size but indexes list, so both must
				// have the same length.
				for (int i = 0; i < adapter.getList().size(); i++) {
					list.get(i).setCheck(true);
				}
				tv_vip_message_selectall.setText("取消全选");
			} else if (tv_vip_message_selectall.getText().equals("取消全选")) {
				for (int i = 0; i < adapter.getList().size(); i++) {
					list.get(i).setCheck(false);
				}
				tv_vip_message_selectall.setText("全选");
			}

			adapter.notifyDataSetChanged();
			break;
		case R.id.tv_vip_message_delete:
			// Checked ids are joined with commas; e.g. ids 4 and 9 give "4,9,", which is trimmed
			// to "4,9" below. An empty string means nothing was checked.
			String messageID="";
			for (int i = 0; i < adapter.getList().size(); i++) {
				if (list.get(i).isCheck() ) {
					messageID = messageID + list.get(i).getMessageId()
							+ ",";
				}
			}
			if (TextUtils.isEmpty(messageID)) {
				makeText("请选择删除项");
				return;
			}
			messageID = messageID.substring(0, messageID.length() - 1);
			myMessageUIP.getDelMessage(application.getC(), messageID);
			break;
		default:
			break;
		}
	}
}
