/*
 * Login screen. It clears the application's session, prepares an update popup, checks the app
 * version through LoginP on start, and validates and submits credentials. LoginP calls
 * shouldUpload to fill and show the popup, whose confirm button opens the stored download link in
 * a browser, and calls loginIn after a successful login response.
 */
package com.elsanix.myframe.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.beans.AppBean;
import com.elsanix.myframe.beans.UserBean;
import com.elsanix.myframe.pop.StartComments;
import com.elsanix.myframe.ui.BaseUI;
import com.umeng.analytics.MobclickAgent;

/**
 * 登陆
 */
@ContentView(R.layout.activity_new_login_ui)
public class LoginUI extends BaseUI implements LoginP.LoginFragmentUIface {

    @ViewInject(R.id.login_phone_et)
    private EditText login_phone_et;
    @ViewInject(R.id.login_pass_et)
    private EditText login_pass_et;
    @ViewInject(R.id.login_tv)
    private TextView login_tv;
    @ViewInject(R.id.tv_register)
    private TextView tv_register;
    @ViewInject(R.id.tv_forget_pwd)
    private TextView tv_forget_pwd;
    private StartComments startComments;
    private LoginP loginP;

    @Override
    protected void back() {
        exit();
    }

    @Override
    protected void setControlBasis() {
        // Entering the login screen clears c and replaces the user with an empty UserBean, so no
        // earlier session carries over.
        application.setC("");
        application.setUserBean(new UserBean());
        startComments = new StartComments(login_tv, getActivity(), R.layout.mytrip_start_pop);
        startComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_canel:
                        startComments.dismiss();
                        break;
                    case R.id.tv_ok:
                        startComments.dismiss();
                        // getResult() is the AppBean stored by shouldUpload, and the popup is
                        // shown only after that, so the link is set by the time tv_ok is pressed.
                        Uri uri = Uri.parse(startComments.getResult().getApklink());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        // 跳转浏览器
                        startActivity(it);
                        break;
                }
            }
        });
    }

    @Override
    protected void prepareData() {
        loginP = new LoginP(LoginUI.this, getActivity());
        // The version check runs each time this screen is prepared, before any login.
        loginP.getAppVersion();
    }

    @Override
    public void onLoadOver() {

    }

    //注册
    @OnClick(R.id.tv_register)
    public void getRegister(View v) {
        Intent intents = new Intent(getActivity(), RegisterUI.class);
        startActivity(intents);
    }

    //忘记密码
    @OnClick(R.id.tv_forget_pwd)
    public void getForgetPassword(View v) {
        Intent intents = new Intent(getActivity(), ForgetPasswoedUI.class);
        startActivity(intents);
    }

    @OnClick(R.id.btn_activity_login)
    private void getLogin(View v) {
        // Both fields are trimmed, so "  abc " is sent as "abc". "2" is the fixed type sent with
        // every login from this screen.
        String account = login_phone_et.getText().toString().trim();
        String pwd = login_pass_et.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            makeText("账号不能为空");
        } else if (TextUtils.isEmpty(pwd)) {
            makeText("密码不能为空");
        } else {
            loginP.login(account, pwd, "2");
        }
    }


    @Override
    public void loginIn(UserBean userBean) {
        // Reports the signed-in user id to analytics; this runs for every successful login
        // response, including accounts whose state is rejected.
        MobclickAgent.onProfileSignIn(userBean.getUserID());
    }

    @Override
    public void shouldUpload(AppBean appBean) {
        startComments.setContext("有最新版本" + appBean.getAppVS() + "\n 确定更新？");
        // Stored so the tv_ok handler can read the download link.
        startComments.setResult(appBean);
        startComments.showAtLocation();
    }
}
