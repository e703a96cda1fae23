/*
 * Fills a selectable pop-up list from a network reply. The constructor stores the mode number in
 * type, creates a ChoiceTeamUIP with this popup as its ChoiceTeamInface callback, and calls
 * getChoiceTeam with the ShowCouresContentBean and the constants 10 and 1. The reply comes back
 * through getChoiceTeam(ChoiceTeamBean). That method turns the province names (type 1) or the
 * begin times (type 2) into NationsBean rows in the shared list and hands the list to the adapter.
 * Row taps and the close control go to the listeners inherited from CommentPopUtils.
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
import com.elsanix.myframe.adapter.homeadapters.AddContactCommentsAdapter;
import com.elsanix.myframe.beans.ChoiceTeamBean;
import com.elsanix.myframe.beans.ShowCouresContentBean;
import com.elsanix.myframe.beans.vip.NationsBean;
import com.elsanix.myframe.ui.mygroup.ChoiceTeamUIP;
import com.elsanix.myframe.ui.mygroup.ChoiceTeamUIP.ChoiceTeamInface;

import java.util.ArrayList;
import java.util.List;

public class ChoiceTeamComments extends CommentPopUtils implements OnClickListener, OnItemClickListener,ChoiceTeamInface{
	/**
	 *  国家适配器
	 */
	private AddContactCommentsAdapter addContactCommentsAdapter;
	/**
	 *  国家列表
	 */
	private ListView mlv_home_nation;
	/**
	 *  关闭
	 */
	private RelativeLayout rl_pop_ico_back;
	
	/**
	 * Performs the request and holds this popup as the receiver of its replies.
	 */
	private ChoiceTeamUIP choiceTeamUIP;
	
	/* 显示哪一个  传入哪个代表哪个*/
	public  int type;
	
	/* 国家集合  为一个供全国适配*/
	public List<NationsBean> list;
	/**
	 * number selects which part of the reply is listed: 1 for provinces, 2 for begin times. Any
	 * other value leaves the list unchanged when the reply arrives.
	 */
	public ChoiceTeamComments(View view, Context context, int layoutId ,int number  ,ShowCouresContentBean showCouresContentBean) {
		super(view, context, layoutId);
		type = number;
		 choiceTeamUIP= new ChoiceTeamUIP(this);
		 choiceTeamUIP.getChoiceTeam(showCouresContentBean, 10, 1);
	}
	
	/**
	 * Fills the list from fixed local strings instead of the reply. The parameter shadows the
	 * field, so the mode used here is the argument, not the stored type.
	 */
	public void setNetwork(int type){
		String[] nations= null;
		switch (type) {
		case 1:
		      nations= new String[]{"北京", "天津", "南京"};
			break;
		case 2:
			  nations= new String[]{"12点", "15点", "20点"};
			break;
		}
  
		
        // Only types 1 and 2 assign an array, so the loop needs one of them. Rows are appended
        // after whatever the list already holds.
        for (int i = 0; i < nations.length; i++) {
        	NationsBean nationsBean=new NationsBean();
        	nationsBean.setNation(nations[i]);
        	list.add(nationsBean);
		}
        addContactCommentsAdapter.setList(list);
	}
	
	
	@Override
	public void initLayout(View view, Context context) {
		// The list and adapter are created here, so setNetwork and the reply callback both need
		// initLayout to have run before they add rows.
		list=new ArrayList<NationsBean>();
		addContactCommentsAdapter = new AddContactCommentsAdapter<>();
        mlv_home_nation = (ListView) view.findViewById(R.id.mlv_home_nation);
        rl_pop_ico_back= (RelativeLayout) view.findViewById(R.id.rl_pop_ico_back);
        mlv_home_nation.setAdapter(addContactCommentsAdapter);
        // The item listener is registered on the adapter, not on the ListView.
        addContactCommentsAdapter.setOnItemClickListener(this);
        rl_pop_ico_back.setOnClickListener(this);
          
	}

	@Override
	public void onClick(View v) {
		if (onClickListener!=null) {
			onClickListener.onClick(v);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (itemClickListener!=null) {
			 itemClickListener.onItemClick(parent, view, position, id);
		}
	}

	@Override
	public void getChoiceTeam(ChoiceTeamBean chceTeam) {
		// A reply with no data leaves the list and the adapter untouched.
		if (chceTeam.getData()!=null) {
			switch (type) {
			case 1:
				 List<String> province = chceTeam.getData().getProvince();
				 for (int i = 0; i < province.size(); i++) {
					 NationsBean nationsBean=new NationsBean();
					 nationsBean.setNation(province.get(i));
					 list.add(nationsBean);
				}
				break;
			case 2:
				 List<String> beginTime = chceTeam.getData().getBeginTime();
				 // Inserts a prompt at index 0 of the reply's own list, so the first row is the
				 // prompt and the times follow. For example, times [a, b] give rows [prompt, a,
				 // b].
				 beginTime.add(0,"选择时间");
				 for (int i = 0; i < beginTime.size(); i++) {
					 NationsBean nationsBean=new NationsBean();
					 nationsBean.setNation(beginTime.get(i));
					  list.add(nationsBean);
					}
				break;
			}
			// The list is never cleared, so a second reply adds rows after the first instead of
			// replacing them.
			addContactCommentsAdapter.setList(list);
		}
	
	}

	/**
	 * The remaining ChoiceTeamInface callbacks are empty, so this popup ignores those results.
	 */
	@Override
	public void addChoiceTeam(ChoiceTeamBean chceTeam) {
		
		
	}

	@Override
	public void setPagerTotal(int pagerTotal) {
		
		
	}

	@Override
	public void getTeamSignUp(int postion) {
		
	}

	@Override
	public void getTeamUpGroup(int postion) {
		
	}
	

}
