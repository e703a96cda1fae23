/*
 * Pop-up list whose rows come from course content fetched through ChoiceClassUIP. The constructor
 * stores type, registers itself as the presenter callback and requests content for the given bean.
 * getContent then picks rows by type (1 for provinces, 2 for subjects, 3 for dates), appends them
 * to list and hands the list to the adapter. initLayout attaches the adapter and wires the back
 * button and rows, whose taps go to the inherited listeners when set. setNetwork fills the same
 * list with fixed labels instead.
 */
package com.elsanix.myframe.pop;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.homeadapters.AddContactCommentsAdapter;
import com.elsanix.myframe.beans.GongGongBean;
import com.elsanix.myframe.beans.ShowCouresContentBean;
import com.elsanix.myframe.beans.ShowCourseSBean;
import com.elsanix.myframe.beans.vip.NationsBean;
import com.elsanix.myframe.ui.mygroup.ChoiceClassUIP;

import java.util.ArrayList;
import java.util.List;

public class ChoiceCommenComments extends CommentPopUtils implements View.OnClickListener, AdapterView.OnItemClickListener, ChoiceClassUIP.ChoiceClassInface {

	public List<NationsBean> list;
	private RelativeLayout rl_pop_ico_back;
	private ListView mlv_home_nation;
	private AddContactCommentsAdapter addContactCommentsAdapter;
	private final ChoiceClassUIP choiceClassUIP;
	public int type = 0;

	public ChoiceCommenComments(View view, Context context, int width, int type, ShowCouresContentBean provinceListBean) {
		super(view, context, width);
		this.type = type;
		choiceClassUIP = new ChoiceClassUIP(this);
		// The request starts only after type is stored, because getContent reads type to decide
		// which rows to build.
		choiceClassUIP.getContent(provinceListBean, 10, 1);
	}

	/**
	 * Index 1, 2 or 3 selects the fixed city, course or time labels; any other index leaves
	 * nations null before its length is read. Rows are appended after any already in list.
	 */
	public void setNetwork(int index) {
		String[] nations = null;
		switch (index) {
		case 1:
			nations = new String[] { "北京", "天津", "南京" };
			break;
		case 2:
			nations = new String[] { "课程1", "课程2", "课程3", "课程4" };
			break;
		case 3:
			nations = new String[] { "12点", "15点", "20点" };
			break;
		}
		for (int i = 0; i < nations.length; i++) {
			NationsBean nationsBean = new NationsBean();
			nationsBean.setNation(nations[i]);
			list.add(nationsBean);
		}
		addContactCommentsAdapter.setList(list);
	}

	@Override
	public void initLayout(View view, Context context) {
		list = new ArrayList<NationsBean>();
		addContactCommentsAdapter = new AddContactCommentsAdapter<NationsBean>();
		mlv_home_nation = (ListView) view.findViewById(R.id.mlv_home_nation);
		rl_pop_ico_back = (RelativeLayout) view.findViewById(R.id.rl_pop_ico_back);
		mlv_home_nation.setAdapter(addContactCommentsAdapter);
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

	@Override
	public void addContent(ShowCourseSBean sBean) {

	}

	@Override
	public void getContent(ShowCourseSBean sBean) {
		// Nothing is added when the response has no data. Otherwise null entries are skipped, and
		// the adapter gets the whole list, including rows from earlier calls.
		if (sBean.getData() != null) {
			switch (type) {
			case 1:
				// Province rows come from the static GongGongBean.list, not from sBean, so they
				// reflect whatever that shared list holds when the response arrives.
				List<ShowCourseSBean.DataBean.ProvinceListBean> provinceList = GongGongBean.list;
				for (int i = 0; i < provinceList.size(); i++) {
					if (provinceList.get(i) != null) {
						NationsBean nationsBean = new NationsBean();
						nationsBean.setNation(provinceList.get(i).getName());
						nationsBean.setKeyId(provinceList.get(i).getId());
						list.add(nationsBean);
					}
				}
				break;
			case 2:
				List<ShowCourseSBean.DataBean.SubjectListBean> subjectListBeans = sBean.getData().getSubjectList();
				for (int i = 0; i < subjectListBeans.size(); i++) {
					if (subjectListBeans.get(i) != null) {
						NationsBean nationsBean = new NationsBean();
						nationsBean.setNation(subjectListBeans.get(i).getSubjectName());
						nationsBean.setKeyId(subjectListBeans.get(i).getId());
						list.add(nationsBean);
					}
				}
				break;
			case 3:
				List<String> dateList = sBean.getData().getDateList();
				for (int i = 0; i < dateList.size(); i++) {
					if (dateList.get(i) != null) {
						NationsBean nationsBean = new NationsBean();
						nationsBean.setNation(dateList.get(i));
						list.add(nationsBean);
					}
				}
				break;

			}
			addContactCommentsAdapter.setList(list);
		}
	}

	@Override
	public void setPagerTotal(int pagerTotal) {

	}

}
