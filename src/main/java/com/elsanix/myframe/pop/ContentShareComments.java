/*
 * Binds a share pop-up with four target TextViews, a cancel Button and the enclosing LinearLayout.
 * Clicks on any of these six views go to the onClickListener inherited from CommentPopUtils. No
 * sharing happens here; the caller reads the clicked view's id to choose a target or close the
 * pop-up.
 */
package com.elsanix.myframe.pop;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;

public class ContentShareComments extends CommentPopUtils implements OnClickListener {
	
	/**
	 * 微信
	 */
	private TextView ll_mycircle_contentdetail_weixin;
	/**
	 * 朋友圈
	 */
	private TextView ll_mycircle_contentdetail_pengyou;
	/**
	 * QQ
	 */
	private TextView ll_mycircle_contentdetail_qq;
	/**
	 *  微博
	 */
	private TextView ll_mycircle_contentdetail_weibo;
	/**
	 * 取消
	 */
	private Button ll_mycircle_contentdetail_cancle;
	/**
	 * 总的页面
	 */
	private LinearLayout ll_mycircle_contentdetail_share;
	

	public ContentShareComments(View view, Context context, int layoutId) {
		super(view, context, layoutId);
	}

	@Override
	public void initLayout(View view, Context context) {
		ll_mycircle_contentdetail_weixin = (TextView) view.findViewById(R.id.ll_mycircle_contentdetail_weixin);
		ll_mycircle_contentdetail_pengyou = (TextView) view.findViewById(R.id.ll_mycircle_contentdetail_pengyou);
		ll_mycircle_contentdetail_qq = (TextView) view.findViewById(R.id.ll_mycircle_contentdetail_qq);
		ll_mycircle_contentdetail_weibo = (TextView) view.findViewById(R.id.ll_mycircle_contentdetail_weibo);
		ll_mycircle_contentdetail_cancle = (Button) view.findViewById(R.id.ll_mycircle_contentdetail_cancle);
		ll_mycircle_contentdetail_share = (LinearLayout) view.findViewById(R.id.ll_mycircle_contentdetail_share);
		
		// The container is registered too, so a tap on the panel outside the controls also reaches
		// the caller, carrying the container's id.
		ll_mycircle_contentdetail_weixin.setOnClickListener(this);
		ll_mycircle_contentdetail_pengyou.setOnClickListener(this);
		ll_mycircle_contentdetail_qq.setOnClickListener(this);
		ll_mycircle_contentdetail_weibo.setOnClickListener(this);
		ll_mycircle_contentdetail_cancle.setOnClickListener(this);
		ll_mycircle_contentdetail_share.setOnClickListener(this);

	}

	/**
	 * A pure pass-through; when no listener is set, every click here is dropped.
	 */
	@Override
	public void onClick(View v) {
		if (onClickListener!=null) {
			onClickListener.onClick(v);
		}
	}

}
