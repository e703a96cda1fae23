/*
 * Shows a fixed list of ethnic group names as selectable rows. initLayout creates the list and a
 * NationsAdapter, wraps each name in a NationsBean and hands the list to the adapter. Row taps and
 * the close control are forwarded to the listeners inherited from CommentPopUtils. The public list
 * lets the caller map a tapped position back to the chosen name.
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

public class NationsComments extends CommentPopUtils implements OnClickListener,OnItemClickListener {
     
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
	public NationsComments(View view, Context context, int layoutId) {
		super(view, context, layoutId);
	}

	
	public void initLayout(View view, Context context) {
		// The array order is the row order: position 0 from onItemClick is the first name here,
		// and list keeps the same order.
		String[] nations= new String[]{"汉族", "满族",
										"回族", "蒙古族",
										"藏族", "维吾尔族",
										"苗族", "彝族",
										"壮族", "布依族",
										"朝鲜族", "侗族",
										"瑶族", "白族",
										"土家族", "哈尼族",
										"哈萨克族", "傣族",
										"黎族", "僳僳族",
										"佤族", "畲族",
										"高山族", "拉祜族",
										"水族", "东乡族",
										"纳西族", "景颇族",
										"柯尔克孜族", "土族",
										"达斡尔族", "仫佬族",
										"羌族", "布朗族",
										"撒拉族", "毛南族",
										"仡佬族", "锡伯族",
										"阿昌族", "普米族",
										"塔吉克族", "怒族",
										"乌孜别克族", "俄罗斯族",
										"鄂温克族", "德昂族",
										"保安族", "裕固族",
										"京族", "塔塔尔族",
										"独龙族", "鄂伦春族",
										"赫哲族", "门巴族",
										"珞巴族", "基诺族"};
		// A new list is created on each call, so running initLayout again rebuilds the rows rather
		// than appending to old ones.
		list=new ArrayList<NationsBean>();
		nationsAdapter = new NationsAdapter<>();
        mlv_home_nation = (ListView) view.findViewById(R.id.mlv_home_nation);
        rl_pop_ico_back= (RelativeLayout) view.findViewById(R.id.rl_pop_ico_back);
        mlv_home_nation.setAdapter(nationsAdapter);
        nationsAdapter.setOnItemClickListener(this);
        rl_pop_ico_back.setOnClickListener(this);
        
        
        // Unlike CurrentComments, no key id is set, so only the name identifies a row.
        for (int i = 0; i < nations.length; i++) {
        	NationsBean nationsBean=new NationsBean();
        	nationsBean.setNation(nations[i]);
        	list.add(nationsBean);
		}
        nationsAdapter.setList(list);
        // Setting the adapter again after setList makes the ListView reload from the filled list.
        mlv_home_nation.setAdapter(nationsAdapter);
	}

	/**
	 * The close control is the only view registered with this listener here, so every click that
	 * arrives comes from it.
	 */
	@Override
	public void onClick(View v) {
		if (onClickListener!=null) {
			onClickListener.onClick(v);
		}
		
	}


	/**
	 * The callback gets the same position the adapter reports, which indexes list.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (itemClickListener!=null) {
			 itemClickListener.onItemClick(parent, view, position, id);
		}
	}
	
	

}
