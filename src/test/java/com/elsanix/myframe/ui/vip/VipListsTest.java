package com.elsanix.myframe.ui.vip;

import static com.elsanix.myframe.Host.text;
import static com.elsanix.myframe.Host.row;
import static com.elsanix.myframe.ui.vip.MyCollectUITest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TimePicker;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.ui.PhotoUI;
import com.elsanix.myframe.ui.mytrip.MyNewTripDetialsUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VipListsTest {

    @Test
    public void thePhotoLibraryListsEachKindAndOpensAPhoto() {
        Host.server().load("{\"posts\": [{\"newsID\": \"14\", \"circleId\": \"1\", \"userID\": \"2\", \"title\": \"营地合影\", \"newsType\": \"2\","
                + " \"img\": [\"img/p1.jpg\", \"img/p2.jpg\", \"img/p3.jpg\"], \"createDate\": 1767400000000, \"pageView\": 0}]}");
        VipTab.logIn("2");
        MyPhotoUI screen = VipTab.open(R.id.ll_vip_collection, MyPhotoUI.class);
        ListView mine = tab(screen, R.id.pst_vip_myphotos_tab, R.id.vp_vip_myphotos_viewpager, 0, R.id.gv_myphotos_mypublish_gridview, 2);
        GridView cells = (GridView) row(mine, 1);
        assertEquals(1, cells.getAdapter().getCount());
        cells.getAdapter().getView(0, null, cells).performClick();
        Intent photo = Host.next(screen, PhotoUI.class).getIntent();
        assertEquals(List.of("img/p1.jpg", "img/p2.jpg", "img/p3.jpg"), photo.getStringArrayListExtra("path"));
        assertEquals(2, photo.getIntExtra("position", -1));

        tab(screen, R.id.pst_vip_myphotos_tab, R.id.vp_vip_myphotos_viewpager, 1, R.id.gv_myphotos_club_gridview, 1);
        ListView school = tab(screen, R.id.pst_vip_myphotos_tab, R.id.vp_vip_myphotos_viewpager, 2, R.id.gv_myphotos_school_gridview, 1);
        GridView schoolCells = (GridView) row(school, 0);
        assertEquals(1, schoolCells.getAdapter().getCount());
    }

    @Test
    public void thePassportShowsItsCountsAndOpensATripOfItsHistory() {
        Host.server();
        Host.logIn();
        PassportUI screen = VipTab.open(R.id.ll_vip_passport, PassportUI.class);
        ListView history = screen.findViewById(R.id.passport_listview);
        Host.await(() -> history.getAdapter() != null && history.getAdapter().getCount() == 2);
        assertEquals("2", text(screen, R.id.passport_group_number));
        assertEquals("2", text(screen, R.id.passport_person_number));
        assertEquals("2027.07.10-2027.07.15", text(row(history, 0), R.id.tv_passport_history_time));
        shadowOf(history).performItemClick(0);
        Intent trip = Host.next(screen, MyNewTripDetialsUI.class).getIntent();
        assertEquals("北京故宫文化研学营", trip.getStringExtra("title"));
        assertEquals("101", trip.getStringExtra("proId"));
        assertEquals("4", trip.getStringExtra("circleId"));
    }

    @Test
    public void listsAFollowedUserAndUnfollows() {
        StubServer server = Host.server();
        server.load("{\"userFollows\": [{\"userID\": \"1\", \"targetID\": \"2\"}, {\"userID\": \"2\", \"targetID\": \"1\"}]}");
        Host.logIn();
        MyFocusUserUI screen = VipTab.open(R.id.ll_vip_gz, MyFocusUserUI.class);
        ListView list = screen.findViewById(R.id.lv_vip_myfocususer);
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View user = row(list, 0);
        assertEquals("李老师", text(user, R.id.tv_focus_user_name));
        assertEquals("北京师范大学", text(user, R.id.tv_focus_user_school));
        user.findViewById(R.id.tv_focus_user_cancel).performClick();
        Host.await(() -> list.getAdapter().getCount() == 0);
        assertEquals(1, server.data("userFollows").getAsJsonArray().size());
    }

    @Test
    public void listsTheCampHistoryAndSavesANewEntryWithItsDates() {
        StubServer server = Host.server();
        server.load("{\"users\": [{\"userID\": \"5\", \"tel\": \"13800138005\", \"pwd\": \"123456\", \"type\": \"2\", \"trueName\": \"赵老师\","
                + " \"sex\": \"1\", \"age\": \"28\", \"school\": \"首都师范大学\"}],"
                + " \"resumes\": [{\"userID\": \"5\", \"startDate\": \"2026-07-10 08:00\", \"endDate\": \"2026-07-15 18:00\", \"proTitle\": \"故宫研学营\"}]}");
        VipTab.logIn("5");
        FileUI screen = VipTab.open(R.id.ll_vip_file, FileUI.class);
        ListView list = screen.findViewById(R.id.lv_file);
        Host.await(() -> list.getAdapter().getCount() == 2 && "赵老师".equals(text(row(list, 0), R.id.tv_file_name)));
        assertEquals("28", text(row(list, 0), R.id.tv_file_age));
        assertEquals("男", text(row(list, 0), R.id.tv_file_sex));
        assertEquals("2026-07-10 08:00到2026-07-15 18:00", text(row(list, 1), R.id.tv_file_item_time));

        pick(screen, R.id.tv_file_start_time, 2026, 7, 20, 9);
        pick(screen, R.id.tv_file_end_time, 2026, 7, 25, 17);
        ((EditText) screen.findViewById(R.id.ev_file_context)).setText("西安研学营 讲解员");
        screen.findViewById(R.id.tv_file_submit).performClick();
        Host.await(() -> list.getAdapter().getCount() == 3);
        assertEquals("2026-08-20 09:00到2026-08-25 17:00", text(row(list, 2), R.id.tv_file_item_time));
        assertEquals("西安研学营 讲解员", text(row(list, 2), R.id.tv_file_item_context));
        assertEquals("5", server.data("resumes").getAsJsonArray().get(2).getAsJsonObject().get("userID").getAsString());
    }

    /** The time field clicked, a date and hour picked in the selector (month from 0). */
    private static void pick(FileUI screen, int field, int year, int month, int day, int hour) {
        screen.findViewById(field).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.dp_time_selector)).updateDate(year, month, day);
        ((TimePicker) dialog.findViewById(R.id.tp_time_selector)).setCurrentHour(hour);
        ((TimePicker) dialog.findViewById(R.id.tp_time_selector)).setCurrentMinute(0);
        dialog.findViewById(R.id.tv_time_selector_ok).performClick();
    }
}
