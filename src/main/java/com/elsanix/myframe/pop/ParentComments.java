package com.elsanix.myframe.pop;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.elsanix.matilda.teacher.R;

/**
 * 报名协议弹窗：阅读协议后同意并提交
 */
public class ParentComments extends CommentPopUtils implements View.OnClickListener {

	public WebView wv_xieyi;

	public ParentComments(View view, Context context, int layout) {
		super(view, context, layout);
	}

	@Override
	public void initLayout(View view, Context context) {
		wv_xieyi = (WebView) view.findViewById(R.id.wv_xieyi);
		view.findViewById(R.id.ll_parents).setOnClickListener(this);
		view.findViewById(R.id.tv_order_check).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (onClickListener != null)
			onClickListener.onClick(v);
	}
}
