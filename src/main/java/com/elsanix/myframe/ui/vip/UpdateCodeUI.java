/*
 * Checks a password-change form and passes the old and new password to UpdateCodeUIP, which
 * reports back through the UpdateCodeUIface callbacks. prepareData creates the presenter, commit
 * runs the field checks before calling getChangeCode, and changeSuccess closes the screen.
 */
package com.elsanix.myframe.ui.vip;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.ui.BaseUI;
import com.elsanix.myframe.ui.vip.uip.UpdateCodeUIP;

/**
 * 个人中心-修改密码
 */
@ContentView(R.layout.vip_change_pwd)
public class UpdateCodeUI extends BaseUI implements UpdateCodeUIP.UpdateCodeUIface {
	@ViewInject(R.id.ll_vip_setting_changepwd_commit)
	private TextView ll_vip_setting_changepwd_commit;
	@ViewInject(R.id.ll_vip_setting_oldcode)
	private EditText ll_vip_setting_oldcode;
	@ViewInject(R.id.ll_vip_setting_newcode)
	private EditText ll_vip_setting_newcode;
	@ViewInject(R.id.ll_vip_setting_confirmcode)
	private EditText ll_vip_setting_confirmcode;
	private UpdateCodeUIP updateCodeUIP;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("修改密码");
	}

	@Override
	protected void prepareData() {
		updateCodeUIP = new UpdateCodeUIP(this);
	}

	/**
	 * Fields are checked in a fixed order: old, new, confirm, then whether new equals confirm.
	 * Only the first failing check shows a message, and the result is true only when all pass;
	 * e.g. new "abc" with confirm "abd" shows the mismatch message and returns false.
	 */
	private boolean isRight() {
		boolean flag = false;
		if (TextUtils.isEmpty(ll_vip_setting_oldcode.getText().toString())) {
			makeText("请输入旧密码");
		} else if (TextUtils.isEmpty(ll_vip_setting_newcode.getText()
				.toString())) {
			makeText("请输入新密码");
		} else if (TextUtils.isEmpty(ll_vip_setting_confirmcode.getText()
				.toString())) {
			makeText("请输入确认密码");
		} else if (!ll_vip_setting_newcode.getText().toString()
				.equals(ll_vip_setting_confirmcode.getText().toString())) {
			makeText("两次新密码不一致");
		} else {
			flag = true;
		}
		return flag;
	}

	@Override
	public void onLoadOver() {

	}

	@OnClick(R.id.ll_vip_setting_changepwd_commit)
	private void commit(View v) {
		// The confirm field is used only for the local check above; just the old and new values go
		// to the presenter.
		if (isRight()) {
			updateCodeUIP.getChangeCode(ll_vip_setting_oldcode.getText()
					.toString(), ll_vip_setting_newcode.getText().toString());
		}

	}

	@Override
	public void changeSuccess() {
		// The message is shown after finish() is called, so it still appears as the screen closes.
		finish();
		makeText("修改成功");
	}
}
