/*
 * Password-reset screen. It checks the phone number before asking ForgetPasswoedUIP to send a
 * verification code, and checks phone, new password and code before submitting the reset. When the
 * presenter reports the code was sent, it runs a 60-second resend countdown. second is the state
 * shared between sendOut and its repeating runnable.
 */
package com.elsanix.myframe.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.mutils.MUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.ui.BaseUI;

/**
 * 忘记密码
 */
@ContentView(R.layout.activity_find_password_layout)
public class ForgetPasswoedUI extends BaseUI implements ForgetPasswoedUIP.FastLoginFragmentUIface {
    @ViewInject(R.id.et_activity_find_code_tel)
    private EditText et_activity_find_code_tel;
    @ViewInject(R.id.et_activity_find_code_pwd)
    private EditText et_activity_find_code_pwd;
    @ViewInject(R.id.tv_activity_find_code_time)
    private TextView tv_activity_find_code_time;
    @ViewInject(R.id.tv_activity_find_code_send)
    private TextView tv_activity_find_code_send;
    @ViewInject(R.id.et_activity_find_code_code)
    private EditText et_activity_find_code_code;
    /**
     * Seconds left in the resend countdown; each sendOut resets it to 60.
     */
    private int second = 60;
    private ForgetPasswoedUIP forgetPasswoedUIP;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("密码找回");
        forgetPasswoedUIP = new ForgetPasswoedUIP(this, getActivity());
    }

    @Override
    protected void prepareData() {

    }

    @Override
    public void onLoadOver() {

    }

    @OnClick(R.id.tv_activity_find_code_send)
    private void sendCode(View v) {
        String tel = et_activity_find_code_tel.getText().toString();
        // Only the phone number is needed to request a code; emptiness is checked before format so
        // each case gets its own message.
        if (TextUtils.isEmpty(tel)) {
            makeText("电话号码不能为空");
        } else if (!MyApplication.isMobileNO(tel)) {
            makeText("电话号码格式不正确");
        } else {
            forgetPasswoedUIP.getSendCodes(tel);
        }

    }

    @OnClick(R.id.btn_activity_find_code_find)
    private void submit(View v) {
        String tel = et_activity_find_code_tel.getText().toString();
        String pwd = et_activity_find_code_pwd.getText().toString();
        String code = et_activity_find_code_code.getText().toString();
        // Checks run in order and stop at the first failure: empty fields first, then phone
        // format, then password length.
        if (TextUtils.isEmpty(tel)) {
            makeText("电话号码不能为空");
        } else if (TextUtils.isEmpty(pwd)) {
            makeText("密码不能为空");
        } else if (TextUtils.isEmpty(code)) {
            makeText("验证码不能为空");
        } else if (!MyApplication.isMobileNO(tel)) {
            makeText("电话号码格式不正确");
        } else if (pwd.length() < 6 || pwd.length() > 20) {
            makeText("密码长度不符合规范");
        } else {
            // This presenter call submits the reset with phone, new password and code.
            forgetPasswoedUIP.login(tel, pwd, code);
        }
    }

    @Override
    public void sendOut() {
        second = 60;//倒计时60s
        makeText("发送成功");
        tv_activity_find_code_time.setVisibility(View.VISIBLE);
        // The send button stays disabled and gray until the countdown reaches zero.
        tv_activity_find_code_send.setClickable(false);
        tv_activity_find_code_send.setBackgroundResource(R.drawable.sp_send_code_gray);
        tv_activity_find_code_time.setText(60 + "s");
        MUtils.getMUtils().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs once per second. Starting from 60 it shows 59s, 58s down to 1s; the tick
                // that brings second to 0 stops reposting, hides the timer and re-enables the send
                // button about 60 seconds after sendOut.
                --second;
                if (second > 0) {
                    MUtils.getMUtils().getHandler().postDelayed(this, 1000);
                    tv_activity_find_code_time.setText(second + "s");
                } else {
                    tv_activity_find_code_time.setVisibility(View.INVISIBLE);
                    tv_activity_find_code_send.setClickable(true);
                    tv_activity_find_code_send.setBackgroundResource(R.drawable.sifang2);
                }
            }
        }, 1000);
    }
}
