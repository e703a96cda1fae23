package com.elsanix.myframe.pop;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.SetCardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置营员身份弹窗：可选的身份列表
 */
public class SetCardComments extends CommentPopUtils implements View.OnClickListener, AdapterView.OnItemClickListener {

	public List<SetCardBean> cardList;

	public SetCardComments(View view, Context context, int layoutId) {
		super(view, context, layoutId);
	}

	@Override
	public void initLayout(View view, Context context) {
		cardList = new ArrayList<SetCardBean>();
		List<String> names = new ArrayList<String>();
		for (String name : context.getResources().getStringArray(R.array.trip_identities)) {
			SetCardBean card = new SetCardBean();
			card.setCardText(name);
			cardList.add(card);
			names.add(name);
		}
		ListView list = (ListView) view.findViewById(R.id.lv_set_card);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(this);
		view.findViewById(R.id.ll_home_comments).setOnClickListener(this);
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
