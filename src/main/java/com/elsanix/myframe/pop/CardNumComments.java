/*
 * Pop-up list of four fixed identity-document types. initLayout builds one NationsBean per type
 * and pairs each label with the id at the same index. It then gives the list to NationsAdapter and
 * attaches the adapter. Back-button and row taps go to the inherited listeners when set.
 */
package com.elsanix.myframe.pop;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.vipadapter.NationsAdapter;
import com.elsanix.myframe.beans.vip.NationsBean;

import java.util.ArrayList;
import java.util.List;

public class CardNumComments extends CommentPopUtils implements View.OnClickListener, AdapterView.OnItemClickListener {

	public List<NationsBean> list;
	private RelativeLayout rl_pop_ico_back;
	private ListView mlv_home_nation;
	private NationsAdapter nationsAdapter;

	public CardNumComments(View view, Context context, int width) {
		super(view, context, width);
	}

	@Override
	public void initLayout(View view, Context context) {
		String [] nations={"身份证","港澳居民来往内地通行证","台湾居民来往大陆通行证","护照"};
		// ids is read by the same index as nations, and the loop runs to nations.length, so both
		// arrays must keep the same length and order; for example, the third label gets keyId "3".
		String [] ids={"1","2","3","4"};
		list = new ArrayList<NationsBean>();
		nationsAdapter = new NationsAdapter<NationsBean>();
		mlv_home_nation = (ListView) view.findViewById(R.id.mlv_home_nation);
		rl_pop_ico_back = (RelativeLayout) view.findViewById(R.id.rl_pop_ico_back);
		nationsAdapter.setOnItemClickListener(this);
		rl_pop_ico_back.setOnClickListener(this);
		for (int i = 0; i < nations.length; i++) {
			NationsBean nationsBean = new NationsBean();
			nationsBean.setNation(nations[i]);
			nationsBean.setKeyId(ids[i]);
			list.add(nationsBean);
		}
		nationsAdapter.setList(list);
		mlv_home_nation.setAdapter(nationsAdapter);
	}

	@Override
	public void onClick(View v) {
		if (onClickListener != null)
			onClickListener.onClick(v);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (itemClickListener != null)
			itemClickListener.onItemClick(parent, view, position, id);
	}

}
