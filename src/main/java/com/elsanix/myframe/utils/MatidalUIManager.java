package com.elsanix.myframe.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈：记录打开的页面，用于关闭指定页面或退出应用
 */
public class MatidalUIManager {

	private static MatidalUIManager manager;

	public static MatidalUIManager getInstance() {
		if (manager == null)
			manager = new MatidalUIManager();
		return manager;
	}

	private final List<Activity> activities = new ArrayList<Activity>();

	public void pushActivity(Activity activity) {
		activities.add(activity);
	}

	public void popActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * 关闭该类的所有页面
	 */
	public void popActivity(Class<? extends Activity> cls) {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (activity.getClass() == cls) {
				activity.finish();
				activities.remove(activity);
			}
		}
	}

	/**
	 * 关闭所有页面
	 */
	public void popAllActivity() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}
}
