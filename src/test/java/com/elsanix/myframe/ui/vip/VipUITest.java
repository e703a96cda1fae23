package com.elsanix.myframe.ui.vip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
}
