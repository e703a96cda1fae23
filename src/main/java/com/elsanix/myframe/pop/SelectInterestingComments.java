package com.elsanix.myframe.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.elsanix.matilda.teacher.R;

/**
 * 自定义标签弹窗
 */
public class SelectInterestingComments extends CommentPopUtils implements View.OnClickListener {

	public EditText et_custom;

	public SelectInterestingComments(View view, Context context, int layoutId) {
		super(view, context, layoutId);
	}

	@Override
	public void initLayout(View view, Context context) {
		et_custom = (EditText) view.findViewById(R.id.et_custom);
		view.findViewById(R.id.rl_pop_ico_back).setOnClickListener(this);
		view.findViewById(R.id.tv_ok).setOnClickListener(this);
		view.findViewById(R.id.tv_cenal).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (onClickListener != null) {
			onClickListener.onClick(v);
		}
	}
}
