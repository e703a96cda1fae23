/*
 * Sends the three attendance counts and the comma-joined image list for a route to the server, and
 * shows a progress dialog while the request runs. On success it shows a confirmation toast and
 * calls seedSuccess on the face, which StatisticsPersonUI uses to finish itself. Failure and
 * request completion only dismiss the dialog.
 */
package com.elsanix.myframe.ui.mytrip;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

/**
 * 统计人数UIP
 */
public class StatisticsPersonUIP extends PresenterBase {

	private StatisticsPersonUIface face;
	private StatisticsPersonUIP presenter;

	public StatisticsPersonUIP(StatisticsPersonUIface face, FragmentActivity context) {
		super();
		this.face = face;
		this.setActivity(context);
	}

	public void seed(String circleId,
					 String stuCount,
					 String teaCount,
					 String accCount,
					 String imgStr){
		showProgressDialog();
		NetworkUtils.getNetworkUtils().seedPerson(
				circleId,
				stuCount,
				teaCount,
				accCount,
				imgStr,
				new HttpBack<String>() {
					@Override
					public void onSuccess(String list) {
						// The dialog is dismissed before seedSuccess so it is gone when the caller
						// closes its activity.
						super.onSuccess(list);
						dismissProgressDialog();
						makeText("已成功");
						face.seedSuccess();
				}

					@Override
					public void onFailure(String tag, String msg) {
						super.onFailure(tag, msg);
						dismissProgressDialog();
					}

					@Override
					public void onHttpOver() {
						dismissProgressDialog();
					}
				});
	}

	public interface StatisticsPersonUIface {
		void seedSuccess();
	}

}
