// Stand-in for the Baidu map SDK's initializer: remembers that the map SDK was initialized.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }
}
