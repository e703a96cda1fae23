/*
 * Loads a page of products from NetworkUtils, either for all cities or for one given city, decodes
 * the JSON string into HomeProductsBean with Gson, and reports the page total and rows to a
 * StudyTourGuoNeiFace view. Both requests send "2" as the third argument, which is the only
 * difference from the sibling StudyTour presenters. A PresenterBase progress dialog covers each
 * request until onSuccess or onFailure dismisses it. The view's getDatas is invoked from onFailure
 * and from onHttpOver.
 */
package com.elsanix.myframe.ui.home.homeuip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.homebean.HomeProductsBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class StudyTourPeiXunP extends PresenterBase {
	private StudyTourPeiXunP presenter;
	private StudyTourGuoNeiFace face;

	/**
	 * Stores the view callback and hands the activity to PresenterBase through setActivity.
	 */
	public StudyTourPeiXunP(StudyTourGuoNeiFace face,FragmentActivity activity) {
		this.face=face;
		setActivity(activity);
	}

	public void getProductLists(String pager){
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getProductLists("10", pager, "2",new HttpBack<String>() {
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);
				Gson gson = new Gson();
				HomeProductsBean homeProductsBean = gson.fromJson(s, HomeProductsBean.class);
				// The chain below assumes data and proInfo are non-null; otherwise a
				// NullPointerException ends onSuccess early.
				List<HomeProductsBean.DataBean.ProInfoBean.ProListBean> homeProductsBeanList = homeProductsBean.getData().getProInfo().getProList();
				face.setPagerTotal(Integer.parseInt(homeProductsBean.getData().getProInfo().getPageTotal()));
				// Only the exact string "1" counts as the first page and replaces the list; "2",
				// "10" or null append.
				if ("1".equals(pager)){
					face.getProductsAtgn(homeProductsBeanList);
				}else {
					face.addProductsAtgn(homeProductsBeanList);
				}
				dismissProgressDialog();
			}
			@Override
			public void onFailure(String tag, String msg) {
				super.onFailure(tag, msg);
				face.getDatas();
				dismissProgressDialog();
			}

			@Override
			public void onHttpOver() {
				super.onHttpOver();
				// getDatas is called here as well as in onFailure.
				face.getDatas();
			}
		});
	}
	/**
	 * Uses the same parsing and the same replace-or-append rule as getProductLists, with the city
	 * as an extra argument.
	 */
	public void getProductListsByCity(String pager,String city){
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getProductListsByCity("10", pager, "2",city,new HttpBack<String>() {
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);
				Gson gson = new Gson();
				HomeProductsBean homeProductsBean = gson.fromJson(s, HomeProductsBean.class);
				List<HomeProductsBean.DataBean.ProInfoBean.ProListBean> homeProductsBeanList = homeProductsBean.getData().getProInfo().getProList();
				face.setPagerTotal(Integer.parseInt(homeProductsBean.getData().getProInfo().getPageTotal()));
				if ("1".equals(pager)){
					face.getProductsAtgn(homeProductsBeanList);
				}else {
					face.addProductsAtgn(homeProductsBeanList);
				}
				dismissProgressDialog();
			}
			@Override
			public void onFailure(String tag, String msg) {
				super.onFailure(tag, msg);
				face.getDatas();
				dismissProgressDialog();
			}

			@Override
			public void onHttpOver() {
				super.onHttpOver();
				face.getDatas();
			}
		});
	}
	public interface StudyTourGuoNeiFace {
		void getProductsAtgn(List<HomeProductsBean.DataBean.ProInfoBean.ProListBean> homeProductsBeans);
		void getDatas();
		void setPagerTotal(int pagerTotal);
		void addProductsAtgn(List<HomeProductsBean.DataBean.ProInfoBean.ProListBean> pagers);
	}

}
