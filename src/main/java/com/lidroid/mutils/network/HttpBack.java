package com.lidroid.mutils.network;

import android.text.TextUtils;
import android.widget.Toast;

import com.lidroid.mutils.MUtils;
import com.lidroid.mutils.utils.Log;

import java.util.List;

/**
 * 网络请求回调：先 onString（整个返回），再 onSuccess（对象或列表），拒绝或网络错误时 onFailure，每次请求结束 onHttpOver
 */
public class HttpBack<T> {

	public void onString(String result) {
	}

	public void onSuccess(T t) {
	}

	public void onSuccess(List<T> list) {
	}

	/**
	 * 失败：提示原因
	 */
	public void onFailure(String tag, String msg) {
		Log.e(tag, msg);
		if (!TextUtils.isEmpty(msg) && MUtils.getMUtils().getContext() != null)
			Toast.makeText(MUtils.getMUtils().getContext(), msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 请求结束，tags 为结束的请求
	 */
	public void onHttpOver(List<String> tags) {
		onHttpOver();
	}

	public void onHttpOver() {
	}
}
