package com.elsanix.myframe.ui.vip;

import android.app.Activity;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** The "我的" tab's screens as the user opens them, and what they show. */
final class VipTab {

    /** The screen that this link of 我的 opens. */
    static <T extends Activity> T open(int link, Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
