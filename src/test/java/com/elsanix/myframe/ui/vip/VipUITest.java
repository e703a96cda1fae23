package com.elsanix.myframe.ui.vip;

import static com.elsanix.myframe.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.enums.EnumTAB;
import com.elsanix.myframe.ui.TabUI;
import com.elsanix.myframe.ui.login.LoginUI;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VipUITest {

    static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void showsTheUsersMerchantsPage() throws Exception {
        Host.server();
        Host.logIn();
        MyVipClosingUI screen = VipTab.open(R.id.tv_vip_closing_ll, MyVipClosingUI.class);
        String page = page(shadowOf((WebView) screen.findViewById(R.id.wv_vip_closing)).getLastLoadedUrl());
        assertTrue(page, page.contains("<title>我的闭环商家</title>") && page.contains("故宫文创体验店"));
        assertFalse(page, page.contains("西安研学营地"));
    }

    @Test
    public void aCameraPictureOfAQrCodeOpensItsWebAddress() throws Exception {
        Host.server();
        String url = "http://localhost:8787/getAboutUs";
        ScannerUI screen = VipTab.open(R.id.ll_vip_scan, ScannerUI.class);
        BitMatrix qr = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage picture = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                picture.setRGB(x, y, qr.get(x, y) ? 0 : 0xffffff);
            }
        }
        VipTab.photograph(screen, picture);
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.wv_scanner)).getLastLoadedUrl());
    }

    @Test
    public void aLinkAsksForALoginWhenNobodyIsLoggedInAndMyFollowsSwitchToTheCircles() {
        Host.server();
        Activity vip = VipTab.tab();
        assertEquals("登录/注册", text(vip, R.id.tv_vip_nick));
        vip.findViewById(R.id.ll_vip_myAettion).performClick();
        Host.next(vip, LoginUI.class);
        Host.logIn();
        vip.findViewById(R.id.ll_vip_myAettion).performClick();
        Host.await(() -> true);
        assertEquals("TAB2", TabUI.getTabUI().getTabHost().getCurrentTabTag());
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void editsTheProfileThatMeAndMyInformationShow() throws Exception {
        StubServer server = Host.server();
        Host.logIn();
        Activity vip = VipTab.tab();
        Host.await(() -> "请设置昵称".equals(text(vip, R.id.tv_vip_nick)));
        vip.findViewById(R.id.ll_vip_information).performClick();
        ActivityController<MyInformationUI> info = Robolectric.buildActivity(MyInformationUI.class, shadowOf(vip).getNextStartedActivity()).setup();
        Host.await(() -> "王老师".equals(text(info.get(), R.id.iv_vip_detail_realname)));
        info.get().findViewById(R.id.ll_vip_detail_edit).performClick();
        MyInformationModifyUI modify = Host.next(info.get(), MyInformationModifyUI.class);

        modify.findViewById(R.id.rl_vip_info_modify_headimg).performClick();
        Host.clickInPop(R.id.tv_pop_ico_camera);
        VipTab.photograph(modify, new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB));
        Host.await(() -> VipTab.user(server, "1").has("headImage"));
        ((EditText) modify.findViewById(R.id.et_vip_info_modify_username)).setText("星光王");
        ((EditText) modify.findViewById(R.id.et_vip_info_modify_school)).setText("首都师范大学");
        modify.findViewById(R.id.hl_vip_my_information_modify_mark_add).performClick();
        Intent pick = shadowOf(modify).getNextStartedActivityForResult().intent;
        AddInterestUI tags = Robolectric.buildActivity(AddInterestUI.class, pick).setup().get();
        View all = tags.findViewById(R.id.choseTit_recyclerview_horizontal);
        Host.await(() -> find(all, "营地") != null);
        ((View) find(all, "研学日记").getParent()).performClick();
        ((View) find(all, "营地").getParent()).performClick();
        tags.onBackPressed();
        shadowOf(modify).receiveResult(pick, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        modify.findViewById(R.id.ll_job).performClick();
        Host.pickInPop(R.id.mlv_home_nation, 2);
        modify.findViewById(R.id.ll_right).performClick();
        Host.await(modify::isFinishing);
        JsonObject me = VipTab.user(server, "1");
        assertEquals("3", field(me, "job"));
        assertEquals("星光王 首都师范大学 营地,研学日记", field(me, "nickName") + " " + field(me, "school") + " " + field(me, "interest"));

        info.pause().resume();
        Host.await(() -> "星光王".equals(text(info.get(), R.id.iv_vip_detail_name)));
        assertEquals("首都师范大学", text(info.get(), R.id.iv_vip_detail_school));
        assertEquals("素拓师", text(info.get(), R.id.iv_vip_detail_job));
        ViewGroup marks = info.get().findViewById(R.id.hl_vip_my_information_mark);
        assertEquals("营地", ((TextView) marks.getChildAt(0)).getText().toString());
        assertEquals(2, marks.getChildCount());
        TabUI.getTabUI().setCurrentTabByTag(EnumTAB.TAB4);
        TabUI.getTabUI().setCurrentTabByTag(EnumTAB.TAB6);
        ImageView icon = vip.findViewById(R.id.iv_vip_icon);
        Host.await(() -> "星光王".equals(text(vip, R.id.tv_vip_nick)) && icon.getDrawable() instanceof RoundedBitmapDrawable);
    }

    @Test
    public void dropsTheLastTagDownToOneAndKeepsTheJob() {
        StubServer server = Host.server();
        server.load("{\"users\": [{\"userID\": \"6\", \"tel\": \"13800138006\", \"pwd\": \"1\", \"type\": \"2\", \"job\": \"2\","
                + " \"interest\": \"营地,安全\", \"interestIds\": \"3,2\"}]}");
        VipTab.logIn("6");
        MyInformationUI info = VipTab.open(R.id.ll_vip_information, MyInformationUI.class);
        Host.await(() -> ((ViewGroup) info.findViewById(R.id.hl_vip_my_information_mark)).getChildCount() == 2);
        info.findViewById(R.id.ll_right).performClick();
        MyInformationModifyUI modify = Host.next(info, MyInformationModifyUI.class);
        modify.findViewById(R.id.hl_vip_my_information_modify_mark_add).performClick();
        Intent pick = shadowOf(modify).getNextStartedActivityForResult().intent;
        AddInterestUI tags = Robolectric.buildActivity(AddInterestUI.class, pick).setup().get();
        View last = (View) find(tags.findViewById(R.id.id_recyclerview_horizontal), "安全").getParent();
        last.performLongClick();
        last.findViewById(R.id.iv_chose_title_delete).performClick();
        tags.onBackPressed();
        shadowOf(modify).receiveResult(pick, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        modify.findViewById(R.id.ll_right).performClick();
        Host.await(modify::isFinishing);
        assertEquals("营地 2", field(VipTab.user(server, "6"), "interest") + " " + field(VipTab.user(server, "6"), "job"));
    }

    private static String field(JsonObject object, String field) {
        return object.has(field) ? object.get(field).getAsString() : "";
    }
}
