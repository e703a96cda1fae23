/*
 * Presenter behind the password-reset screen. getSendCodes requests a verification code and calls
 * sendOut on success, and login submits phone, new password and code to NetworkUtils.getFindPwds.
 * Both show a progress dialog that onHttpOver dismisses, and both show the server's failure text
 * as a toast.
 */
package com.elsanix.myframe.ui.login;

import android.support.v4.app.FragmentActivity;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.UserBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

public class ForgetPasswoedUIP extends PresenterBase {
    private FastLoginFragmentUIface face;
    private ForgetPasswoedUIP presenter;

    public ForgetPasswoedUIP(FastLoginFragmentUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Implemented by the screen to start its resend countdown.
     */
    public interface FastLoginFragmentUIface {
        void sendOut();
    }

    public void login(final String account, final String pwd, String code) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getFindPwds(account, pwd, code, new HttpBack<UserBean>() {
            @Override
            public void onFailure(String tag, String str) {
                makeText(str);
                super.onFailure(tag, str);
            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(UserBean t) {
                super.onSuccess(t);
                // The UserBean returned by a successful reset becomes the application's current
                // user, and then the hosting activity closes.
                application.setUserBean(t);
                makeText("修改成功");
                getActivity().finish();
            }
        });
    }

    /**
     * 发送验证码
     * @param tel
     */
    public void getSendCodes(String tel) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getSendCodes(tel, new HttpBack<String>() {
            @Override
            public void onFailure(String tag, String str) {
                makeText(str);
                super.onFailure(tag, str);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                face.sendOut();
            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }
        });
    }
}
