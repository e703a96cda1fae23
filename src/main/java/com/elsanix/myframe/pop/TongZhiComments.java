/*
 * Notice popup with the same structure as the confirm popup. initLayout wires cancel, OK and the
 * outer container to this class, which hands each click to the inherited onClickListener when one
 * is set. setContext fills the message text, and it can only be used after initLayout has found
 * that view.
 */
package com.elsanix.myframe.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;

/**
 * 通知提示弹窗
 */
public class TongZhiComments extends CommentPopUtils implements View.OnClickListener {

	private TextView tv_ok, tv_canel;
	private TextView tv_mytrip_start_pop_context;
	private LinearLayout ll_home_comments;

	public TongZhiComments(View v, Context activity, int layout) {
		super(v, activity, layout);
	}

	@Override
	public void initLayout(View v, Context activity) {
		tv_canel = (TextView) v.findViewById(R.id.tv_canel);
		tv_ok = (TextView) v.findViewById(R.id.tv_ok);
		tv_mytrip_start_pop_context = (TextView) v.findViewById(R.id.tv_mytrip_start_pop_context);
		ll_home_comments = (LinearLayout) v.findViewById(R.id.ll_home_comments);
		// All three views share one handler, so the caller's listener must switch on the view id.
		tv_canel.setOnClickListener(this);
		ll_home_comments.setOnClickListener(this);
		tv_ok.setOnClickListener(this);
	}

	/**
	 * Sets the message shown in the popup body.
	 */
	public void setContext(String context) {
		this.tv_mytrip_start_pop_context.setText(context);
	}

	@Override
	public void onClick(View v) {
		// Clicks are dropped when no listener is set; closing the popup is left to the caller.
		if (onClickListener != null) {
			onClickListener.onClick(v);
		}
	}
}
