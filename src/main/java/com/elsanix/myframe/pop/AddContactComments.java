/*
 * Pop-up list offering a fixed set of eight family-relation labels. initLayout attaches the
 * adapter to the list view, fills the adapter with one NationsBean per label and hooks up the back
 * button. Back-button taps and row taps are passed on to the onClickListener and itemClickListener
 * fields inherited from CommentPopUtils, but only when those fields are set.
 */
package com.elsanix.myframe.pop;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.homeadapters.AddContactCommentsAdapter;
import com.elsanix.myframe.beans.vip.NationsBean;

import java.util.ArrayList;
import java.util.List;

public class AddContactComments extends CommentPopUtils implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Filled in initLayout in the order of the labels array; it is the same list object handed to
	 * the adapter.
	 */
	public List<NationsBean> list;
	private RelativeLayout rl_pop_ico_back;
	private ListView mlv_home_nation;
	private AddContactCommentsAdapter addContactCommentsAdapter;

	public AddContactComments(View view, Context context, int width) {
		super(view, context, width);
	}

	@Override
	public void initLayout(View view, Context context) {
		String [] nations={"爷爷","奶奶","姥姥","姥爷","父亲","母亲","亲戚","其它"};
		list = new ArrayList<NationsBean>();
		addContactCommentsAdapter = new AddContactCommentsAdapter<NationsBean>();
		mlv_home_nation = (ListView) view.findViewById(R.id.mlv_home_nation);
		rl_pop_ico_back = (RelativeLayout) view.findViewById(R.id.rl_pop_ico_back);
		mlv_home_nation.setAdapter(addContactCommentsAdapter);
		addContactCommentsAdapter.setOnItemClickListener(this);
		rl_pop_ico_back.setOnClickListener(this);
		for (int i = 0; i < nations.length; i++) {
			NationsBean nationsBean = new NationsBean();
			nationsBean.setNation(nations[i]);
			list.add(nationsBean);
		}
		addContactCommentsAdapter.setList(list);
	}

	@Override
	public void onClick(View v) {
		// Forwarding is skipped when no listener has been set, so such clicks are dropped
		// silently.
		if (onClickListener != null)
			onClickListener.onClick(v);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (itemClickListener != null)
			itemClickListener.onItemClick(parent, view, position, id);
	}

}
