/*
 * Wraps a layout with a message, a cancel and a confirm control in a CommentPopUtils subclass.
 * initLayout binds the views and sends clicks on both controls and on the outer container to the
 * inherited onClickListener, so the caller tells them apart by view id. An AppBean can be stored
 * and read back, and setContext replaces the message text.
 */
package com.elsanix.myframe.pop;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.AppBean;

public class ChoiceComments extends CommentPopUtils implements OnClickListener {
	
	
	private TextView tv_canel;
	private TextView tv_ok;
	private AppBean result;
	private TextView tv_mytrip_start_pop_context;
	private RelativeLayout ll_home_comments;
	
	
	public ChoiceComments(View view, Context context , int layoutId) {
		super(view, context , layoutId);
	}

	
	public void initLayout(View view, Context context) {
		tv_canel = (TextView) view.findViewById(R.id.tv_canel);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_mytrip_start_pop_context = (TextView) view.findViewById(R.id.tv_mytrip_start_pop_context);
        ll_home_comments = (RelativeLayout) view.findViewById(R.id.ll_home_comments);
        
        tv_canel.setOnClickListener(this);
        ll_home_comments.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
	}

	/**
	 * Nothing is handled here; with no onClickListener set, a click is dropped.
	 */
	@Override
	public void onClick(View v) {
		if (onClickListener != null) {
			onClickListener.onClick(v);
		}
	}


	public AppBean getResult() {
		return result;
	}


	public void setResult(AppBean result) {
		this.result = result;
	}


	/**
	 * Writes to the TextView found in initLayout, so it must run after the layout is bound or the
	 * field is still null.
	 */
	public void setContext(String s) {
		tv_mytrip_start_pop_context.setText(s);
		
	}

	
	
	
	
	
	
}
