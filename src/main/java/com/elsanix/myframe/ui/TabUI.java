package com.elsanix.myframe.ui;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.enums.EnumTAB;
import com.elsanix.myframe.ui.home.HomeUI;
import com.elsanix.myframe.ui.mycircle.MyCircleNewUI;
import com.elsanix.myframe.ui.mygroup.JobTrainingUI;
import com.elsanix.myframe.ui.myfriends.MyFriendsUI;
import com.elsanix.myframe.ui.vip.MyLeadCampUI;

/**
 * 主页：各标签页面嵌在其中
 */
public class TabUI extends TabActivity {

	private static TabUI tabUI;

	public static TabUI getTabUI() {
		return tabUI;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabUI = this;
		setContentView(R.layout.tab_ui);
		addTab(EnumTAB.TAB1, "首页", HomeUI.class);
		addTab(EnumTAB.TAB2, "圈子", MyCircleNewUI.class);
		addTab(EnumTAB.TAB3, "我的行程", MyLeadCampUI.class);
		addTab(EnumTAB.TAB4, "工作培训", JobTrainingUI.class);
		addTab(EnumTAB.TAB5, "好友", MyFriendsUI.class);
	}

	private void addTab(EnumTAB tab, String label, Class<? extends Activity> cls) {
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec(tab.name()).setIndicator(label).setContent(new Intent(this, cls)));
	}

	public void setCurrentTabByTag(EnumTAB tab) {
		getTabHost().setCurrentTabByTag(tab.name());
	}

	/**
	 * 返回键交给当前标签页
	 */
	@Override
	public void onBackPressed() {
		getCurrentActivity().onBackPressed();
	}

	@Override
	protected void onDestroy() {
		if (tabUI == this)
			tabUI = null;
		super.onDestroy();
	}
}
