/*
 * Presenter that loads the user's address book for BookFragment. getBookList shows a progress
 * dialog and calls NetworkUtils.addressbook. A successful list goes to face.setList and a failure
 * toasts the error text. The dialog is dismissed in the success and failure handlers and again in
 * onHttpOver.
 */
package com.elsanix.myframe.ui.myfriends.fragment;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.BookBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class BookP extends PresenterBase{
	private BookP presenter;
	private BookUIface face;
	
	public interface BookUIface{
		void setList(List<BookBean> list);
	}
	
	public BookP(BookUIface face,FragmentActivity activity) {
		this.face = face;
		setActivity(activity);
	}
	/**和调用的接口绑定*/
	public void getBookList(String UserID) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().addressbook(UserID,new HttpBack<BookBean>(){
			@Override
			public void onSuccess(List<BookBean> list) {
				super.onSuccess(list);
				face.setList(list);
				dismissProgressDialog();
			}
			@Override
			public void onFailure(String code,String error) {
				makeText(error);
				dismissProgressDialog();
				super.onFailure(code,error);
			}
			@Override
			public void onHttpOver() {
				dismissProgressDialog();
			}
		});
	}
}
