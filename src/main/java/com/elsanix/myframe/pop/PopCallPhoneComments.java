package com.elsanix.myframe.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;

/**
 * 拨打电话确认弹窗
 */
public class PopCallPhoneComments extends CommentPopUtils implements View.OnClickListener {

	private TextView tv_tips;

	public PopCallPhoneComments(View view, Context context, int layoutId) {
		super(view, context, layoutId);
	}

	@Override
	public void initLayout(View view, Context context) {
		tv_tips = (TextView) view.findViewById(R.id.tv_tips);
		view.findViewById(R.id.tv_vip_myorder_iscancle_no).setOnClickListener(this);
		view.findViewById(R.id.tv_vip_myorder_iscancle_yes).setOnClickListener(this);
		view.findViewById(R.id.vip_my_order_detail_bottom).setOnClickListener(this);
	}

	public void setTel(String tel) {
		tv_tips.setText("拨打 " + tel + "？");
	}

	@Override
	public void onClick(View v) {
		if (onClickListener != null)
			onClickListener.onClick(v);
	}
}
