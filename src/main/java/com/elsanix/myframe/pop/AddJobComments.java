/*
 * Pop-up list of job positions loaded through RegisterP rather than built in place. initLayout
 * sets up the list view and adapter, registers itself as the RegisterP callback and asks for the
 * job list. When the result arrives through getJop, the entries are stored in mlist and handed to
 * the adapter. Back-button and row taps go to the listeners inherited from CommentPopUtils when
 * those are set.
 */
package com.elsanix.myframe.pop;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.homeadapters.AddPositionAdapter;
import com.elsanix.myframe.beans.vip.AddPositionBean;
import com.elsanix.myframe.ui.login.RegisterP;

import java.util.List;

public class AddJobComments extends CommentPopUtils implements View.OnClickListener, AdapterView.OnItemClickListener,RegisterP.RegisterInface {

	private Context context;
	private RegisterP registerP;
	private RelativeLayout rl_pop_ico_back;
	private ListView mlv_home_nation;
	private AddPositionAdapter addPositionAdapter;
	public List<AddPositionBean.DataBean> mlist;

	public AddJobComments(View view, Context context, int width) {
		super(view, context, width);
		this.context = context;
	}

	@Override
	public void initLayout(View view, Context context) {
		mlv_home_nation = (ListView) view.findViewById(R.id.mlv_home_nation);
		rl_pop_ico_back = (RelativeLayout) view.findViewById(R.id.rl_pop_ico_back);
		rl_pop_ico_back.setOnClickListener(this);
		addPositionAdapter = new AddPositionAdapter<AddPositionBean.DataBean>();
		mlv_home_nation.setAdapter(addPositionAdapter);
		addPositionAdapter.setOnItemClickListener(this);
		// The presenter is created only after addPositionAdapter exists and is attached, so getJop
		// has an adapter to fill when the job list comes back.
		registerP = new RegisterP(this);
		registerP.getJobList();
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

	@Override
	public void getCode() {
		
	}

	@Override
	public void getJop(List<AddPositionBean.DataBean> list) {
		// mlist holds the same list object passed to the adapter, giving callers access to the
		// loaded positions.
		mlist = list;
		addPositionAdapter.setList(list);
	}
	 
}
