package com.elsanix.myframe.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elsanix.myframe.Host;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.ui.login.LoginUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NavigUITest {

    @Before
    public void setUp() {
        Host.server();
    }

    private NavigUI splash() {
        NavigUI navig = Robolectric.buildActivity(NavigUI.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(navig.isFinishing());
        return navig;
    }

    @Test
    public void opensLoginWhenNobodyIsLoggedIn() {
        Host.next(splash(), LoginUI.class);
    }

    @Test
    public void opensTabsWhenSomeoneIsLoggedIn() {
        MyApplication.getInstance().setC("1");
        Host.next(splash(), TabUI.class);
    }
}
