package com.elsanix.myframe.ui.home.myclass;

/**
 * 微课页加载完成后执行的脚本
 */
public class TagUtils {

	/**
	 * 告诉页面 android 接口已注入（页面据此显示返回按钮，按下时调用 android.back()）
	 */
	public static String getJs(String url) {
		return "javascript:if(window.onAndroidReady){onAndroidReady('" + url.replace("\\", "\\\\").replace("'", "\\'") + "');}";
	}
}
