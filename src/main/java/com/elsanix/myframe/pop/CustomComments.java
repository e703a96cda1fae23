/*
 * Binds a pop-up with a text field, cancel and confirm controls, and a back container. Every click
 * is first forwarded to the inherited onClickListener, and a confirm click also reads the typed
 * text.
 */
package com.elsanix.myframe.pop;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;

public class CustomComments extends CommentPopUtils implements OnClickListener {
	
	private EditText et_custom;
	private TextView tv_cenal;
	private TextView tv_ok;
	private LinearLayout rl_pop_ico_back;
	
	
	public CustomComments(View view, Context context , int layoutId) {
		super(view, context , layoutId);
	}

	
	public void initLayout(View view, Context context) {
		et_custom = (EditText) view.findViewById(R.id.et_custom);
		tv_cenal = (TextView) view.findViewById(R.id.tv_cenal);
		tv_ok = (TextView) view.findViewById(R.id.tv_ok);
		rl_pop_ico_back = (LinearLayout) view.findViewById(R.id.rl_pop_ico_back);
		rl_pop_ico_back.setOnClickListener(this);
		tv_cenal.setOnClickListener(this);
		tv_ok.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		if (onClickListener != null) {
			onClickListener.onClick(v);
		}
		// Runs after the forward, so the outer listener sees the click before the text is read.
		// Other ids stop after the forward.
		switch (v.getId()) {
		case R.id.tv_ok:
			// The trimmed text is only logged at error level under the tag "custom". Nothing in
			// this class stores or returns it.
			String custom = et_custom.getText().toString().trim();
			Log.e("custom", custom);
			break;
		}
		
	}
	

}
