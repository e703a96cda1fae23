package com.elsanix.myframe.ui.mytrip;

import static com.elsanix.myframe.Host.text;
import static com.elsanix.myframe.ui.mytrip.MyNewTripDetialsUITest.openTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;

import com.alivc.player.AliVcMediaPlayer;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.ui.mylive.MyLiveUI;
import com.elsanix.myframe.ui.mylive.MyVideoPlayUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MyLiveUITest {

    @Before
    public void setUp() {
        Host.server();
        Host.logIn();
    }

    private static AliVcMediaPlayer player(Activity screen, String field) throws Exception {
        Field player = screen.getClass().getDeclaredField(field);
        player.setAccessible(true);
        return (AliVcMediaPlayer) player.get(screen);
    }

    @Test
    public void watchesTheRoutesLiveStreamAndGoesOnAfterAPause() throws Exception {
        MyNewTripDetialsUI trip = openTrip(0);
        trip.findViewById(R.id.mynewtripdetials_rl_button_live).performClick();
        ActivityController<MyLiveUI> live = Robolectric.buildActivity(MyLiveUI.class, shadowOf(trip).getNextStartedActivity()).setup();
        assertEquals("rtmp://localhost/live/trip101", text(live.get(), R.id.url_tv));
        live.get().findViewById(R.id.start).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        AliVcMediaPlayer player = player(live.get(), "mPlayer");
        assertEquals("http://localhost:8787/live/trip101.flv", player.getUrl());
        assertTrue(player.isPlaying());

        live.pause().stop();
        assertFalse(player.isPlaying());
        live.restart().resume();
        assertTrue(player.isPlaying());

        live.get().findViewById(R.id.fullscreen).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        AliVcMediaPlayer full = player(live.get(), "mFullPlayer");
        assertTrue(full.isPlaying());
        live.pause().stop();
        assertFalse(full.isPlaying());
        live.restart().resume();
        assertTrue(full.isPlaying());
    }

    @Test
    public void playsTheRoutesRecording() throws Exception {
        MyNewTripDetialsUI trip = openTrip(0);
        trip.findViewById(R.id.mynewtripdetials_rl_button_video).performClick();
        MyVideoPlayUI video = Host.next(trip, MyVideoPlayUI.class);
        Host.await(() -> true);
        assertEquals("http://localhost:8787/live/trip101-0710.mp4", player(video, "player").getUrl());
    }

    @Test
    public void aTripNotStartedCannotGoLive() {
        MyNewTripDetialsUI trip = openTrip(1);
        assertEquals("未开始", text(trip, R.id.mynewtripdetials_rl_button_tv));
        trip.findViewById(R.id.mynewtripdetials_rl_button_start_live).performClick();
        assertEquals("行程还未开始", ShadowToast.getTextOfLatestToast());
    }
}
