/*
 * Presenter for the login screen. login sends credentials to NetworkUtils.getLogins and, for an
 * accepted account state, stores the user and opens TabUI. getAppVersion compares the server's
 * version string with the installed versionName and asks the screen to offer an update when they
 * differ. Both requests report back through LoginFragmentUIface and manage the progress dialog.
 */
package com.elsanix.myframe.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.AppBean;
import com.elsanix.myframe.beans.UserBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.ui.TabUI;
import com.elsanix.myframe.utils.NetworkUtils;

public class LoginP extends PresenterBase {
    private LoginFragmentUIface face;
    private LoginP presenter;

    public LoginP(LoginFragmentUIface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public interface LoginFragmentUIface {
        void loginIn(UserBean userBean);

        void shouldUpload(AppBean appBean);
    }

    public void login(final String account, final String pwd, String type) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getLogins(account, pwd, type, new HttpBack<UserBean>() {
            @Override
            public void onFailure(String tag, String str) {
                super.onFailure(tag, str);
                // The dialog is dismissed here as well as in onHttpOver.
                dismissProgressDialog();

            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(UserBean t) {
                Log.e("onSuccess:", "账户登录成功");
                super.onSuccess(t);
                // Sets the push alias to the user's encrypted id before the state check, so this
                // happens for every successful response; 789852 is passed as the sequence
                // argument.
                JPushInterface.setAlias(application.getApplicationContext(), 789852, t.getIdEncrypt());

                // Only states "0" and "3" are let in: the user and its id become the application's
                // session, TabUI opens and this activity finishes. Any other state stays on the
                // login screen with a warning.
                if (("0".equals(t.getState())) || ("3".equals(t.getState()))) {
                    application.setUserBean(t);
                    application.setC(t.getUserID());
                    Intent intent = new Intent(getActivity(), TabUI.class);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                    dismissProgressDialog();
                } else {
                    makeText("帐号存在异常");
                }
                // Called for every successful response, whatever the account state.
                face.loginIn(t);
            }
        });
    }

    public void getAppVersion() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getAppVersion(new HttpBack<AppBean>() {
            @Override
            public void onFailure(String tag, String str) {
            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(AppBean t) {
                super.onSuccess(t);
                // Any difference counts, not only a newer version: "1.2" on the server against an
                // installed "1.3" still triggers shouldUpload.
                if (!t.getAppVS().equals(getVersionName(getActivity()))) {
                    face.shouldUpload(t);
                }
            }
        });
    }

    /**
     * 获取版本号
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * Returns null when the package lookup throws.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pi;
    }
}
