package com.elsanix.myframe.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.EditText;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.ui.TabUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginUITest {

    private StubServer server;
    private LoginUI login;

    @Before
    public void setUp() {
        server = Host.server();
    }

    private void open() {
        login = Robolectric.buildActivity(LoginUI.class).setup().get();
        Host.await(() -> server.requests() > 0 && !ShadowDialog.getLatestDialog().isShowing());
    }

    private void logIn(String phone, String pwd) {
        if (login == null) {
            open();
        }
        ((EditText) login.findViewById(R.id.login_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pass_et)).setText(pwd);
        login.findViewById(R.id.btn_activity_login).performClick();
    }

    @Test
    public void logsInAndOpensTabs() {
        logIn("13800138000", "123456");
        Host.await(login::isFinishing);
        Host.next(login, TabUI.class);
        assertEquals("1", MyApplication.getInstance().getC());
        assertEquals("1", MyApplication.getInstance().getUserBean().getUserID());
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndStays() {
        logIn("13800138000", "654321");
        Host.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", MyApplication.getInstance().getC());
    }

    @Test
    public void refusedAccountStateIsShownAndTheDialogCloses() {
        server.load("{\"users\":[{\"userID\":\"7\",\"tel\":\"13900000007\",\"pwd\":\"abcdef\",\"type\":\"2\",\"state\":\"1\"}]}");
        logIn("13900000007", "abcdef");
        Host.await(() -> "帐号存在异常".equals(ShadowToast.getTextOfLatestToast()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.await(() -> !dialog.isShowing());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newerVersionOffersTheDownload() {
        server.load("{\"appVersion\":{\"appVS\":\"2.0\",\"apklink\":\"http://localhost:8787/download/teacher-2.0.apk\"}}");
        open();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        TextView text = pop.getContentView().findViewById(R.id.tv_mytrip_start_pop_context);
        assertTrue(text.getText().toString().startsWith("有最新版本2.0"));
        pop.getContentView().findViewById(R.id.tv_ok).performClick();
        Intent download = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://localhost:8787/download/teacher-2.0.apk", download.getDataString());
    }

    @Test
    public void emptyAccountIsRefusedWithoutARequest() {
        open();
        int before = server.requests();
        logIn("", "123456");
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests());
    }
}
