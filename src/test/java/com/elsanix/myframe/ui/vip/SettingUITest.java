package com.elsanix.myframe.ui.vip;

import static com.elsanix.myframe.Host.text;
import static com.elsanix.myframe.ui.vip.VipUITest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.webkit.WebView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.ui.TabUI;
import com.elsanix.myframe.ui.login.LoginUI;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingUITest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.server();
        Host.logIn();
    }

    private SettingUI settings() {
        return VipTab.open(R.id.ll_right, SettingUI.class);
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call_ok).performClick();
    }

    private static UpdateCodeUI changePassword(SettingUI settings, String old, String fresh) {
        settings.findViewById(R.id.ll_vip_setting_change).performClick();
        UpdateCodeUI screen = Host.next(settings, UpdateCodeUI.class);
        ((EditText) screen.findViewById(R.id.ll_vip_setting_oldcode)).setText(old);
        ((EditText) screen.findViewById(R.id.ll_vip_setting_newcode)).setText(fresh);
        ((EditText) screen.findViewById(R.id.ll_vip_setting_confirmcode)).setText(fresh);
        screen.findViewById(R.id.ll_vip_setting_changepwd_commit).performClick();
        return screen;
    }

    @Test
    public void changesThePasswordWithTheRightOldOneAndTheNewOneLogsIn() {
        changePassword(settings(), "123456", "654321");
        Host.await(() -> VipTab.user(server, "1").get("pwd").getAsString().equals("654321"));

        LoginUI login = org.robolectric.Robolectric.buildActivity(LoginUI.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText("13800138000");
        ((EditText) login.findViewById(R.id.login_pass_et)).setText("654321");
        login.findViewById(R.id.btn_activity_login).performClick();
        Host.await(login::isFinishing);
        Host.next(login, TabUI.class);
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndThePasswordStays() {
        UpdateCodeUI screen = changePassword(settings(), "000000", "654321");
        Host.await(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", VipTab.user(server, "1").get("pwd").getAsString());
        assertFalse(screen.isFinishing());
        assertFalse(ShadowToast.showedToast("修改成功"));
    }

    @Test
    public void showsTheAboutAndHelpPages() throws Exception {
        SettingUI settings = settings();
        settings.findViewById(R.id.ll_vip_aboutus).performClick();
        AboutUsUI about = Host.next(settings, AboutUsUI.class);
        String page = page(shadowOf((WebView) about.findViewById(R.id.wv_vip_about_us)).getLastLoadedUrl());
        assertTrue(page, page.contains("<title>关于我们</title>") && page.contains("400-800-2027"));

        settings.findViewById(R.id.ll_vip_help).performClick();
        HelpUI help = Host.next(settings, HelpUI.class);
        page = page(shadowOf((WebView) help.findViewById(R.id.wv_vip_help)).getLastLoadedUrl());
        assertTrue(page, page.contains("<title>帮助</title>") && page.contains("忘记密码怎么办？"));
    }

    @Test
    public void sendsFeedbackToTheServer() {
        SettingUI settings = settings();
        settings.findViewById(R.id.ll_vip_comment).performClick();
        CommentUsUI screen = Host.next(settings, CommentUsUI.class);
        ((EditText) screen.findViewById(R.id.vip_setting_comment_us)).setText("希望增加行程提醒");
        screen.findViewById(R.id.ll_vip_setting_commment_commit).performClick();
        Host.await(() -> server.data("feedbacks").getAsJsonArray().size() == 1);
        JsonObject feedback = server.data("feedbacks").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("希望增加行程提醒", feedback.get("content").getAsString());
        assertEquals("1", feedback.get("userID").getAsString());
    }

    @Test
    public void clearsTheCache() throws Exception {
        File cache = MyApplication.getInstance().getCacheDir();
        Files.write(new File(cache, "page.html").toPath(), new byte[3 * 1024]);
        SettingUI settings = settings();
        assertEquals("3.00KB", text(settings, R.id.tv_huancu));
        settings.findViewById(R.id.ll_vip_setting_clear).performClick();
        confirm();
        assertEquals("0.0MB", text(settings, R.id.tv_huancu));
        assertEquals(0, cache.listFiles().length);
    }

    @Test
    public void logsOutToTheLoginScreen() {
        SettingUI settings = settings();
        settings.findViewById(R.id.bt_vip_setting_exit).performClick();
        confirm();
        assertEquals("", MyApplication.getInstance().getC());
        Host.next(settings, LoginUI.class);
    }
}
