package com.elsanix.myframe.pop;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.elsanix.matilda.teacher.R;

/**
 * 添加图片弹窗：拍照、相册、取消
 */
public class AddRegisterComments extends CommentPopUtils implements OnClickListener {

	public AddRegisterComments(View view, Context context, int layoutId) {
		super(view, context, layoutId);
	}

	@Override
	public void initLayout(View view, Context context) {
		view.findViewById(R.id.ll_post_pop_ico_back).setOnClickListener(this);
		view.findViewById(R.id.ll_post_camera).setOnClickListener(this);
		view.findViewById(R.id.ll_post_photo).setOnClickListener(this);
		view.findViewById(R.id.tv_post_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (onClickListener != null) {
			onClickListener.onClick(v);
		}
	}
}
