/*
 * Group profile screen: it fills the header from the MyGroupBean passed in the "group" extra, asks
 * GroupP for the member list (which comes back in setList), and reads the locally cached Hyphenate
 * group to choose the label of the bottom text button. groupExit reads only that label, so the
 * text chosen in setControlBasis decides whether a tap dissolves the group, leaves it or applies
 * to join. Joining runs on a worker thread behind the progress dialog. Dissolving and leaving are
 * handed to GroupP.
 */
package com.elsanix.myframe.ui.myfriends;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.myframe.R;
import com.elsanix.myframe.beans.MemeberBean;
import com.elsanix.myframe.beans.MyGroupBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.utils.GlideCircleTransform;
import com.elsanix.myframe.utils.MatidalUIManager;
import com.elsanix.myframe.views.AppProgressDialog;

import java.util.List;

/**
 * 
 *群信息界面
 */
@ContentView(R.layout.group)
public class GroupUI extends BaseUI implements GroupP.GroupUIface {

	private GroupP groupP;
	private MyGroupBean myGroup;
	@ViewInject(R.id.iv_group_icon)
	private ImageView iv_group_icon;
	@ViewInject(R.id.tv_group_num)
	private TextView tv_group_num;
	@ViewInject(R.id.iv_group_memeber_2)
	private ImageView iv_group_memeber_2;
	@ViewInject(R.id.iv_group_memeber_3)
	private ImageView iv_group_memeber_3;
	@ViewInject(R.id.iv_group_memeber_4)
	private ImageView iv_group_memeber_4;
	@ViewInject(R.id.tv_group_name)
	private TextView tv_group_name;
	@ViewInject(R.id.tv_group_remark)
	private TextView tv_group_remark;
	@ViewInject(R.id.iv_group_bg)
	private ImageView iv_group_bg;
	@ViewInject(R.id.ll_group_bottom)
	private LinearLayout ll_group_bottom;
	@ViewInject(R.id.tv_group_exit)
	private TextView tv_group_exit;
	/**
	 * Locally cached Hyphenate group, null when the client holds no copy for this id;
	 * setControlBasis then treats the user as not joined, and toMemeber treats them as not the
	 * owner.
	 */
	private EMGroup group;
    private AppProgressDialog progressDialog;
	private String from;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("群名称");
		groupP = new GroupP(this, getActivity());
		myGroup = (MyGroupBean) getIntent().getSerializableExtra("group");
		from = getIntent().getStringExtra("from");
		// When opened from CreateGroupUI, the bottom layout is shown and the exit button hidden;
		// from anywhere else it is the other way round.
		if ("CreateGroupUI".equals(from)) {
			ll_group_bottom.setVisibility(View.VISIBLE);
			tv_group_exit.setVisibility(View.GONE);
		} else {
			tv_group_exit.setVisibility(View.VISIBLE);
			ll_group_bottom.setVisibility(View.GONE);
		}

		// The same icon URL is loaded twice: plain into the background view, and cropped by
		// GlideCircleTransform into the round avatar, each with its own fallback drawable.
		Glide.with(this).load(myGroup.getGroupIcon())
				.placeholder(R.drawable.default_img1)
				.error(R.drawable.default_img1).into(iv_group_bg);
		Glide.with(this)
				.load(myGroup.getGroupIcon())
				.placeholder(R.drawable.default_user)
				.error(R.drawable.default_user)
				.transform(new GlideCircleTransform(this)).into(iv_group_icon);

		tv_group_name.setText(myGroup.getGroupName());
		tv_group_remark.setText(myGroup.getGroupRemark());

		// The member request is asynchronous and its result arrives later in setList, separate
		// from the local group lookup below.
		groupP.getGroupMember(myGroup.getHxGroupId());
		group = EMClient.getInstance().groupManager()
				.getGroup(myGroup.getHxGroupId());
		if(group!=null){
			// Label choice: an owner gets 解散群 plus the 群设置 right action; a non-owner whose HxID
			// (from the application's user bean) is in the member list gets 退出群; anyone else, or a
			// null group, gets 加入群.
			if (EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
				tv_group_exit.setText("解散群");
				rightVisible("群设置");
			} else {
				List<String> members = group.getMembers();
				if (members.contains(application.getUserBean().getHxID())) {
					tv_group_exit.setText("退出群");
				} else {
					tv_group_exit.setText("加入群");
				}
			}
		}else{
			tv_group_exit.setText("加入群");
		}
	}

	@Override
	protected void prepareData() {

	}

	@Override
	public void onLoadOver() {

	}

	@OnClick(R.id.ll_group_memeber)
	private void toMemeber(View v) {
		Intent intent = new Intent(getActivity(), GroupMemberUI.class);
		intent.putExtra("hxGroupId", myGroup.getHxGroupId());
		// isHost is added only for the owner; for anyone else the member screen gets no such
		// extra.
		if (group != null && EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
			intent.putExtra("isHost", "1");
		}
		startActivity(intent);
	}

	@OnClick(R.id.tv_group_backbook)
	private void backBook(View v) {
		MatidalUIManager.getInstance().popActivity(MyGroupUI.class);
		finish();
	}

	@OnClick(R.id.tv_group_invitation)
	private void invitate(View v) {
		Intent intent = new Intent(getActivity(), InviteGroupUI.class);
		intent.putExtra("hxGroupId", myGroup.getHxGroupId());
		startActivity(intent);
	}

	@OnClick(R.id.tv_right)
	private void set(View v) {
		Intent intent = new Intent(getActivity(), CreateGroupUI.class);
		// Forwards the same serialized group this screen was opened with.
		intent.putExtra("group", getIntent().getSerializableExtra("group"));
		startActivity(intent);
	}
	
	@OnClick(R.id.tv_group_exit)
	private void groupExit(View v) {
		// Dispatches on the visible label, so these literals must match the ones set in
		// setControlBasis exactly; an unmatched label does nothing. The "2" given to exitGroup is
		// passed through as is.
		String text = tv_group_exit.getText().toString().trim();
		if("解散群".equals(text)){
			groupP.dissolvedGourp(application.getUserBean().getHxID(), myGroup.getHxGroupId());
		}else if("加入群".equals(text)){
			addToGroup(myGroup.getHxGroupId());
		}else if("退出群".equals(text)){
			groupP.exitGroup(application.getUserBean().getHxID(), myGroup.getHxGroupId(),"2");
		}
	}

	@Override
	public void setList(List<MemeberBean> list) {
		// Fills at most three avatar slots in list order: size 1 uses slot 2, size 2 uses slots
		// 2–3, and size 3 or more uses slots 2–4. With 5 members, three avatars show and the label
		// reads 全部人员   5人. An empty list shows no avatars and 0人.
		if (list.size() == 1) {
			iv_group_memeber_2.setVisibility(View.VISIBLE);
			Glide.with(this).load(list.get(0).getUserIcon())
					.placeholder(R.drawable.default_user)
					.error(R.drawable.default_user)
					.transform(new GlideCircleTransform(this))
					.into(iv_group_memeber_2);
		} else if (list.size() == 2) {
			iv_group_memeber_2.setVisibility(View.VISIBLE);
			Glide.with(this).load(list.get(0).getUserIcon())
					.placeholder(R.drawable.default_user)
					.error(R.drawable.default_user)
					.transform(new GlideCircleTransform(this))
					.into(iv_group_memeber_2);
			iv_group_memeber_3.setVisibility(View.VISIBLE);
			Glide.with(this).load(list.get(1).getUserIcon())
					.placeholder(R.drawable.default_user)
					.error(R.drawable.default_user)
					.transform(new GlideCircleTransform(this))
					.into(iv_group_memeber_3);
		} else if (list.size() >= 3) {
			iv_group_memeber_2.setVisibility(View.VISIBLE);
			Glide.with(this).load(list.get(0).getUserIcon())
					.placeholder(R.drawable.default_user)
					.error(R.drawable.default_user)
					.transform(new GlideCircleTransform(this))
					.into(iv_group_memeber_2);
			iv_group_memeber_3.setVisibility(View.VISIBLE);
			Glide.with(this).load(list.get(1).getUserIcon())
					.placeholder(R.drawable.default_user)
					.error(R.drawable.default_user)
					.transform(new GlideCircleTransform(this))
					.into(iv_group_memeber_3);
			iv_group_memeber_4.setVisibility(View.VISIBLE);
			Glide.with(this).load(list.get(2).getUserIcon())
					.placeholder(R.drawable.default_user)
					.error(R.drawable.default_user)
					.transform(new GlideCircleTransform(this))
					.into(iv_group_memeber_4);
		}
		tv_group_num.setText("全部人员   " + list.size() + "人");
	}
	
	public void addToGroup(final String groupid) {
		// Strings are read on the UI thread before the worker starts: st2 is the reason sent with
		// the join request, and st3 and st5 feed the result toasts.
		final String st1 = getResources().getString(R.string.Is_sending_a_request);
		final String st2 = getResources().getString(R.string.Request_to_join);
		final String st3 = getResources().getString(R.string.send_the_request_is);
		final String st4 = getResources().getString(R.string.Join_the_group_chat);
		final String st5 = getResources().getString(R.string.Failed_to_join_the_group_chat);

		showProgressDialog();

		// applyJoinToGroup blocks, so it runs on a plain thread; both outcomes switch back with
		// runOnUiThread before touching the dialog or showing a toast.
		new Thread(new Runnable() {
			public void run() {
				try {
					EMClient.getInstance().groupManager().applyJoinToGroup(groupid, st2);
					GroupUI.this.runOnUiThread(new Runnable() {
						public void run() {
							dismissProgressDialog();
							makeText(st3);
						}
					});
				} catch (final HyphenateException e) {
					e.printStackTrace();
					GroupUI.this.runOnUiThread(new Runnable() {
						public void run() {
							dismissProgressDialog();
							makeText(st5 + e.getMessage());
						}
					});
				}
			}
		}).start();
	}
	
	/**
	 * 
	 *显示进度条对话框
	 */
	public synchronized void showProgressDialog( ) {
		// Created lazily and then reused, so repeated calls show the same instance;
		// getProgressDialog is synchronized the same way, so between them only one dialog is
		// created.
		if (progressDialog == null) {
			progressDialog = new AppProgressDialog();
		}
		progressDialog.show(this);
	}
	
	/**
	 * 
	 *隐藏对话框
	 */
	public void  dismissProgressDialog() {
		// Does nothing when no dialog was ever created or it is already hidden.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismissDialog();
		}
	}
	
	/**
	 * 
	 *获取进度条对象
	 */
	public synchronized AppProgressDialog getProgressDialog( ) {
		if (progressDialog == null) {
			progressDialog = new AppProgressDialog();
		}
		return progressDialog;
	}
}
