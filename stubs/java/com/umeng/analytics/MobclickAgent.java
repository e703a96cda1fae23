// Stand-in for Umeng analytics: nothing is reported; it keeps its settings and the signed-in profile.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum EScenarioType { E_UM_NORMAL }

    private static boolean debugMode;
    private static boolean activityDurationTrack = true;
    private static EScenarioType scenarioType;
    private static String profile;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void openActivityDurationTrack(boolean track) {
        activityDurationTrack = track;
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    public static void onProfileSignIn(String id) {
        profile = id;
    }
}
