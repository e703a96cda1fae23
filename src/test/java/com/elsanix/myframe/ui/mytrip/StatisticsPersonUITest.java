package com.elsanix.myframe.ui.mytrip;

import static com.elsanix.myframe.Host.text;
import static com.elsanix.myframe.ui.mytrip.MyNewTripDetialsUITest.openTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import me.iwf.photopicker.PhotoPickerActivity;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StatisticsPersonUITest {

    /** Picks the two pictures on the device for the screen through the photo picker. */
    private static void pickTwoPhotos(StatisticsPersonUI screen) throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"confirm1.png", "confirm2.png"}) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, name));
        }
        shadowOf((GridView) screen.findViewById(R.id.statistics_person_grid)).performItemClick(0);
        Host.clickInPop(R.id.ll_post_photo);
        Intent pick = shadowOf(screen).peekNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf((ListView) layout.getChildAt(1)).performItemClick(0);
        shadowOf((ListView) layout.getChildAt(1)).performItemClick(1);
        layout.getChildAt(0).performClick();
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void reportsTheHeadCountWithTwoPhotosThenShowsIt() throws Exception {
        StubServer server = Host.server();
        Host.logIn();
        MyNewTripDetialsUI trip = openTrip(0);
        trip.findViewById(R.id.mynewtripdetials_rl_button_statistics).performClick();
        Host.await(() -> shadowOf(trip).peekNextStartedActivity() != null);
        StatisticsPersonUI report = Host.next(trip, StatisticsPersonUI.class);
        assertTrue(text(report, R.id.explain_content).contains("入营确认书"));

        ((EditText) report.findViewById(R.id.student_now_count)).setText("30");
        report.findViewById(R.id.seed).performClick();
        assertEquals("请输入老师参营人数", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.teacher_now_count)).setText("3");
        ((EditText) report.findViewById(R.id.accompany_now_count)).setText("2");
        assertEquals("35", text(report, R.id.statistics_person_count));
        report.findViewById(R.id.seed).performClick();
        assertEquals("请上传入营确认书", ShadowToast.getTextOfLatestToast());
        pickTwoPhotos(report);
        report.findViewById(R.id.seed).performClick();
        Host.await(report::isFinishing);
        assertEquals("已成功", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("发布失败,请重新发布"));
        JsonObject sent = server.data("headCounts").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("30", sent.get("stuCount").getAsString());
        assertEquals(2, sent.getAsJsonArray("imgs").size());

        trip.findViewById(R.id.mynewtripdetials_rl_button_statistics).performClick();
        Host.await(() -> shadowOf(trip).peekNextStartedActivity() != null);
        LookPersonUI look = Host.next(trip, LookPersonUI.class);
        Host.await(() -> "35".equals(text(look, R.id.person_count)));
        assertEquals("3", text(look, R.id.teacher_now_count));
        assertEquals("2", text(look, R.id.enter_count));
        assertEquals(2, ((RecyclerView) look.findViewById(R.id.look_list_img)).getChildCount());

        trip.findViewById(R.id.mynewtripdetials_rl_button_look).performClick();
        LookPersonUI again = Host.next(trip, LookPersonUI.class);
        Host.await(() -> "30".equals(text(again, R.id.student_now_count)));
    }

    @Test
    public void emptyCountsGetTheScreensMessage() {
        Host.server();
        Host.logIn();
        StatisticsPersonUI report = Robolectric.buildActivity(StatisticsPersonUI.class,
                new Intent().putExtra("routeId", "4").putExtra("content", "")).setup().get();
        report.findViewById(R.id.seed).performClick();
        assertEquals("请输入学生参营人数", ShadowToast.getTextOfLatestToast());
    }
}
