/*
 * Full-screen start page with no title bar. It waits three seconds, then opens the tab screen if
 * application.getC() is non-empty, or the login screen otherwise, and finishes itself. Back exits
 * the app instead of skipping the wait.
 */
package com.elsanix.myframe.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.lidroid.mutils.MUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.login.LoginUI;

/**
 * 导航页面
 */
@ContentView(R.layout.navig)
public class NavigUI extends BaseUI {

	@Override
	protected void back() {
		exit();
	}

	@Override
	protected void onCreate() {
		// requestWindowFeature only works if it runs before the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	protected void setControlBasis() {
		setTitle("导航页");
		MUtils.getMUtils().machineInformation();
	}

	@Override
	protected void prepareData() {
		// Delayed by 3000 ms on the MUtils handler, so the page stays up three seconds before
		// moving on.
		MUtils.getMUtils().getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// If the page is already finishing, for example after back called exit during the
				// wait, no next screen is opened.
				if(!isFinishing()){
					// A non-empty getC() value sends the user to TabUI; empty or null sends them
					// to LoginUI.
					if (!TextUtils.isEmpty(application.getC())) {
						Intent intent = new Intent(getActivity(), TabUI.class);
						startActivity(intent);
					} else {
						Intent intent = new Intent(getActivity(), LoginUI.class);
						startActivity(intent);
					}
					// Finishing removes this page, so back from the next screen does not return to
					// it.
					finish();
				}
			}
		}, 3000);

	}

	@Override
	public void onLoadOver() {
	}

}
