package com.elsanix.myframe.ui.home;

/**
 * 添加、编辑出行人（国际产品）：另填姓名拼音、护照号与有效期
 */
public class AddRegistrationInfoGuoJiUI extends AddRegistrationInfoUI {

	@Override
	protected boolean guoJi() {
		return true;
	}
}
