package com.elsanix.myframe.ui;

import android.app.TabActivity;
import android.os.Bundle;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.enums.EnumTAB;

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
	}

	public void setCurrentTabByTag(EnumTAB tab) {
		getTabHost().setCurrentTabByTag(tab.name());
	}

	@Override
	protected void onDestroy() {
		if (tabUI == this)
			tabUI = null;
		super.onDestroy();
	}
}
