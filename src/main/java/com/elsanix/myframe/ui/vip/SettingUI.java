/*
 * Runs the settings screen: it shows the current cache size and app version, opens the about,
 * change-password, comment and help screens, and confirms clearing the cache or logging out
 * through CallDialog. The cache size string computed in setControlBasis is kept in cleanSize and
 * reused by the clear dialog, which resets it after clearing.
 */
package com.elsanix.myframe.ui.vip;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.UserBean;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.login.LoginUI;
import com.elsanix.myframe.utils.CallDialog;
import com.elsanix.myframe.utils.DataCleanManager;

/**
 * 个人中心-设置
 * 包括:修改密码、清除缓存、版本号、给我们评论、退出
 */
@ContentView(R.layout.activity_setting_ui)
public class SettingUI extends BaseUI {
	@ViewInject(R.id.ll_vip_setting_clear)
	private LinearLayout ll_vip_setting_clear;
	@ViewInject(R.id.back)
	private RelativeLayout back;
	@ViewInject(R.id.tv_banben)
	private TextView tv_banben;
	@ViewInject(R.id.tv_huancu)
	private TextView tv_huancu;
	private String cleanSize;
	private String mtype,mAuthorize;
    private DataCleanManager dataCleanManager;
	private PopupWindow window;
	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("设置");
		dataCleanManager = new DataCleanManager();
		// If the size lookup throws, the error is only logged, the text view keeps its layout
		// default and cleanSize stays null.
		try {
            cleanSize = dataCleanManager.getTotalCacheSize(this);
            tv_huancu.setText(cleanSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	protected void prepareData() {

		PackageInfo packageInfo = null;
		try {
			// The version name shown comes from the package info of this app's own package, looked
			// up with flags 0.
			packageInfo = application.getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String version = packageInfo.versionName;
		tv_banben.setText(version);
	}

	@Override
	public void onLoadOver() {

	}

	@OnClick(R.id.ll_vip_setting_test)
	private  void  test(View v){
	}

	@OnClick(R.id.ll_vip_aboutus)
	private  void  getAboutUs(View v){
		Intent intent =new Intent(this, AboutUsUI.class);
		startActivity(intent);
	}
	@OnClick(R.id.ll_vip_setting_change)
	private  void  getChange(View v){
		Intent intent =new Intent(this, UpdateCodeUI.class);
		startActivity(intent);
	}
	@OnClick(R.id.ll_vip_setting_clear)
	private  void  getClear(View v){
		final CallDialog cad=new CallDialog(getActivity(),"");
		cad.setTitle("清除缓存");
		cad.setOkText("确定");
		cad.setNoText("取消");
		// A size string starting with "0", such as "0.0MB", is taken as nothing to clear, so the
		// dialog only reports that and its confirm button just closes it.
		if (cleanSize.startsWith("0")){
			cad.setMessage("本地暂无缓存");
			cad.setNegativeButtonListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cad.dismissDialog();
				}
			});
		}else {
			cad.setMessage("确定清除本地缓存" + cleanSize+"?");
			// The clear action is hooked to the negative-button listener, while
			// setNoButtonListener below only dismisses.
			cad.setNegativeButtonListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dataCleanManager.clearAllCache(SettingUI.this);
					cad.dismissDialog();
					// After clearing, the size is set to "0.0MB" rather than measured again, so
					// the next tap on this row takes the nothing-to-clear branch.
					cleanSize="0.0MB";
					tv_huancu.setText(cleanSize);
					}
			});
		}
		cad.setNoButtonListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cad.dismissDialog();
			}
		});

		cad.showDialog();
	}
	@OnClick(R.id.ll_vip_comment)
	private  void  getComment(View v){
		Intent intent =new Intent(this, CommentUsUI.class);
		startActivity(intent);
	}
	@OnClick(R.id.ll_vip_help)
	private  void  getHelp(View v){
		Intent intent =new Intent(this, HelpUI.class);
		startActivity(intent);
	}
	@OnClick(R.id.bt_vip_setting_exit)
	private  void  getExit(View v){
		final CallDialog cad=new CallDialog(getActivity(),"");
		cad.setTitle("退出");
		cad.setOkText("确定");
		cad.setNoText("取消");
		cad.setMessage("确定退出吗?");
		cad.setNegativeButtonListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logging out empties the session values on the application object and swaps in a
				// blank UserBean before opening LoginUI; this activity itself is not finished
				// here.
				application.setC("");
				application.setCircleId("");
				application.setProID("");
				application.setUserTypeInPro("");
				application.setUserBean(new UserBean());
				Intent intent =new Intent(SettingUI.this, LoginUI.class);
				startActivity(intent);
				cad.dismissDialog();
			}
		});
		cad.setNoButtonListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cad.dismissDialog();
			}
		});
		cad.showDialog();
	}

}
