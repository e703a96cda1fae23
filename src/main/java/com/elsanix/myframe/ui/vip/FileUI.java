/*
 * Shows a résumé-style screen: a list of past entries under a header with the user's age, phone,
 * sex and name, plus a bottom form for adding an entry with a start time, an end time and text.
 * FileUIP does the loading and saving and reports back through getSuccess, sumitSuccess and
 * setMyInformation. One TimeSelector serves both time fields, and the type field records which
 * field was tapped so the picked time lands in the right one. Both the list and the header info
 * are fetched again on every onResume.
 */
package com.elsanix.myframe.ui.vip;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.adapter.FileAdapter;
import com.elsanix.myframe.beans.FileBean;
import com.elsanix.myframe.beans.vip.MyInformationBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.vip.uip.FileUIP;
import com.elsanix.myframe.views.timeselect.TimeSelector;

import java.util.List;

/**
 * 简历
 */
@ContentView(R.layout.file)
public class FileUI extends BaseUI implements FileUIP.FileUIface {

	/**
	 * Header text views are looked up in the inflated file_head layout rather than injected,
	 * because they live inside the list header view.
	 */
	private TextView tv_file_age, tv_file_tel, tv_file_sex, tv_file_name;

	private FileUIP fileUIP;

	private FileAdapter<FileBean> adapter;

	private TimeSelector timeSelector;

	@ViewInject(R.id.ll_file_bottom)
	private LinearLayout ll_file_bottom;

	/** ***时间选择器区域*****/

	private int type = -1;

	/** ***底部输入栏区域*****/

	@ViewInject(R.id.tv_file_start_time)
	private TextView tv_file_start_time;

	@ViewInject(R.id.tv_file_end_time)
	private TextView tv_file_end_time;

	@ViewInject(R.id.ev_file_context)
	private EditText ev_file_context;

	// 获取控件
	@ViewInject(R.id.lv_file)
	private ListView lv_file;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("参营历史");
	}

	@Override
	protected void prepareData() {
		// fileUIP is created here and used later by onResume, so this step has to run before the
		// first onResume.
		fileUIP = new FileUIP(this, getActivity());
		// initHead runs before initAdapter so the header is attached before setAdapter, which
		// older ListView versions require.
		initHead();
		initAdapter();
		initPickTime();
	}

	@Override
	public void onLoadOver() {
	}

	/**
	 * 初始化headview
	 */
	private void initHead() {
		View headView = LayoutInflater.from(getActivity()).inflate(R.layout.file_head, null);
		tv_file_age = (TextView) headView.findViewById(R.id.tv_file_age);
		tv_file_tel = (TextView) headView.findViewById(R.id.tv_file_tel);
		tv_file_sex = (TextView) headView.findViewById(R.id.tv_file_sex);
		tv_file_name = (TextView) headView.findViewById(R.id.tv_file_name);
		lv_file.addHeaderView(headView);
	}

	private void initAdapter() {
		adapter = new FileAdapter<FileBean>();
		lv_file.setAdapter(adapter);
	}

	/**
	 * 初始化时间选择器
	 */
	private void initPickTime() {
		// type starts at -1 until a time field is tapped. A value of 1 sends the picked time to
		// the start field, 2 sends it to the end field, and any other value drops it. Choices are
		// bounded between 2000-01-01 00:00 and 2100-12-31 00:00.
		timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
			@Override
			public void handle(String time) {
				if (type == 1) {// 开始时间
					tv_file_start_time.setText(time);
				} else if (type == 2) {// 结束时间
					tv_file_end_time.setText(time);
				}
			}
		}, "2000-01-01 00:00", "2100-12-31 00:00");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here refreshes the list and header each time the screen comes back to the
		// front, not just on first open.
		fileUIP.getresume();// 历史
		fileUIP.getMyInformation();// 我的信息
	}

	@OnClick(R.id.tv_file_start_time)
	private void startTime(View v) {
		timeSelector.show(null);
		// type is set just after show, but the handler reads it only when a time is picked, so the
		// pick still goes to the start field.
		type = 1;
	}

	@OnClick(R.id.tv_file_end_time)
	private void endTime(View v) {
		timeSelector.show(null);
		type = 2;
	}

	@OnClick(R.id.tv_file_submit)
	private void submit(View v) {
		String context = ev_file_context.getText().toString().trim();
		String startTime = tv_file_start_time.getText().toString().trim();
		String endTime = tv_file_end_time.getText().toString().trim();

		// The checks run in the order content, start, end, so only the first missing value is
		// reported; with empty content and an empty start time, only the content prompt appears.
		if (TextUtils.isEmpty(context)) {
			makeText("请输入内容");
		} else if (TextUtils.isEmpty(startTime)) {
			makeText("请选择开始时间");
		} else if (TextUtils.isEmpty(endTime)) {
			makeText("请选择结束时间");
		} else {
			fileUIP.saveresume(startTime, endTime, context);
		}

	}

	@Override
	public void getSuccess(List<FileBean> list) {
		// Replaces the whole list rather than appending to it.
		adapter.setList(list);
	}

	@Override
	public void sumitSuccess() {
		// Clears the form after a save; the list is not reloaded here, so the new entry appears on
		// the next getresume call, such as the next onResume.
		tv_file_end_time.setText("");
		tv_file_start_time.setText("");
		ev_file_context.setText("");
	}

	@Override
	public void setMyInformation(MyInformationBean.DataBean data) {
		tv_file_age.setText(data.getAge());
		tv_file_tel.setText(data.getUserTel());
		// A sex value of "0" shows 女; any other value, including null, shows 男.
		tv_file_sex.setText("0".equals(data.getSex())?"女":"男");
		tv_file_name.setText(data.getTrueName());
	}

}
