package com.elsanix.myframe.utils;

import android.app.Activity;
import android.app.Application;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方登录与分享（友盟）
 */
public class ThreeLoginUtils {

	private static ThreeLoginUtils threeLoginUtils;

	public static ThreeLoginUtils getInstance() {
		if (threeLoginUtils == null)
			threeLoginUtils = new ThreeLoginUtils();
		return threeLoginUtils;
	}

	private UMShareAPI shareAPI;

	public void init(Application application) {
		shareAPI = UMShareAPI.get(application);
	}

	/**
	 * 页面用的分享接口（接收第三方应用返回的结果）
	 */
	public UMShareAPI createShareAPI(Activity activity) {
		return UMShareAPI.get(activity);
	}

	/**
	 * 分享网页到 media 平台，结果回调 listener
	 */
	public void share(Activity activity, SHARE_MEDIA media, String title, String text, String url, UMShareListener listener) {
		new ShareAction(activity).setPlatform(media).withTitle(title).withText(text).withTargetUrl(url)
				.setCallback(listener).share();
	}
}
