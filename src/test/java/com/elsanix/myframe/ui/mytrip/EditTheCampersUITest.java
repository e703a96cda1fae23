package com.elsanix.myframe.ui.mytrip;

import static com.elsanix.myframe.Host.text;
import static com.elsanix.myframe.Host.row;
import static com.elsanix.myframe.ui.mytrip.MyNewTripDetialsUITest.page;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.enums.EnumTAB;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** 编辑营员 from the trip's 营员 page: adding, identity tags, attendance and removal, each seen back on the page. */
@RunWith(RobolectricTestRunner.class)
public class EditTheCampersUITest {

    private StubServer server;
    private ActivityController<MyNewTripDetialsUI> trip;

    @Before
    public void setUp() {
        server = Host.server();
        Host.logIn();
    }

    /** TAB3, camp row i of rows opened; kept as a controller so that the test can come back to it. */
    private void openTrip(int i, int rows) {
        Activity camps = Host.tab(EnumTAB.TAB3);
        ListView list = camps.findViewById(R.id.lv_vip_myleadcamp);
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        shadowOf(list).performItemClick(i);
        trip = Robolectric.buildActivity(MyNewTripDetialsUI.class, shadowOf(camps).getNextStartedActivity()).setup();
        Host.await(() -> true);
    }

    /** 编辑营员 on the 营员 page. */
    private EditTheCampersUI edit() {
        openTrip(0, 2);
        page(trip.get(), 4).findViewById(R.id.mycircle_circledetail_write).performClick();
        return Host.next(trip.get(), EditTheCampersUI.class);
    }

    private static ListView rows(Activity screen, int rows) {
        ListView list = screen.findViewById(R.id.mlv_mytrip_campers);
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    /** Back on the trip: the names on its 营员 page, once it has this many. */
    private List<String> campersPage(int rows) {
        trip.pause().resume();
        ListView list = rows(trip.get(), rows);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            names.add(text(row(list, i), R.id.tv_mycircle_myclubcircle_follownick));
        }
        return names;
    }

    /** The server's camper of this userID or name. */
    private JsonObject camper(String key) {
        for (JsonElement e : server.data("campers").getAsJsonArray()) {
            if (e.getAsJsonObject().get("userID").getAsString().equals(key) || e.getAsJsonObject().get("name").getAsString().equals(key)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Picks the identity of row i in the identity pop. */
    private static void pickIdentity(int i) {
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_set_card);
        shadowOf(list).performItemClick(i);
    }

    @Test
    public void addsANewCamperAndAnAppUserFoundBySearch() {
        EditTheCampersUI edit = edit();
        edit.findViewById(R.id.tv_add_campers).performClick();
        AddCampersUI add = Host.next(edit, AddCampersUI.class);
        add.findViewById(R.id.tv_add_campers).performClick();
        NewlyAddedUI newly = Host.next(add, NewlyAddedUI.class);
        ((EditText) newly.findViewById(R.id.et_name_newly)).setText("赵小雨");
        ((EditText) newly.findViewById(R.id.et_cdCard_newly)).setText("110105201003070026");
        ((EditText) newly.findViewById(R.id.et_phone_newly)).setText("13912345678");
        newly.findViewById(R.id.tv_home_course_ok).performClick();
        assertEquals("证件号码格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) newly.findViewById(R.id.et_cdCard_newly)).setText("110105201003070025");
        newly.findViewById(R.id.tv_home_course_ok).performClick();
        Host.await(newly::isFinishing);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_home_search)).setText("小虎");
        View found = row(rows(add, 1), 0);
        assertEquals("王小虎", text(found, R.id.tv_mycircle_myclubcircle_follownick));
        found.findViewById(R.id.ll_mytrip_campers).performClick();
        Intent profile = shadowOf(add).getNextStartedActivity();
        assertEquals("m3", profile.getStringExtra("hxID"));
        assertEquals("m3", profile.getStringExtra("userid"));
        found.findViewById(R.id.tv_add_campers_item).performClick();
        Host.await(add::isFinishing);

        assertEquals("0", camper("赵小雨").get("sex").getAsString());
        assertEquals("13912345678", camper("赵小雨").get("tel").getAsString());
        assertEquals("北京市育英学校", camper("m3").get("school").getAsString());
        assertEquals("[张小明, 刘思雨, 赵小雨, 王小虎]", campersPage(4).toString());
    }

    @Test
    public void setsTwoIdentitiesAndMarksACamperAbsent() {
        EditTheCampersUI edit = edit();
        edit.findViewById(R.id.tv_campers_set_card).performClick();
        SetCampersCardUI cards = Host.next(edit, SetCampersCardUI.class);
        for (int identity : new int[]{0, 3}) {
            row(rows(cards, 2), 1).findViewById(R.id.tv_set_campers_item).performClick();
            pickIdentity(identity);
            Host.await(() -> true);
        }
        assertEquals("队长,摄影", camper("m2").get("identity").getAsString());

        edit.findViewById(R.id.tv_set_state_mytrip).performClick();
        SetStateUI states = Host.next(edit, SetStateUI.class);
        View siyu = row(rows(states, 2), 1);
        siyu.findViewById(R.id.tv_add_campers_wiched).performClick();
        ((EditText) siyu.findViewById(R.id.et_reason)).setText("发烧请假");
        assertEquals("提交", text(siyu, R.id.tv_remain));
        siyu.findViewById(R.id.tv_remain).performClick();
        Host.await(() -> camper("m2").has("reason"));
        assertEquals("0", camper("m2").get("type").getAsString());
        assertEquals("发烧请假", camper("m2").get("reason").getAsString());
        row(rows(states, 2), 1).findViewById(R.id.ll_mytrip_campers).performClick();
        CampersDetialsUI detail = Host.next(states, CampersDetialsUI.class);
        Host.await(() -> !text(detail, R.id.tv_campers_states).isEmpty());
        assertEquals("未参营", text(detail, R.id.tv_campers_states));

        campersPage(2);
        assertEquals(2, ((ViewGroup) row(rows(trip.get(), 2), 1).findViewById(R.id.xcl_shenfen)).getChildCount());
    }

    @Test
    public void removesACamper() {
        EditTheCampersUI edit = edit();
        row(rows(edit, 2), 0).findViewById(R.id.txtDelete).performClick();
        Host.await(() -> camper("m1") == null);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertEquals("[刘思雨]", campersPage(1).toString());
    }

    @Test
    public void anIdentityTheServerRefusesIsNotShown() throws Exception {
        EditTheCampersUI edit = edit();
        edit.findViewById(R.id.tv_campers_set_card).performClick();
        SetCampersCardUI cards = Host.next(edit, SetCampersCardUI.class);
        ListView list = rows(cards, 2);
        // another device of the counselor removes 刘思雨 meanwhile
        try (InputStream in = new URL("http://localhost:8787/deletePostUploads?c=1&circleId=4&userID=m2").openStream()) {
            in.readAllBytes();
        }
        row(list, 1).findViewById(R.id.tv_set_campers_item).performClick();
        pickIdentity(0);
        Host.await(() -> "营员不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ViewGroup) row(list, 1).findViewById(R.id.xcl_shenfen)).getChildCount());
    }

    @Test
    public void anEndedTripsCampersCannotBeEdited() {
        server.load("{\"trips\": [{\"proID\": \"103\", \"circleId\": \"7\", \"proState\": \"2\", \"startDate\": \"2026-07-01\","
                + " \"endDate\": \"2026-07-05\", \"leaders\": [{\"userID\": \"1\", \"userType\": \"1\"}]}]}");
        openTrip(2, 3);
        assertEquals(View.GONE, page(trip.get(), 4).findViewById(R.id.mycircle_circledetail_write).getVisibility());
    }
}
