/*
 * Pop-up list of provinces or schools fetched through AddRegisterNetworkCommentsP. The constructor
 * stores its arguments and calls setCommentsP, which starts a region request, or a school request
 * when type is 2. The presenter answers through getRegion or getSchool with a JSON string; Gson
 * parses it into beans, and each bean's name is appended to list as a NationsBean row. The adapter
 * is attached to the list view only in those callbacks, after its data is set. Back-button and row
 * taps go to the inherited listeners when set.
 */
package com.elsanix.myframe.pop;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lidroid.mutils.MUtils;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.homeadapters.AddContactCommentsAdapter;
import com.elsanix.myframe.beans.RegionBean;
import com.elsanix.myframe.beans.SchoolBean;
import com.elsanix.myframe.beans.vip.NationsBean;
import com.elsanix.myframe.ui.login.AddRegisterNetworkCommentsP;

import java.util.ArrayList;
import java.util.List;

public class AddRegisterNetworkComments extends CommentPopUtils implements View.OnClickListener, AdapterView.OnItemClickListener,AddRegisterNetworkCommentsP.AddRegisterNetworkCommentsInface {

	public List<NationsBean> list;
	private RelativeLayout rl_pop_ico_back;
	private ListView mlv_home_nation;
	private AddContactCommentsAdapter addContactCommentsAdapter;
	private AddRegisterNetworkCommentsP commentsP;
	private FragmentActivity activity;
	/**
	 * Each parsed bean becomes one row in the same order, placed after any rows already in list.
	 */
	public  List<SchoolBean.DataBean> schoolBeanList;
	public  List<RegionBean.DataBean> regionBeanList;
	private String provinceId;
	private int type=0;

	public AddRegisterNetworkComments(View view, Context context, int width,FragmentActivity activity) {
		super(view, context, width);
		this.activity=activity;
		setCommentsP();
	}
	public AddRegisterNetworkComments(View view, Context context, int width,String provinceId,FragmentActivity activity,int type) {
		super(view, context, width);
		this.provinceId=provinceId;
		this.activity=activity;
		this.type=type;
		setCommentsP();
	}
	/**
	 * Creates a new presenter on each call and empties list before sending the request. A school
	 * request uses the value saved in shared storage under the key provinceId, not the provinceId
	 * field, and is skipped when that stored value is empty. Type is then reset to 0, so a later
	 * call fetches regions.
	 */
	public void setCommentsP(){
		commentsP=new AddRegisterNetworkCommentsP(this,activity);
		if (list != null) {
			list.clear();
		}
		if(type!=2){
			commentsP.getRegion();
		}else{
			if(!TextUtils.isEmpty(MUtils.getMUtils().getShared("provinceId"))){
				commentsP.getSchool(MUtils.getMUtils().getShared("provinceId"));
			}
			type=0;
		}
	}

	@Override
	public void initLayout(View view, Context context) {
		// The list and the adapter are created here, but the adapter is set on the list view only
		// in getSchool and getRegion, once rows exist.
		list = new ArrayList<NationsBean>();
		addContactCommentsAdapter = new AddContactCommentsAdapter<NationsBean>();
		mlv_home_nation = (ListView) view.findViewById(R.id.mlv_home_nation);
		rl_pop_ico_back = (RelativeLayout) view.findViewById(R.id.rl_pop_ico_back);
		addContactCommentsAdapter.setOnItemClickListener(this);
		rl_pop_ico_back.setOnClickListener(this);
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
	/**
	 * 获取学校列
	 */
	@Override
	public void getSchool(String result) {
		Gson gson=new Gson();
		SchoolBean schoolBean=gson.fromJson(result,SchoolBean.class);
		schoolBeanList=schoolBean.getData();
		for (int i = 0; i < schoolBeanList.size(); i++) {
			NationsBean nationsBean = new NationsBean();
			nationsBean.setNation(schoolBeanList.get(i).getName());
			list.add(nationsBean);
		}
		addContactCommentsAdapter.setList(list);
		mlv_home_nation.setAdapter(addContactCommentsAdapter);
	}
	/**
	 * 获取全国省份
	 */
	@Override
	public void getRegion(String result) {
		Gson gson=new Gson();
		RegionBean regionBean=gson.fromJson(result,RegionBean.class);
		regionBeanList=regionBean.getData();
		for (int i = 0; i < regionBeanList.size(); i++) {
			NationsBean nationsBean = new NationsBean();
			nationsBean.setNation(regionBeanList.get(i).getName());
			// Only region rows carry a keyId, taken from the region id; school rows set only the
			// name.
			nationsBean.setKeyId(regionBeanList.get(i).getId());
			list.add(nationsBean);
		}
		addContactCommentsAdapter.setList(list);
		mlv_home_nation.setAdapter(addContactCommentsAdapter);
	}

}
