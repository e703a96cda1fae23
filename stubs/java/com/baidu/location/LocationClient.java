// Stand-in for the Baidu location SDK's LocationClient: a device that is not here; it only keeps its context.
package com.baidu.location;

import android.content.Context;

public class LocationClient {

    private final Context context;

    public LocationClient(Context context) {
        this.context = context;
    }
}
