package com.elsanix.myframe.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TravelDetialsUITest {

    @Test
    public void showsTheProductCollectsSharesAndAsks() throws Exception {
        StubServer server = Host.server();
        server.load("{\"collects\": []}");
        Host.logIn();
        TravelDetialsUI screen = Robolectric.buildActivity(TravelDetialsUI.class,
                new Intent().putExtra("getProID", "201")).setup().get();
        Host.await(() -> screen.findViewById(R.id.tv_home_travel_Booking).getVisibility() == View.VISIBLE);
        WebView page = screen.findViewById(R.id.wv_travel);
        assertTrue(page.isShown());
        String html = html(shadowOf(page).getLastLoadedUrl());
        assertTrue(html, html.contains("英国剑桥夏令营") && html.contains("￥29800"));

        // a related product's link tapped in the page: the page, 报名 and collect are then all that product's
        Matcher href = Pattern.compile("<a href=\"([^\"]*)\"").matcher(html);
        assertTrue(href.find());
        String link = new URL(new URL(shadowOf(page).getLastLoadedUrl()), href.group(1)).toString();
        if (!shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link)) {
            page.loadUrl(link);
        }
        Host.await(() -> true);
        assertTrue(html(shadowOf(page).getLastLoadedUrl()).contains("<h2>日本东京科技游学</h2>"));
        screen.findViewById(R.id.tv_home_travel_Booking).performClick();
        Intent booking = shadowOf(screen).getNextStartedActivity();
        assertEquals("202", booking.getStringExtra("getProID"));
        assertEquals("日本东京科技游学", booking.getStringExtra("getProTitle"));

        View collect = screen.findViewById(R.id.iv_contentdetail_shoucang_img);
        collect.performClick();
        Host.await(() -> server.data("collects").getAsJsonArray().size() == 1);
        assertEquals("202", server.data("collects").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString());
        collect.performClick();
        Host.await(() -> server.data("collects").getAsJsonArray().size() == 0);

        View share = ((View) collect.getParent()).findViewById(R.id.iv_right);
        assertTrue(share.isShown());
        share.performClick();
        Host.clickInPop(R.id.ll_mycircle_contentdetail_weixin);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.tv_home_travel_Online).performClick();
        Host.next(screen, ZaiXianUI.class);
    }

    private static String html(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
