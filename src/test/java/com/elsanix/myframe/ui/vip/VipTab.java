package com.elsanix.myframe.ui.vip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.elsanix.myframe.Host;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.beans.UserBean;
import com.elsanix.myframe.enums.EnumTAB;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import javax.imageio.ImageIO;

import server.StubServer;

/** The "我的" tab's screens as the user opens them, and what they show. */
final class VipTab {

    /** 我的 in TabUI. */
    static Activity tab() {
        // as on a device, the app's files lie under the external storage (Robolectric keeps them apart), and
        // FileProvider forgets the storage of an earlier test
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return Host.tab(EnumTAB.TAB6);
    }

    /** 我的 in TabUI, then the screen that this link of it opens. */
    static <T extends Activity> T open(int link, Class<T> screen) {
        Activity vip = tab();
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

    /** The system camera that the screen opened takes this picture. */
    static void photograph(Activity screen, BufferedImage picture) throws Exception {
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(picture, "png", new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** The user as the server now holds them. */
    static JsonObject user(StubServer server, String userID) {
        for (JsonElement user : server.data("users").getAsJsonArray()) {
            if (user.getAsJsonObject().get("userID").getAsString().equals(userID)) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + userID);
    }
}
