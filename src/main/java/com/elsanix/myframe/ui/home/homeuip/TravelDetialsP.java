/*
 * Fetches one product's details by ID through NetworkUtils, which delivers an already parsed
 * ProductBean, and passes the bean to a TravelDetialsfaceP view while a progress dialog is shown.
 */
package com.elsanix.myframe.ui.home.homeuip;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.homebean.ProductBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class TravelDetialsP extends PresenterBase {
	private TravelDetialsfaceP face;
	public TravelDetialsP(TravelDetialsfaceP face, FragmentActivity activity) {
		this.face=face;
		setActivity(activity);
	}

	public void getViewProducts(String proID){
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getProDetails(proID, new HttpBack<ProductBean>() {
			@Override
			public void onSuccess(ProductBean productBean) {
				// The view receives the bean before the superclass handler runs.
				face.getTravelDetials(productBean);
				super.onSuccess(productBean);
			}

			@Override
			public void onFailure(String tag, String msg) {
				super.onFailure(tag, msg);
				dismissProgressDialog();
			}

			@Override
			public void onHttpOver() {
				// Dismisses the dialog without calling super, unlike the other handlers here.
				dismissProgressDialog();
			}
		});
	}
	public interface TravelDetialsfaceP{
		void getTravelDetials(ProductBean productBean);
	}
}
