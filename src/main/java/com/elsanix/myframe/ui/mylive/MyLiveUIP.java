package com.elsanix.myframe.ui.mylive;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.LiveUIBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

/**
 * UIP:行程的直播与录播
 */
public class MyLiveUIP extends PresenterBase {

	private MyLiveUIPFace face;

	public MyLiveUIP(MyLiveUIPFace face, FragmentActivity activity) {
		this.face = face;
		setActivity(activity);
	}

	public void getContent(String routeId) {
		NetworkUtils.getNetworkUtils().getLiveContent(routeId, new HttpBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				face.getContent(new Gson().fromJson(result, LiveUIBean.class));
			}

			@Override
			public void onFailure(String tag, String msg) {
				super.onFailure(tag, msg);
			}
		});
	}

	public interface MyLiveUIPFace {
		void getContent(LiveUIBean liveUIBean);
	}
}
