/*
 * Confirmation pop-up with a no button, a yes button, a surrounding layout and a tip text.
 * initLayout looks up the views and makes all three clickable. Each click is passed unchanged to
 * the inherited onClickListener when one is set, so the listener receives the clicked view itself.
 */
package com.elsanix.myframe.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;

public class CancleOrderComments extends CommentPopUtils implements View.OnClickListener{

	private LinearLayout ll_tv_vip_myorder_cancle;
	private TextView tv_vip_myorder_iscancle_no, tv_vip_myorder_iscancle_yes;
	private TextView tv_tips;
	private String tips;

	public CancleOrderComments(View view, Context context, int width) {
		super(view, context, width);
	}

	@Override
	public void initLayout(View view, Context context) {
		tv_tips = (TextView) view.findViewById(R.id.tv_tips);
		tv_vip_myorder_iscancle_no = (TextView) view.findViewById(R.id.tv_vip_myorder_iscancle_no);
		tv_vip_myorder_iscancle_yes = (TextView) view.findViewById(R.id.tv_vip_myorder_iscancle_yes);
		ll_tv_vip_myorder_cancle = (LinearLayout) view.findViewById(R.id.ll_tv_vip_myorder_cancle);
		tv_vip_myorder_iscancle_no.setOnClickListener(this);
		tv_vip_myorder_iscancle_yes.setOnClickListener(this);
		ll_tv_vip_myorder_cancle.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (onClickListener != null)
			onClickListener.onClick(v);
	}

	public String getTips() {
		return tips;
	}

	/**
	 * Writes to tv_tips, so it must be called after initLayout has found that view. getTips
	 * returns the stored value, which is null until the first call.
	 */
	public void setTips(String tips) {
		this.tips = tips;
		tv_tips.setText(tips);
	}

}
