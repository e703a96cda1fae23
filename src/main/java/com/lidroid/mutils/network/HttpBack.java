package com.lidroid.mutils.network;

import android.text.TextUtils;
import android.widget.Toast;

import com.lidroid.mutils.MUtils;
import com.lidroid.mutils.utils.Log;

/**
 * 网络请求回调：成功时 onSuccess，拒绝或网络错误时 onFailure，每次请求结束 onHttpOver
 */
public class HttpBack<T> {

	public void onSuccess(T t) {
	}

	/**
	 * 失败：提示原因
	 */
	public void onFailure(String tag, String msg) {
		Log.e(tag + " : " + msg);
		if (!TextUtils.isEmpty(msg) && MUtils.getMUtils().getContext() != null)
			Toast.makeText(MUtils.getMUtils().getContext(), msg, Toast.LENGTH_SHORT).show();
	}

	public void onHttpOver() {
	}
}
