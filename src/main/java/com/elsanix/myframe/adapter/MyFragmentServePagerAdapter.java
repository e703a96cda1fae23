package com.elsanix.myframe.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 基础服务的标签页：每页一个 Fragment，标题为标签名
 */
public class MyFragmentServePagerAdapter extends MyFragmentPagerAdapter {

	public MyFragmentServePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
		super(fm, fragments, titles);
	}
}
