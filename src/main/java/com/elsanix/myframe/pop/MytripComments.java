package com.elsanix.myframe.pop;

import android.content.Context;
import android.view.View;

/**
 * 行程弹窗：布局上的点击交给 setOnClickListener
 */
public class MytripComments extends CommentPopUtils implements View.OnClickListener {

	public MytripComments(View view, Context context, int layoutId) {
		super(view, context, layoutId);
	}

	@Override
	public void initLayout(View view, Context context) {
		view.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (onClickListener != null)
			onClickListener.onClick(v);
	}
}
