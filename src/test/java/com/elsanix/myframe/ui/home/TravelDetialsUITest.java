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

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TravelDetialsUITest {

    @Test
    public void showsTheProductCollectsSharesAndAsks() throws Exception {
        StubServer server = Host.server();
        server.load("{\"collects\": []}");
        Host.logIn();
        TravelDetialsUI screen = Robolectric.buildActivity(TravelDetialsUI.class,
                new Intent().putExtra("getProID", "101")).setup().get();
        Host.await(() -> screen.findViewById(R.id.tv_home_travel_Booking).getVisibility() == View.VISIBLE);
        WebView page = screen.findViewById(R.id.wv_travel);
        assertTrue(page.isShown());
        try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("北京故宫文化研学营") && html.contains("￥3980"));
        }

        View collect = screen.findViewById(R.id.iv_contentdetail_shoucang_img);
        collect.performClick();
        Host.await(() -> server.data("collects").toString().contains("\"id\":\"101\""));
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
}
