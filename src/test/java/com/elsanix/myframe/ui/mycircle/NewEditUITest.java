package com.elsanix.myframe.ui.mycircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.utils.NetworkUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import javax.imageio.ImageIO;

import me.iwf.photopicker.PhotoPickerActivity;
import okhttp3.OkHttpClient;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NewEditUITest {

    /** Brings the screen's answer back to the one that started it for a result. */
    private static void answer(Activity from, Activity screen) {
        Intent started = shadowOf(from).peekNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void writesAPostWithImagesAndAVoteThatShowsInItsCircle() throws Exception {
        StubServer server = Host.server();
        Host.logIn();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "camp1.png"));
        ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "camp2.png"));
        ActivityController<CircleDetailUI> circle = Robolectric.buildActivity(CircleDetailUI.class,
                new Intent().putExtra("circleId", "1")).setup();
        ListView posts = circle.get().findViewById(R.id.lv_mycircle_circledetail_list);
        Host.await(() -> posts.getAdapter() != null && posts.getAdapter().getCount() == 3);
        circle.get().findViewById(R.id.mycircle_circledetail_write).performClick();
        NewEditUI editor = Host.next(circle.get(), NewEditUI.class);

        ((EditText) editor.findViewById(R.id.new_edit_title)).setText("营地第一晚");
        ViewGroup content = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.et_new_content)).getChildAt(0);
        ((EditText) content.getChildAt(0)).setText("搭帐篷、看星星。");
        editor.findViewById(R.id.new_edit_img).performClick();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class,
                shadowOf(editor).peekNextStartedActivityForResult().intent).setup().get();
        ViewGroup pickerLayout = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView pictureList = (ListView) pickerLayout.getChildAt(1);
        assertEquals(2, pictureList.getAdapter().getCount());
        shadowOf(pictureList).performItemClick(0);
        shadowOf(pictureList).performItemClick(1);
        pickerLayout.getChildAt(0).performClick();
        // uploads sent together answer in reverse: the first waits while another is on its way, until its picture shows
        AtomicInteger uploads = new AtomicInteger();
        Field field = NetworkUtils.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(NetworkUtils.getNetworkUtils());
        field.set(NetworkUtils.getNetworkUtils(), client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().equals("/upload") && uploads.getAndIncrement() == 0) {
                while (content.getChildCount() < 2 && (ShadowDialog.getLatestDialog().isShowing()
                        || client.dispatcher().runningCallsCount() > 1 || uploads.get() > 1)) {
                    LockSupport.parkNanos(5000000);
                }
            }
            return chain.proceed(chain.request());
        }).build());
        answer(editor, picker);
        Host.await(() -> content.getChildCount() == 4);
        field.set(NetworkUtils.getNetworkUtils(), client);

        editor.findViewById(R.id.new_edit_vote).performClick();
        NewVoteUI vote = Host.next(editor, NewVoteUI.class);
        ListView options = vote.findViewById(R.id.mlv_vote_option);
        ((EditText) options.getAdapter().getView(0, null, options).findViewById(R.id.et_vote_option)).setText("观星");
        ((EditText) options.getAdapter().getView(1, null, options).findViewById(R.id.et_vote_option)).setText("夜跑");
        vote.findViewById(R.id.ll_right).performClick();
        answer(editor, vote);
        Host.await(() -> content.getChildCount() == 5);

        editor.findViewById(R.id.ll_right).performClick();
        Host.await(() -> editor.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject post = server.data("posts").getAsJsonArray().get(3).getAsJsonObject();
        assertEquals("营地第一晚", post.get("title").getAsString());
        assertEquals("1", post.get("circleId").getAsString());
        assertEquals(2, post.getAsJsonArray("img").size());
        for (int i = 0; i < 2; i++) {
            URL picture = new URL("http://localhost:8787/" + post.getAsJsonArray("img").get(i).getAsString());
            assertEquals("picked order", i == 0 ? 40 : 30, ImageIO.read(picture).getWidth());
        }
        assertEquals("夜跑", post.getAsJsonArray("voteOption").get(1).getAsJsonObject().get("voteName").getAsString());

        circle.pause().resume();
        Host.await(() -> posts.getAdapter().getCount() == 4);
        assertEquals("营地第一晚", ((TextView) posts.getAdapter().getView(1, null, posts).findViewById(R.id.tv_newsTitle)).getText());

        // opened from the circle, the post shows its text, its two images from the server and the vote
        shadowOf(posts).performItemClick(1);
        ContentDetailUI detail = Host.next(circle.get(), ContentDetailUI.class);
        ViewGroup rich = detail.findViewById(R.id.tv_note_content);
        Host.await(() -> rich.getChildCount() == 3);
        assertEquals("搭帐篷、看星星。", ((TextView) rich.getChildAt(0)).getText().toString());
        assertTrue(rich.getChildAt(1) instanceof ImageView && rich.getChildAt(2) instanceof ImageView);
        assertEquals(2, ((ListView) detail.findViewById(R.id.lv_mycircle_vote)).getAdapter().getCount());
    }
}
