/*
 * Presenter for the registration screen: each public method sends one request through NetworkUtils
 * and reports back through the RegisterInface callbacks or the inherited toast and progress
 * helpers. getRegister ends the flow by storing the returned user and closing the screen,
 * getSendCodes triggers the code countdown through getCode, and getJobList parses a JSON job list
 * for getJop.
 */
package com.elsanix.myframe.ui.login;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.RegisterBean;
import com.elsanix.myframe.beans.UserBean;
import com.elsanix.myframe.beans.vip.AddPositionBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.MatidalUIManager;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

/**
 * 注册P
 */
public class RegisterP extends PresenterBase {

	private RegisterInface inface;

	/**
	 * Only this constructor calls setActivity, and getRegister's success path calls
	 * getActivity().finish(), so that path relies on an activity having been set.
	 */
	public RegisterP(RegisterInface inface, FragmentActivity fa) {
		this.inface = inface;
		setActivity(fa);
	}

	public RegisterP(RegisterInface inface) {
		this.inface = inface;
	}

	public void getRegister(RegisterBean registerBean) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getNewRegisters(registerBean, new HttpBack<UserBean>() {

			@Override
			public void onFailure(String error, String msg) {
				super.onFailure(error, msg);
				makeText(msg);
			}

			@Override
			public void onHttpOver() {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(UserBean t) {
				super.onSuccess(t);
				dismissProgressDialog();
				// Stores the registered user on the inherited application object and passes its
				// user ID to setC before the screen is closed.
				application.setUserBean(t);
				application.setC(t.getUserID());
				makeText("注册成功");
				getActivity().finish();
				MatidalUIManager.getInstance().popActivity(RegisterUI.class);
			}
		});
	}

	public void getSendCodes(String tel) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getLoginPhones(tel, new HttpBack<String>() {
			@Override
			public void onFailure(String error, String msg) {
				makeText(msg);
				super.onFailure(error, msg);
			}

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				inface.getCode();
			}

			@Override
			public void onHttpOver() {
				dismissProgressDialog();
			}
		});
	}

	public interface RegisterInface {
		void getCode();

		void getJop(List<AddPositionBean.DataBean> list);
	}

	public void getJobList() {
		NetworkUtils.getNetworkUtils().getJobList(new HttpBack<String>() {
			@Override
			public void onFailure(String error, String msg) {
				super.onFailure(error, msg);
			}

			@Override
			public void onHttpOver() {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				Gson gson = new Gson();
				// Gson maps the raw response string onto AddPositionBean, and its getData list is
				// handed to the view unchanged.
				AddPositionBean addPositionBean = gson.fromJson(t, AddPositionBean.class);
				inface.getJop(addPositionBean.getData());
			}
		});
	}

}
