package com.elsanix.myframe.ui.mytrip;

import static com.elsanix.myframe.Host.text;
import static com.elsanix.myframe.Host.row;
import static com.elsanix.myframe.Host.list;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.adapter.MyFragmentPagerAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The other version's trip management (nothing in this version starts it), opened with the extras its code reads. */
@RunWith(RobolectricTestRunner.class)
public class MyTrip2UITest {

    private StubServer server;

    /** Page i of the screen's tab strip, shown. */
    private static View page(Activity screen, int i) {
        ViewGroup tabs = Host.tabs(screen.findViewById(R.id.pst_tab));
        Host.await(() -> tabs.getChildAt(i) != null);
        tabs.getChildAt(i).performClick();
        ViewPager pager = screen.findViewById(R.id.vp_contain);
        Host.await(() -> ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(i).getView() != null);
        return ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static void type(View page, String... idsAndNumbers) {
        for (int i = 0; i < idsAndNumbers.length; i += 2) {
            int id = page.getResources().getIdentifier(idsAndNumbers[i], "id", RuntimeEnvironment.getApplication().getPackageName());
            ((EditText) page.findViewById(id)).setText(idsAndNumbers[i + 1]);
        }
    }

    private JsonObject first(String collection) {
        return server.data(collection).getAsJsonArray().get(0).getAsJsonObject();
    }

    @Test
    public void managesTheTripsTasksCampersContactsAndDaysThenOpensAndClosesOne() {
        server = Host.server();
        String today = LocalDate.now().toString();
        server.load("{\"trips\": [{\"proID\": \"103\", \"circleId\": \"\", \"proState\": \"1\", \"startDate\": \"" + today + "\", \"endDate\": \""
                + today + "\", \"leaders\": [{\"userID\": \"1\", \"userType\": \"2\"}]}], \"hodometers\": [{\"hodoid\": \"d9\", \"proID\": \"103\","
                + " \"day\": \"1\", \"scenicList\": [\"s1\", \"s2\"], \"schedule\": [{\"start\": \"09:00\", \"end\": \"11:30\", \"theme\": \"故宫定向\"}]}],"
                + " \"campers\": [{\"proID\": \"103\", \"userID\": \"m1\", \"name\": \"张小明\", \"latitude\": \"39.9163\", \"longitude\": \"116.3972\"},"
                + " {\"proID\": \"103\", \"userID\": \"m2\", \"name\": \"刘思雨\", \"latitude\": \"39.9254\", \"longitude\": \"116.3900\"}],"
                + " \"tripContacts\": [{\"proID\": \"103\", \"userType\": \"3\", \"name\": \"孙师傅\", \"title\": \"大巴司机\", \"tel\": \"13700137002\"}]}");
        Host.logIn();
        MyApplication.getInstance().setProID("103");
        MyApplication.getInstance().setUserTypeInPro("2");
        MyTrip2UI manage = Robolectric.buildActivity(MyTrip2UI.class, new Intent().putExtra("proId", "103").putExtra("userType", "2")
                .putExtra("proState", "1")).setup().get();

        View day = row(list(page(manage, 0), R.id.mlv_mytrip_detials, 1), 0);
        assertEquals("第1天", text(day, R.id.tv_date));
        View task = ((ViewGroup) ((ViewGroup) day.findViewById(R.id.hl_mytrip_detials_item_list)).getChildAt(0)).getChildAt(0);
        assertEquals("故宫博物院", ((TextView) task).getText().toString());
        task.performClick();
        CourseTaskDetialsUI course = Host.next(manage, CourseTaskDetialsUI.class);
        Host.await(() -> !text(course, R.id.tv_coursesName).isEmpty());
        assertEquals("紫禁城里的数学", text(course, R.id.tv_coursesName));
        course.findViewById(R.id.tv_home_course_ok).performClick();
        Host.await(course::isFinishing);
        assertEquals("s1", first("taskPushes").get("scenicId").getAsString());

        ListView campers = list(page(manage, 1), R.id.mlv_mytrip_campers, 2);
        assertEquals("刘思雨", text(row(campers, 1), R.id.tv_mycircle_myclubcircle_follownick));
        manage.findViewById(R.id.tv_map).performClick();
        MapUI map = Host.next(manage, MapUI.class);
        Host.await(() -> ((MapView) map.findViewById(R.id.mtrip_map)).getMap().getMarkers().size() == 2);
        List<String> titles = new ArrayList<>();
        for (MarkerOptions marker : ((MapView) map.findViewById(R.id.mtrip_map)).getMap().getMarkers()) {
            titles.add(marker.getTitle());
        }
        assertEquals("[张小明, 刘思雨]", titles.toString());

        ListView contacts = list(page(manage, 2), R.id.mlv_mytrip_campers, 2);
        assertEquals("星火梯队", text(row(contacts, 0), R.id.tv_show_title));
        assertEquals("其他联系人", text(row(contacts, 1), R.id.tv_show_title));
        Host.grant(Manifest.permission.CALL_PHONE);
        row(contacts, 1).findViewById(R.id.ll_controller).performClick();
        Host.clickInPop(R.id.tv_vip_myorder_iscancle_yes);
        assertEquals("tel:13700137002", shadowOf(manage).getNextStartedActivity().getDataString());

        ListView days = list(page(manage, 3), R.id.mlv_mytrip_campers, 1);
        assertEquals("09:00 - 11:30", text(row(days, 0), R.id.tv_controller_time));
        row(days, 0).findViewById(R.id.tv_show_state).performClick();
        Host.await(() -> text(row(days, 0), R.id.tv_show_state).equals("核对中"));
        assertEquals("1", server.data("hodometers").getAsJsonArray().get(2).getAsJsonObject().get("xcState").getAsString());
        row(days, 0).findViewById(R.id.ll_show_set_person).performClick();
        XingChengSubmitUI report = Host.next(manage, XingChengSubmitUI.class);
        View persons = page(report, 0);
        type(persons, "et_person_student_num", "28", "et_person_teacher_num", "2", "et_person_family_big", "1", "et_person_family_small", "0");
        persons.findViewById(R.id.btn_person_submit).performClick();
        Host.await(() -> persons.findViewById(R.id.btn_person_submit).getVisibility() == View.GONE);
        View rooms = page(report, 1);
        type(rooms, "et_room_solo_num", "1", "et_room_standard_num", "14", "et_room_triple_num", "0", "et_room_four_num", "0",
                "et_room_six_num", "0", "et_person_driver_num", "1", "et_person_controller_num", "2");
        rooms.findViewById(R.id.btn_room_submit).performClick();
        Host.await(() -> rooms.findViewById(R.id.btn_room_submit).getVisibility() == View.GONE);
        assertEquals("28", first("tripReports").get("pnStudent").getAsString());
        assertEquals("14", first("tripReports").get("rnStandard").getAsString());

        MyApplication.getInstance().setProID("102");
        View trip = Robolectric.buildActivity(MyTripUI.class, new Intent().putExtra("proId", "102")).setup().get().findViewById(R.id.fl_base_content);
        Host.await(() -> trip.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
        trip.findViewById(R.id.tv_right).performClick();
        Host.clickInPop(R.id.tv_ok);
        Host.await(() -> trip.findViewById(R.id.tv_right_close).getVisibility() == View.VISIBLE);
        trip.findViewById(R.id.tv_right_close).performClick();
        Host.clickInPop(R.id.tv_ok);
        Host.await(() -> "2".equals(server.data("trips").getAsJsonArray().get(1).getAsJsonObject().get("proState").getAsString()));
        assertEquals(View.GONE, trip.findViewById(R.id.tv_right_close).getVisibility());
        assertEquals(View.GONE, trip.findViewById(R.id.tv_right).getVisibility());
    }
}
