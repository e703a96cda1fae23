package com.elsanix.myframe.ui.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ZaiXianUITest {

    @Test
    public void showsTheOnlineServicePageOfTheServer() throws Exception {
        Host.server();
        ZaiXianUI screen = Robolectric.buildActivity(ZaiXianUI.class).setup().get();
        String url = shadowOf((WebView) screen.findViewById(R.id.wv_travel)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(screen.getString(R.string.getZaiXian) + "?"));
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("<title>在线咨询</title>") && page.contains("400-800-2027"));
        }
    }
}
