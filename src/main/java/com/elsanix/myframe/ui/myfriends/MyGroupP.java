/*
 * Presenter that fetches the groups a user has joined and hands them to the bound view.
 * getGroupList shows a progress dialog and calls NetworkUtils.myjoingroup with the uid. A
 * successful list goes to face.setData, a failure toasts the error text, and the dialog is closed
 * in onHttpOver.
 */
package com.elsanix.myframe.ui.myfriends;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.MyGroupBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class MyGroupP extends PresenterBase{
	private MyGroupP presenter;
	private MyGroupUIface face;
	
	public interface MyGroupUIface{
		void setData(List<MyGroupBean> list);
	}
	
	public MyGroupP(MyGroupUIface face,FragmentActivity activity) {
		this.face = face;
		setActivity(activity);
	}
	/**和调用的接口绑定*/
	public void getGroupList(String uid) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().myjoingroup(uid, new HttpBack<MyGroupBean>(){
			@Override
			public void onSuccess(List<MyGroupBean> list) {
				super.onSuccess(list);
				face.setData(list);
			}
			@Override
			public void onFailure(String code,String error) {
				makeText(error);
				super.onFailure(code,error);
			}
			@Override
			public void onHttpOver() {
				dismissProgressDialog();
			}
		});
	}
}
