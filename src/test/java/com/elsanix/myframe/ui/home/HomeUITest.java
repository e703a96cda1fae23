package com.elsanix.myframe.ui.home;

import static com.elsanix.myframe.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.enums.EnumTAB;
import com.elsanix.myframe.ui.TabUI;
import com.elsanix.myframe.ui.home.myclass.LuKeNewUI;
import com.elsanix.myframe.ui.login.LoginUI;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;
import com.elsanix.myframe.ui.vip.MyLeadCampUI;
import com.elsanix.myframe.views.RefreshLayout;
import com.baidu.location.BDLocation;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeUITest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.server();
    }

    /** HomeUI in its tab, once its lists have come. */
    private HomeUI home() {
        HomeUI home = (HomeUI) Host.tab(EnumTAB.TAB1);
        ListView hot = home.findViewById(R.id.lv_home_two);
        Host.await(() -> hot.getAdapter().getCount() > 1);
        return home;
    }

    /** Scrolls the list to its end, as the user's pull up does. */
    private static void pullUp(ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Posts 41..51, seen once each: less viewed than the seed's, so they come after them. */
    private void morePosts(int n) {
        StringBuilder posts = new StringBuilder();
        for (int i = 0; i < n; i++) {
            posts.append(i == 0 ? "" : ",").append("{\"newsID\":\"").append(41 + i).append("\",\"circleId\":\"1\",\"userID\":\"2\",")
                    .append("\"title\":\"研学随笔").append(i).append("\",\"newsType\":\"0\",\"createDate\":").append(1767000000000L + i)
                    .append(",\"pageView\":1}");
        }
        server.load("{\"posts\":[" + posts + "]}");
    }

    @Test
    public void feedShowsBannersRecommendationsAndHotPostsAndPagesOn() throws Exception {
        Host.logIn();
        HomeUI home = home();
        ListView hot = home.findViewById(R.id.lv_home_two);
        assertEquals(1 + 3, hot.getAdapter().getCount());
        assertEquals("出行前的安全清单", text(hot.getAdapter().getView(1, null, hot), R.id.tv_newsTitle));
        hot.performItemClick(hot.getAdapter().getView(1, null, hot), 1, 1);
        assertEquals("12", Host.next(home, ContentDetailUI.class).getIntent().getStringExtra("newsId"));

        ListView recommends = home.findViewById(R.id.lv_home);
        assertEquals(3 + 6, recommends.getAdapter().getCount());
        recommends.getAdapter().getView(3, null, recommends).performClick();
        assertEquals("101", Host.next(home, TravelDetialsUI.class).getIntent().getStringExtra("getProID"));

        ViewPager banners = home.findViewById(R.id.vp_banner);
        assertEquals(3, banners.getAdapter().getCount());
        banners.getChildAt(0).performClick();
        PagerUI pager = Host.next(home, PagerUI.class);
        String link = shadowOf((WebView) pager.findViewById(R.id.pager_wv)).getLastLoadedUrl();
        assertEquals("http://localhost:8787/bannerPage?bannerID=b1", link);
        assertTrue(page(link).contains("七月起，国内研学与国际游学营陆续出发"));

        // more posts come; pulled down the feed shows the first 10, pulled up the rest
        morePosts(11);
        ((RefreshLayout) home.findViewById(R.id.rl_mycircle_fresh)).onRefresh();
        Host.await(() -> hot.getAdapter().getCount() == 1 + 10);
        pullUp(hot);
        Host.await(() -> hot.getAdapter().getCount() == 1 + 14);
        assertEquals("研学随笔0", text(hot.getAdapter().getView(14, null, hot), R.id.tv_newsTitle));
    }

    @Test
    public void categoryTagOpensItsProductsWhichPageOn() {
        StringBuilder more = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            more.append(",{\"proID\":\"").append(110 + i).append("\",\"proTitle\":\"北京研学").append(i)
                    .append("\",\"proCity\":\"北京\",\"proDate\":\"2027-09-01\",\"proImg\":\"img/p.jpg\",\"proType\":\"0\"}");
        }
        server.load("{\"products\":[" + more.substring(1) + "]}");
        HomeUI home = home();
        home.findViewById(R.id.tv_home_zhoubian).performClick();
        assertTrue(TabUI.getTabUI().getCurrentActivity() instanceof MyLeadCampUI);
        TabUI.getTabUI().setCurrentTabByTag(EnumTAB.TAB1);

        home.findViewById(R.id.tv_home_guonei).performClick();
        GridView tags = home.findViewById(R.id.home_chanpin_grid);
        assertTrue(tags.isShown());
        assertEquals(2, tags.getAdapter().getCount());
        assertEquals("北京", text(tags.getAdapter().getView(0, null, tags), R.id.tv_chanpin_tag));
        tags.performItemClick(tags.getAdapter().getView(0, null, tags), 0, 0);
        StudyTourGuoNeiUI list = Host.next(home, StudyTourGuoNeiUI.class);
        ListView products = list.findViewById(R.id.mlv_chanpin);
        Host.await(() -> products.getAdapter().getCount() == 10);
        pullUp(products);
        Host.await(() -> products.getAdapter().getCount() == 11);
        assertEquals("北京研学9", text(products.getAdapter().getView(10, null, products), R.id.tv_products_detials));
        products.getAdapter().getView(10, null, products).performClick();
        assertEquals("119", Host.next(list, TravelDetialsUI.class).getIntent().getStringExtra("getProID"));
    }

    @Test
    public void trainingListsAskForTheNextPage() {
        StringBuilder more = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            more.append(",{\"proID\":\"").append(310 + i).append("\",\"proTitle\":\"培训").append(i)
                    .append("\",\"proCity\":\"上海\",\"proType\":\"2\"}");
        }
        server.load("{\"products\":[" + more.substring(1) + "]}");
        StudyTourPeiXunUI list = Robolectric.buildActivity(StudyTourPeiXunUI.class,
                new Intent().putExtra("tabTag", "上海")).setup().get();
        ListView products = list.findViewById(R.id.mlv_chanpin);
        Host.await(() -> products.getAdapter().getCount() == 10);
        pullUp(products);
        Host.await(() -> products.getAdapter().getCount() == 11);
        assertEquals("培训9", text(products.getAdapter().getView(10, null, products), R.id.tv_products_detials));
        assertEquals("研学导师资格培训", text(products.getAdapter().getView(0, null, products), R.id.tv_products_detials));
    }

    @Test
    public void microCoursesOpenForTheUserAndGoBackHome() throws Exception {
        Host.logIn();
        HomeUI home = home();
        home.findViewById(R.id.tv_home_peixun).performClick();
        LuKeNewUI luke = Host.next(home, LuKeNewUI.class);
        WebView web = luke.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://localhost:8787/weike?c=1&from=MDZX", url);
        String html = page(url);
        assertTrue(html, html.contains("王老师") && html.contains("研学课程设计五步法") && html.contains("android.back()"));
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:if(window.onAndroidReady)"));

        // the page's back button, on the JavaBridge thread
        Object android = shadowOf(web).getJavascriptInterface("android");
        Method back = android.getClass().getMethod("back");
        back.setAccessible(true);
        Thread bridge = new Thread(() -> {
            try {
                back.invoke(android);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        bridge.start();
        bridge.join();
        Host.await(luke::isFinishing);
        TabUI tabs = Host.next(luke, TabUI.class);
        assertTrue(tabs.getCurrentActivity() instanceof HomeUI);
    }

    @Test
    public void payCompleteGoesBackToHome() {
        Host.logIn();
        Host.tab(EnumTAB.TAB4);
        PayCompleteUI done = Robolectric.buildActivity(PayCompleteUI.class).setup().get();
        done.findViewById(R.id.tv_return_home).performClick();
        assertTrue(done.isFinishing());
        assertTrue(TabUI.getTabUI().getCurrentActivity() instanceof HomeUI);
        Host.await(() -> true);
    }

    /** A network location with its address, as the location service reports it. */
    private static BDLocation jingshan() {
        BDLocation at = new BDLocation();
        at.setLatitude(39.9163);
        at.setLongitude(116.3972);
        at.setAddrStr("北京市东城区景山前街4号");
        at.setLocType(BDLocation.TypeNetWorkLocation);
        return at;
    }

    @Test
    public void locationGoesToTheServerUnderTheUser() {
        server.load("{\"locations\": []}");
        Host.logIn();
        home();
        MyApplication.getInstance().mLocationClient.setLocation(jingshan());
        Host.await(() -> server.data("locations").getAsJsonArray().size() == 1);
        JsonObject kept = server.data("locations").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("1", kept.get("userID").getAsString());
        assertEquals("39.9163", kept.get("latitude").getAsString());
        assertEquals("北京市东城区景山前街4号", kept.get("address").getAsString());
    }

    @Test
    public void closedTabsSendNoMoreLocations() {
        server.load("{\"locations\": []}");
        Host.logIn();
        ActivityController<TabUI> tabs = Robolectric.buildActivity(TabUI.class).setup();
        TabUI.getTabUI().setCurrentTabByTag(EnumTAB.TAB2);
        Host.await(() -> true);
        tabs.pause().stop().destroy();
        MyApplication.getInstance().mLocationClient.setLocation(jingshan());
        shadowOf(Looper.getMainLooper()).idle();
        Host.await(() -> true);
        assertEquals(0, server.data("locations").getAsJsonArray().size());
    }

    @Test
    public void newerVersionOffersTheDownloadOnHome() {
        server.load("{\"appVersion\":{\"appVS\":\"2.0\",\"apklink\":\"http://localhost:8787/download/teacher-2.0.apk\"}}");
        HomeUI home = home();
        TextView text = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_mytrip_start_pop_context);
        assertTrue(text.getText().toString().startsWith("有最新版本2.0"));
        Host.clickInPop(R.id.tv_ok);
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://localhost:8787/download/teacher-2.0.apk", download.getDataString());
    }

    @Test
    public void bellOpensLoginWhenLoggedOut() {
        HomeUI home = home();
        home.findViewById(R.id.iv_message_home).performClick();
        Host.next(home, LoginUI.class);
    }
}
