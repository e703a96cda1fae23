/*
 * Pop-up list showing one of three fixed label sets, chosen by the constructor's type: 1 gives
 * seven role labels, 2 gives eight education levels, and 3 gives eleven year-of-entry labels from
 * 2010 to 2020. initLayout creates the list and the NationsAdapter and attaches the adapter to the
 * list view; the constructor then calls setInit to fill the list for that type. Back-button and
 * row taps go to the inherited listeners when set.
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

public class AddXueLiComments extends CommentPopUtils implements View.OnClickListener, AdapterView.OnItemClickListener {

	public List<NationsBean> list;
	private RelativeLayout rl_pop_ico_back;
	private ListView mlv_home_nation;
	private NationsAdapter nationsAdapter;
	public int type=0;

	public AddXueLiComments(View view, Context context, int width,int type) {
		super(view, context, width);
		this.type=type;
		setInit();
	}
	/**
	 * Needs list and nationsAdapter from initLayout, and a type of 1, 2 or 3 so that nations is
	 * set before its length is read. Rows are appended after any already in list.
	 */
	public void setInit(){
		String [] nations=null;
		if(type==1){
			// The trailing comma adds no element, because Java allows it in array initializers, so
			// this array has seven entries.
			nations=new String[]{"辅导员","讲解员","素拓师","队医","学习委员","生活委员","志愿者",};
		}else if(type==2){
			nations=new String[]{"小学","初中","中专/高中","专科","本科","硕士研究生","博士研究生","其他"};
		}else if(type==3){
			nations=new String[]{"2010级","2011级","2012级","2013级","2014级","2015级","2016级","2017级","2018级","2019级","2020级"};
		}
		for (int i = 0; i < nations.length; i++) {
			NationsBean nationsBean = new NationsBean();
			nationsBean.setNation(nations[i]);
			list.add(nationsBean);
		}
		nationsAdapter.setList(list);
	}

	@Override
	public void initLayout(View view, Context context) {
		list = new ArrayList<NationsBean>();
		nationsAdapter = new NationsAdapter<NationsBean>();
		mlv_home_nation = (ListView) view.findViewById(R.id.mlv_home_nation);
		rl_pop_ico_back = (RelativeLayout) view.findViewById(R.id.rl_pop_ico_back);
		nationsAdapter.setOnItemClickListener(this);
		rl_pop_ico_back.setOnClickListener(this);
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
