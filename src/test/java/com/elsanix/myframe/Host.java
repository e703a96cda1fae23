package com.elsanix.myframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elsanix.myframe.beans.UserBean;
import com.elsanix.myframe.enums.EnumTAB;
import com.elsanix.myframe.ui.TabUI;
import com.elsanix.myframe.utils.NetworkUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import server.StubServer;

/**
 * Host support shared by the start and the tests: the replacement server in-process, the main looper, and the
 * screens that the app starts.
 */
public final class Host {

    /** The replacement server, back to its seed data, with no answer to an earlier test left to arrive in this one. */
    public static StubServer server() {
        long end = System.currentTimeMillis() + 10000;
        while (calls() > 0 && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        ((Handler) field("handler")).removeCallbacksAndMessages(null);
        StubServer server = StubServer.get();
        server.reset();
        return server;
    }

    /** The seed teacher (userID 1) is logged in, as LoginP stores it. */
    public static void logIn() {
        UserBean me = new UserBean();
        me.setUserID("1");
        me.setHxID("t1");
        MyApplication.getInstance().setUserBean(me);
        MyApplication.getInstance().setC("1");
    }

    /** This user of the server's data is logged in, as LoginP stores them (with their hxID and idEncrypt). */
    public static void logIn(String userID) {
        for (JsonElement e : StubServer.get().data("users").getAsJsonArray()) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("userID").getAsString().equals(userID)) {
                UserBean bean = new UserBean();
                bean.setUserID(userID);
                bean.setHxID(user.get("hxID").getAsString());
                bean.setIdEncrypt(user.get("idEncrypt").getAsString());
                MyApplication.getInstance().setUserBean(bean);
                MyApplication.getInstance().setC(userID);
                return;
            }
        }
        throw new AssertionError("no user " + userID);
    }

    /** TabUI, as logging in opens it, switched to this tab; returns the tab's screen. */
    public static Activity tab(EnumTAB tab) {
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        TabUI.getTabUI().setCurrentTabByTag(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return tabs.getCurrentActivity();
    }

    /**
     * Runs the main looper until the condition holds (answers from the server arrive on it), then until no request is
     * left in flight, so that no answer reaches a later test.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() || calls() > 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Requests that NetworkUtils has sent and not yet handed to the main looper. */
    private static int calls() {
        Dispatcher dispatcher = ((OkHttpClient) field("client")).dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
    }

    private static Object field(String name) {
        try {
            Field field = NetworkUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(NetworkUtils.getNetworkUtils());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that this one started, brought up as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The text that the view of this id below root shows. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(ListView list, int row, int id) {
        return text(row(list, row), id);
    }

    /** Row i of the list, as its adapter makes it. */
    public static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** The list of this id below root, once it shows this many rows. */
    public static ListView list(View root, int id, int rows) {
        await(() -> {
            ListView list = root.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == rows;
        });
        return root.findViewById(id);
    }

    public static ListView list(Activity screen, int id, int rows) {
        return list(screen.getWindow().getDecorView(), id, rows);
    }

    /** Grants a permission as the phone's settings do: only one that the manifest asks for. */
    public static void grant(String permission) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            assertTrue(permission + " is not in the manifest", asked != null && Arrays.asList(asked).contains(permission));
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        shadowOf(app).grantPermissions(permission);
    }

    /** The tabs of a tab strip, in the row that it scrolls. */
    public static ViewGroup tabs(View strip) {
        return (ViewGroup) ((ViewGroup) strip).getChildAt(0);
    }

    /** The view of this id in the pop that shows now. */
    private static View inPop(int id) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pop shown", pop);
        return pop.getContentView().findViewById(id);
    }

    /** Clicks the view of this id in the pop that shows now. */
    public static void clickInPop(int id) {
        inPop(id).performClick();
    }

    /** Clicks row i of the list in the pop that shows now, through its row view, once the list has its rows. */
    public static void pickInPop(int listId, int i) {
        ListView list = (ListView) inPop(listId);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
        list.getAdapter().getView(i, null, list).performClick();
    }
}
