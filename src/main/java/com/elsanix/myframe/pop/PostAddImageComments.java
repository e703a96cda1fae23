/*
 * Binds a pop-up offering video, camera and photo choices, plus cancel and a back container.
 * Clicks on all five views go to the onClickListener inherited from CommentPopUtils. Nothing is
 * captured here; the caller picks the action from the clicked view's id.
 */
package com.elsanix.myframe.pop;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;

public class PostAddImageComments extends CommentPopUtils implements OnClickListener {
	
	private LinearLayout ll_post_video;
	private TextView tv_post_cancel;
	private LinearLayout ll_post_camera;
	private LinearLayout ll_post_photo;
	private LinearLayout ll_post_pop_ico_back;
	

	public PostAddImageComments(View view, Context context, int layoutId) {
		super(view, context, layoutId);
	}

	@Override
	public void initLayout(View view, Context context) {
		ll_post_video = (LinearLayout) view.findViewById(R.id.ll_post_video);
		tv_post_cancel = (TextView) view.findViewById(R.id.tv_post_cancel);
		ll_post_camera = (LinearLayout) view.findViewById(R.id.ll_post_camera);
		ll_post_photo = (LinearLayout) view.findViewById(R.id.ll_post_photo);
		ll_post_pop_ico_back = (LinearLayout) view.findViewById(R.id.ll_post_pop_ico_back);
			
		ll_post_video.setOnClickListener(this);
		ll_post_pop_ico_back.setOnClickListener(this);
		ll_post_photo.setOnClickListener(this);
		tv_post_cancel.setOnClickListener(this);
		ll_post_camera.setOnClickListener(this);

	}

	/**
	 * With no listener set, every tap here is dropped, including cancel and back.
	 */
	@Override
	public void onClick(View v) {
		if (onClickListener!=null) {
			onClickListener.onClick(v);
		}
	}

}
