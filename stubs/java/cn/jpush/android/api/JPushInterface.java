// Stand-in for the JPush SDK: no push service here; it keeps what it is given (debug mode, init, alias).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
