/*
 * Screen for inviting people into a group. It sets its title and shows a search icon on the right.
 * It passes the "hxGroupId" extra it was started with on to whichever screen the user picks. The
 * right icon opens SearchFriendUI, tagged with "from" = "InviteGroupUI". The friend row opens
 * InviteFriendUI, and the camp row opens InviteCampUI with the application's project id added.
 * Back simply finishes the activity.
 */
package com.elsanix.myframe.ui.myfriends;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.myframe.R;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.myfriends.search.SearchFriendUI;

/**
 * 邀请群
 * 
 */
@ContentView(R.layout.invite_group)
public class InviteGroupUI extends BaseUI {
	@ViewInject(R.id.back)
	private RelativeLayout back;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void prepareData() {

	}

	@Override
	protected void setControlBasis() {
		setTitle("创建群");
		rightVisible(R.drawable.search);
	}

	@Override
	public void onLoadOver() {

	}

	@OnClick({ R.id.ll_right })
	private void toSearch(View view) {
		Intent intent = new Intent(this, SearchFriendUI.class);
		intent.putExtra("from", "InviteGroupUI");
		// The extra is relayed unchanged; if the caller never set it, getStringExtra yields null
		// and null is passed on.
		intent.putExtra("hxGroupId", getIntent().getStringExtra("hxGroupId"));
		startActivity(intent);
	}
	@OnClick({ R.id.ll_invite_friend })
	private void inviteFriend(View view) {
		Intent intent = new Intent(this, InviteFriendUI.class);
		intent.putExtra("hxGroupId", getIntent().getStringExtra("hxGroupId"));
		startActivity(intent);
	}
	@OnClick({ R.id.ll_invite_camp })
	private void inviteCamp(View view) {
		Intent intent = new Intent(this, InviteCampUI.class);
		intent.putExtra("hxGroupId", getIntent().getStringExtra("hxGroupId"));
		intent.putExtra("proId", application.getProID());
		startActivity(intent);
	}
}
