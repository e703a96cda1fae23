/*
 * Builds a pop-up list of five fixed labels, A to E, each stored as a NationsBean with a key id
 * from "1" to "5". Row taps reach onItemClick through the NationsAdapter and the close control
 * reaches onClick. Both forward to the listeners inherited from CommentPopUtils. The caller can
 * read the chosen bean from the public list by position.
 */
package com.elsanix.myframe.pop;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.vipadapter.NationsAdapter;
import com.elsanix.myframe.beans.vip.NationsBean;

import java.util.ArrayList;
import java.util.List;

public class CurrentComments extends CommentPopUtils implements OnClickListener,OnItemClickListener {
     
	/**
	 *  国家适配器
	 */
	private NationsAdapter nationsAdapter;
	/**
	 *  国家列表
	 */
	private ListView mlv_home_nation;
	/**
	 *  关闭
	 */
	private RelativeLayout rl_pop_ico_back;
	
	/* 国家集合  为一个供全国适配*/
	public List<NationsBean> list;
	public CurrentComments(View view, Context context, int layoutId) {
		super(view, context, layoutId);
	}

	
	@Override
	public void initLayout(View view, Context context) {
		// nations and s are paired by index: row i shows nations[i] and carries key id s[i], so "C
		// (160 - 170)" gets "3". The loop runs over nations.length, so s needs at least as many
		// entries.
		String[] nations= new String[]{"A (140 - 150)", "B (150 - 160)",
										"C (160 - 170)", "D (170 - 180)",
										"E (180 以上)"};
		
		 String[] s= new String[]{"1","2","3","4","5"};
		
		list=new ArrayList<NationsBean>();
		nationsAdapter = new NationsAdapter<>();
        mlv_home_nation = (ListView) view.findViewById(R.id.mlv_home_nation);
        rl_pop_ico_back= (RelativeLayout) view.findViewById(R.id.rl_pop_ico_back);
        nationsAdapter.setOnItemClickListener(this);
        rl_pop_ico_back.setOnClickListener(this);
        
        for (int i = 0; i < nations.length; i++) {
        	NationsBean nationsBean=new NationsBean();
        	nationsBean.setNation(nations[i]);
        	nationsBean.setKeyId(s[i]);
        	list.add(nationsBean);
		}
        // The list is filled and given to the adapter before the adapter is attached to the
        // ListView, so the first layout already holds every row.
        nationsAdapter.setList(list);
        mlv_home_nation.setAdapter(nationsAdapter);
	}

	@Override
	public void onClick(View v) {
		if (onClickListener!=null) {
			onClickListener.onClick(v);
		}
	}


	/**
	 * The position forwarded here indexes the public list, so list.get(position).getKeyId-style
	 * lookups stay in step with the rows.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (itemClickListener!=null) {
			 itemClickListener.onItemClick(parent, view, position, id);
		}
	}
	
	

}
