/*
 * Presenter for a camper-detail screen that loads one camper's information and submits a score for
 * that camper. Results go back through CampersDetialsUIface, which the screen implements. Each
 * request shows the progress dialog before the call and dismisses it in onHttpOver.
 */
package com.elsanix.myframe.ui.mytrip;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mytripbean.LookCapmersDetialsBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class CampersDetialsUIP extends PresenterBase {
	private CampersDetialsUIface face;
	private CampersDetialsUIP presenter;

	/**
	 * Stores the view callback and binds the activity that getActivity() later returns when the
	 * screen is closed after scoring.
	 */
	public CampersDetialsUIP(CampersDetialsUIface face,
			FragmentActivity activity) {
		this.face = face;
		setActivity(activity);
	}

	/**
	 * 查看营员信息
	 * @param circleId 营圈Id
	 * @param userID 用户ID
	 */
	public void getQuerycamperinfo(String userID,String circleId) {
		// Both ids must be non-empty; otherwise nothing is requested, no dialog appears and the
		// view gets no callback.
		if (!TextUtils.isEmpty(circleId) && !TextUtils.isEmpty(userID)) {
			showProgressDialog();
			NetworkUtils.getNetworkUtils().getLookCamperInfos(userID, circleId,
					new HttpBack<LookCapmersDetialsBean>() {
						@Override
						public void onSuccess(LookCapmersDetialsBean lookCapmersDetialsBean) {
							super.onSuccess(lookCapmersDetialsBean);
							// The parsed bean goes straight to the view; failures reach only the
							// base handler and the view is not told.
							face.getScenicList(lookCapmersDetialsBean);
						}

						@Override
						public void onFailure(String code, String msg) {
							super.onFailure(code, msg);
						}

						@Override
						public void onHttpOver() {
							dismissProgressDialog();
						}
					});

		}
	}

	/**
	 * 提交评价
	 * @param camperID 营员ID
	 * @param score 评分
	 */
	public void getPingjia(String camperID,String score) {
		showProgressDialog();
		// The comment text is read from the view at send time through getContent, and the pro id
		// comes from the application object; unlike the lookup above, no argument is checked
		// before sending.
		NetworkUtils.getNetworkUtils().getRatedGuerrilla(camperID,score,face.getContent(),application.getProID(), new HttpBack<String>() {
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);
				// On success the hosting activity is closed first and then the toast is shown.
				getActivity().finish();
				makeText("提交成功");
			}

			@Override
			public void onFailure(String code, String msg) {
				super.onFailure(code, msg);
			}

			@Override
			public void onHttpOver() {
				dismissProgressDialog();
			}
		});
	}


	/**
	 * getScenicList receives the looked-up camper details; getContent supplies the text sent along
	 * with a score.
	 */
	public interface CampersDetialsUIface {
		void getScenicList(LookCapmersDetialsBean lookCapmersDetialsBean);
		String getContent();
	}
}
