package com.elsanix.myframe.pop;

import android.content.Context;
import android.view.View;

import com.elsanix.matilda.teacher.R;

/**
 * 邀请好友：分享到微信、QQ
 */
public class VipInviteComments extends CommentPopUtils implements View.OnClickListener {

	public VipInviteComments(View view, Context context, int layoutId) {
		super(view, context, layoutId);
	}

	@Override
	public void initLayout(View view, Context context) {
		view.findViewById(R.id.ll_invite_myfriends).setOnClickListener(this);
		view.findViewById(R.id.vip_invite_weixin).setOnClickListener(this);
		view.findViewById(R.id.vip_invite_qq).setOnClickListener(this);
		view.findViewById(R.id.btn_vip_invite).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (onClickListener != null)
			onClickListener.onClick(v);
	}
}
