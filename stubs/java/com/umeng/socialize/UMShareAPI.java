// Stand-in for Umeng share's UMShareAPI: no share platform is reachable here; one instance per application.
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {

    private static UMShareAPI api;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        if (api == null || api.context != context.getApplicationContext())
            api = new UMShareAPI(context);
        return api;
    }
}
