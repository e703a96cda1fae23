// Stand-in for Umeng share's UMShareAPI: no platform is reachable here; a share is kept and its listener gets the error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class UMShareAPI {

    private static UMShareAPI api;
    private final Context context;
    /** The shares asked for, in order (for checks). */
    public final List<ShareAction> shares = new ArrayList<>();

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        if (api == null || api.context != context.getApplicationContext())
            api = new UMShareAPI(context);
        return api;
    }

    public void doShare(Activity activity, ShareAction action, UMShareListener listener) {
        shares.add(action);
        if (listener != null) {
            listener.onStart(action.platform);
            listener.onError(action.platform, new IllegalStateException("share platform " + action.platform + " is not reachable"));
        }
    }

    /** The platforms' answers come back here; none come. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
