package com.elsanix.myframe.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.elsanix.myframe.MyApplication;

/**
 * 碎片基类：loadViewLayout() 填好 view，注入后 setControlBasis()、prepareData()
 */
public abstract class BaseFragment extends Fragment {

	protected MyApplication application = MyApplication.getInstance();
	protected LayoutInflater inflater;
	protected View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		loadViewLayout(inflater, container);
		ViewUtils.inject(this, view);
		setControlBasis();
		prepareData();
		return view;
	}

	protected abstract void loadViewLayout(LayoutInflater inflater, ViewGroup container);

	protected abstract void setControlBasis();

	protected abstract void prepareData();
}
