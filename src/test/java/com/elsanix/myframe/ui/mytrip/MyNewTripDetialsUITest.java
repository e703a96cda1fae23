package com.elsanix.myframe.ui.mytrip;

import static com.elsanix.myframe.Host.text;
import static com.elsanix.myframe.Host.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.adapter.MyFragmentPagerAdapter;
import com.elsanix.myframe.enums.EnumTAB;
import com.elsanix.myframe.service.DownloadService;
import com.elsanix.myframe.ui.mycircle.ContentDetailUI;
import com.elsanix.myframe.ui.mycircle.NewEditUI;
import com.elsanix.myframe.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyNewTripDetialsUITest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.server();
        Host.logIn();
    }

    /** 我的行程 in TabUI, then camp row i opened. */
    static MyNewTripDetialsUI openTrip(int row) {
        Activity camps = Host.tab(EnumTAB.TAB3);
        ListView list = camps.findViewById(R.id.lv_vip_myleadcamp);
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        shadowOf(list).performItemClick(row);
        MyNewTripDetialsUI trip = Host.next(camps, MyNewTripDetialsUI.class);
        Host.await(() -> true);
        return trip;
    }

    /** Clicks tab i of the trip and returns its page's view. */
    static View page(MyNewTripDetialsUI trip, int i) {
        Host.tabs(trip.findViewById(R.id.pst_mycircle_square_tab)).getChildAt(i).performClick();
        Host.await(() -> true);
        ViewPager pager = trip.findViewById(R.id.vp_mycircle_square_viewpager);
        return ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Row k (a spot or 基础服务) of day d in the 行程 page. */
    private static View spot(ListView days, int d, int k) {
        ListView spots = days.getAdapter().getView(d, null, days).findViewById(R.id.newtripdetails_trip_listview_item_listview);
        return spots.getAdapter().getView(k, null, spots);
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static List<String> links(String html) {
        List<String> links = new ArrayList<>();
        Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        while (m.find()) {
            links.add(m.group(1).replace("&amp;", "&"));
        }
        return links;
    }

    @Test
    public void tab3ListsTheCounselorsCampsAndOpensOne() {
        MyNewTripDetialsUI trip = openTrip(0);
        assertEquals("北京故宫文化研学营", text(trip, R.id.mynewtripdetials_rl_content_tv));
        assertEquals("2027.07.10", text(trip, R.id.mynewtripdetials_rl_time_tv));
        assertEquals("进行中", text(trip, R.id.mynewtripdetials_rl_button_tv));
        ViewGroup tabs = Host.tabs(trip.findViewById(R.id.pst_mycircle_square_tab));
        assertEquals(6, tabs.getChildCount());
        assertEquals("记录", ((TextView) tabs.getChildAt(5)).getText().toString());
    }

    @Test
    public void showsPreTripSpotsTheDaysAndADaysServices() {
        MyNewTripDetialsUI trip = openTrip(0);
        ListView before = list(page(trip, 0), R.id.newtripdetails_public_listview, 2);
        assertEquals("中国国家博物馆", text(before.getAdapter().getView(1, null, before), R.id.newtripdetails_line_listview_item_title_tv));
        shadowOf(before).performItemClick(0);
        ItineraryDetailsUI spot = Host.next(trip, ItineraryDetailsUI.class);
        assertEquals("http://localhost:8787/itineraryDetails?c=1&scenicId=s1",
                shadowOf((WebView) spot.findViewById(R.id.zhibo_wv)).getLastLoadedUrl());

        ListView days = list(page(trip, 1), R.id.newtripdetails_public_listview, 2);
        assertEquals("D2", text(days.getAdapter().getView(1, null, days), R.id.newtripdetails_trip_listview_item_tv1));
        assertEquals("景山公园", text(spot(days, 1, 1), R.id.tv));
        spot(days, 0, 1).performClick();
        assertEquals("太和殿", Host.next(trip, ItineraryDetailsUI.class).getIntent().getStringExtra("title"));

        spot(days, 0, 2).performClick();
        Host.await(() -> shadowOf(trip).peekNextStartedActivity() != null);
        MyServeUI serve = Host.next(trip, MyServeUI.class);
        ViewPager pager = serve.findViewById(R.id.vp_mycircle_square_viewpager);
        ListView rooms = ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.serve_list);
        assertEquals("北京青年营地 四人间", text(rooms.getAdapter().getView(0, null, rooms), R.id.serve_text));
        Host.tabs(serve.findViewById(R.id.pst_vip_myorder_tab)).getChildAt(1).performClick();
        Host.await(() -> true);
        ListView meals = ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.serve_list);
        assertEquals(2, meals.getAdapter().getCount());
        assertEquals("四季民福 晚餐", text(meals.getAdapter().getView(1, null, meals), R.id.serve_text));
    }

    @Test
    public void downloadsTheOfflineGuideAndOpensItFromTheFile() throws Exception {
        MyNewTripDetialsUI trip = openTrip(0);
        ListView days = list(page(trip, 1), R.id.newtripdetails_public_listview, 2);
        View palace = spot(days, 0, 0);
        assertEquals(View.VISIBLE, palace.findViewById(R.id.download).getVisibility());
        palace.findViewById(R.id.download).performClick();
        Host.await(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("离线讲解包"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Host.await(() -> true);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("http://localhost:8787/files/guides/s1.zip", download.getStringExtra("downUrl"));
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        Host.await(() -> FileUtils.isDownload(trip));

        palace.performClick();
        ItineraryDetailsUI guide = Host.next(trip, ItineraryDetailsUI.class);
        String url = shadowOf((WebView) guide.findViewById(R.id.zhibo_wv)).getLastLoadedUrl();
        assertEquals("file:///" + FileUtils.getH5Index(trip), url);
        assertTrue(new String(Files.readAllBytes(new File(FileUtils.getH5Index(trip)).toPath()), StandardCharsets.UTF_8).contains("故宫离线讲解"));
        assertTrue(new File(FileUtils.getH5UpZipPath(trip), "pro/scenicSpots/wumen.htm").exists());
    }

    @Test
    public void challengesAndRecordsLoadTheirPagesAndFollowTheirLinks() throws Exception {
        server.load("{\"posts\": [{\"newsID\": \"41\", \"circleId\": \"4\", \"hodoid\": \"d1\", \"userID\": \"1\", \"title\": \"午门集合\","
                + " \"newsType\": \"0\", \"createDate\": 1768000000000}]}");
        MyNewTripDetialsUI trip = openTrip(0);
        WebView challenges = (WebView) page(trip, 2);
        String url = shadowOf(challenges).getLastLoadedUrl();
        assertEquals("http://localhost:8787/myNewTripDetials_CG?c=1&productId=101", url);
        String html = fetch(url);
        assertTrue(html.contains("王老师的闯关") && html.contains("数一数屋脊走兽"));
        String challenge = links(html).get(0);
        shadowOf(challenges).getWebViewClient().shouldOverrideUrlLoading(challenges, challenge);
        assertEquals(challenge, Host.next(trip, ItineraryDetailsUI.class).getIntent().getStringExtra("url"));
        assertTrue(fetch(challenge).contains("找到太和殿屋脊上的走兽"));

        WebView records = (WebView) page(trip, 5);
        url = shadowOf(records).getLastLoadedUrl();
        assertEquals("http://localhost:8787/myNewTripDetials_jilu?c=1&proId=101", url);
        html = fetch(url);
        assertTrue(html.contains("午门集合"));
        List<String> links = links(html);
        shadowOf(records).getWebViewClient().shouldOverrideUrlLoading(records, links.get(0));
        assertEquals("41", Host.next(trip, ContentDetailUI.class).getIntent().getStringExtra("newsId"));
        shadowOf(records).getWebViewClient().shouldOverrideUrlLoading(records, links.get(1));
        Intent write = shadowOf(trip).getNextStartedActivity();
        assertEquals(NewEditUI.class.getName(), write.getComponent().getClassName());
        assertEquals("4", write.getStringExtra("circleId"));
        assertEquals("d1", write.getStringExtra("hodoid"));
        assertEquals(4, write.getIntExtra("type", 0));
    }

    @Test
    public void theTripCircleListsItsPostsAndOpensOne() {
        server.load("{\"posts\": [{\"newsID\": \"51\", \"circleId\": \"4\", \"userID\": \"2\", \"title\": \"营员合影\", \"newsType\": \"0\","
                + " \"createDate\": 1768000000000}, {\"newsID\": \"52\", \"circleId\": \"4\", \"userID\": \"1\", \"title\": \"明日集合时间\","
                + " \"newsType\": \"0\", \"createDate\": 1768100000000}]}");
        MyNewTripDetialsUI trip = openTrip(0);
        ListView posts = list(page(trip, 3), R.id.lv_mycircle_circledetail_list, 2);
        assertEquals("明日集合时间", text(posts.getAdapter().getView(0, null, posts), R.id.tv_newsTitle));
        assertEquals("李老师", text(posts.getAdapter().getView(1, null, posts), R.id.tv_userName));
        shadowOf(posts).performItemClick(1);
        assertEquals("51", Host.next(trip, ContentDetailUI.class).getIntent().getStringExtra("newsId"));
    }

    @Test
    public void theCampersPageListsAndFiltersTheCampers() {
        MyNewTripDetialsUI trip = openTrip(0);
        View campers = page(trip, 4);
        ListView list = list(campers, R.id.mlv_mytrip_campers, 2);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("张小明", text(first, R.id.tv_mycircle_myclubcircle_follownick));
        assertEquals("男", text(first, R.id.tv_mytrip_sex));
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.xcl_shenfen)).getChildCount());
        ((EditText) campers.findViewById(R.id.et_home_search)).setText("思雨");
        assertEquals(1, list.getAdapter().getCount());
        assertNotNull(list.getAdapter().getItem(0));
    }
}
