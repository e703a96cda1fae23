/*
 * Drives the search screen: hot search terms and paged keyword results. getHomeSearch sends the
 * fixed string "10", the caller's page string, and the key and type read from the view. It parses
 * the result with Gson, reports the total page count, and then either replaces or appends the
 * result list. The progress dialog is optional for searches and always shown for hot searches.
 * Both requests call getDatas when they finish.
 */
package com.elsanix.myframe.ui.home.homeuip;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.HomeSearchBean;
import com.elsanix.myframe.beans.homebean.HotSearchBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

/**
 * 搜索p层
 * 
 */
public class SearchUIP extends PresenterBase {
	private SearchUIP presenter;

	/**
	 * View callback that supplies the search key and type and receives the lists.
	 */
	private SearchUIface face;

	public SearchUIP(SearchUIface face, FragmentActivity activity) {
		super();
		this.face = face;
		setActivity(activity);
	}

	public static interface SearchUIface {

		String getKey();

		String getType();

		void getDatas();

		/**
		 * 获取热门搜索数据列表
		 */
		void getHotSearchList(List<HotSearchBean> hotSearchList);

		/**
		 * 获取搜索结果列表
		 */
		void getSearchCommpleteList(List<HomeSearchBean.DataBean.RecommendInfoBean.RecommendLIstBean> recommendList);

		/**
		 * 加载更多搜索结果列表
		 */
		void addSearchCommpleteList(List<HomeSearchBean.DataBean.RecommendInfoBean.RecommendLIstBean> recommendList);

		/**
		 * 返回页面总页数
		 */
		void setPagerTotal(int pagerTotal);
	}

	/**
	 * 获取搜索页面数据
	 */
	public void getHomeSearch(String str, boolean isShowProgrssBar) {
		// isShowProgrssBar is captured by the callback below, so the dialog is only dismissed when
		// this call opened it.
		if (isShowProgrssBar) {
			showProgressDialog();
		}
		// face.getKey and face.getType are read when the request is built, not when the response
		// arrives.
		NetworkUtils.getNetworkUtils().getSearchs("10", str, face.getKey(), face.getType(), new HttpBack<String>() {
			@Override
			public void onSuccess(String o) {
				super.onSuccess(o);
				Gson gson = new Gson();
				HomeSearchBean homeListBean = gson.fromJson(o, HomeSearchBean.class);
				List<HomeSearchBean.DataBean.RecommendInfoBean.RecommendLIstBean> homeSearchBeenList = homeListBean.getData().getRecommendInfo().getRecommendLIst();
				// pageTotal arrives as a string and is parsed with Integer.parseInt, which throws
				// NumberFormatException for a non-numeric value before any list is delivered.
				face.setPagerTotal(Integer.parseInt(homeListBean.getData().getRecommendInfo().getPageTotal()));
				// str "1" replaces the list through getSearchCommpleteList; any other value, such
				// as "2", appends through addSearchCommpleteList.
				if ("1".equals(str)) {

					face.getSearchCommpleteList(homeSearchBeenList);
				} else {
					face.addSearchCommpleteList(homeSearchBeenList);
				}
			}

			@Override
			public void onFailure(String tag, String msg) {
				super.onFailure(tag, msg);
				face.getDatas();
			}

			@Override
			public void onHttpOver() {

				face.getDatas();
				if (isShowProgrssBar) {
					dismissProgressDialog();
				}
			}
		});
	}

	/**
	 * 加载热门搜索数据内容
	 */

	public void getHotSearchs() {
		showProgressDialog();
		// Uses the list form of onSuccess, so hot searches arrive as a list of HotSearchBean.
		NetworkUtils.getNetworkUtils().getHotSearchs(new HttpBack<HotSearchBean>() {
			@Override
			public void onSuccess(List<HotSearchBean> hotSearchList) {
				super.onSuccess(hotSearchList);
				face.getHotSearchList(hotSearchList);
			}

			@Override
			public void onFailure(String tag, String msg) {
				super.onFailure(tag, msg);
			}

			@Override
			public void onHttpOver() {
				// getDatas runs before the dialog is dismissed here, in contrast to getHomeSearch,
				// which calls getDatas first and then dismisses only conditionally.
				face.getDatas();
				dismissProgressDialog();
			}
		});
	}

}
