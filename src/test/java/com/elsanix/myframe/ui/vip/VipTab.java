package com.elsanix.myframe.ui.vip;

import android.app.Activity;
import android.widget.TextView;

import com.elsanix.myframe.Host;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.beans.UserBean;
import com.elsanix.myframe.enums.EnumTAB;

/** The "我的" tab's screens as the user opens them, and what they show. */
final class VipTab {

    /** 我的 in TabUI, then the screen that this link of it opens. */
    static <T extends Activity> T open(int link, Class<T> screen) {
        Activity vip = Host.tab(EnumTAB.TAB6);
        vip.findViewById(link).performClick();
        return Host.next(vip, screen);
    }

    /** This user is logged in, as LoginP keeps them. */
    static void logIn(String userID) {
        UserBean me = new UserBean();
        me.setUserID(userID);
        MyApplication.getInstance().setUserBean(me);
        MyApplication.getInstance().setC(userID);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
