package com.elsanix.myframe.pop;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.mycirclebean.FirstSquareBean;
import com.elsanix.myframe.ui.mycircle.uip.FirstSquareUIP;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择帖子分类弹窗：分类来自广场分类
 */
public class AddCategoryComments extends CommentPopUtils implements View.OnClickListener, AdapterView.OnItemClickListener,
		FirstSquareUIP.FirstSquareUIface {

	public List<FirstSquareBean.DataBean> list = new ArrayList<FirstSquareBean.DataBean>();
	private ArrayAdapter<String> adapter;

	public AddCategoryComments(View view, Context context, int layoutId) {
		super(view, context, layoutId);
	}

	@Override
	public void initLayout(View view, Context context) {
		ListView mlv_home_nation = (ListView) view.findViewById(R.id.mlv_home_nation);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
		mlv_home_nation.setAdapter(adapter);
		mlv_home_nation.setOnItemClickListener(this);
		view.findViewById(R.id.rl_pop_ico_back).setOnClickListener(this);
		new FirstSquareUIP(this, (FragmentActivity) context).getFirstSquare();
	}

	@Override
	public void setFirstSquare(List<FirstSquareBean.DataBean> data) {
		list = data;
		adapter.clear();
		for (FirstSquareBean.DataBean bean : data) {
			adapter.add(bean.getCategory());
		}
	}

	@Override
	public void onClick(View v) {
		if (onClickListener != null) {
			onClickListener.onClick(v);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (itemClickListener != null) {
			itemClickListener.onItemClick(parent, view, position, id);
		}
	}
}
