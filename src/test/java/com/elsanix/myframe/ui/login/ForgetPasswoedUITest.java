package com.elsanix.myframe.ui.login;

import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.ui.TabUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswoedUITest {

    private static final String PHONE = "13800138000";

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static LoginUI logIn(StubServer server, String pwd) {
        LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();
        type(login, R.id.login_phone_et, PHONE);
        type(login, R.id.login_pass_et, pwd);
        login.findViewById(R.id.btn_activity_login).performClick();
        return login;
    }

    @Test
    public void resetPasswordLogsInAndTheOldOneNoLonger() {
        StubServer server = Host.server();
        LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        ForgetPasswoedUI forget = Host.next(login, ForgetPasswoedUI.class);
        type(forget, R.id.et_activity_find_code_tel, PHONE);
        forget.findViewById(R.id.tv_activity_find_code_send).performClick();
        Host.await(() -> server.lastCode(PHONE) != null);
        type(forget, R.id.et_activity_find_code_code, server.lastCode(PHONE));
        type(forget, R.id.et_activity_find_code_pwd, "newpass1");
        forget.findViewById(R.id.btn_activity_find_code_find).performClick();
        Host.await(forget::isFinishing);

        LoginUI old = logIn(server, "123456");
        Host.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        LoginUI fresh = logIn(server, "newpass1");
        Host.await(fresh::isFinishing);
        Host.next(fresh, TabUI.class);
    }
}
