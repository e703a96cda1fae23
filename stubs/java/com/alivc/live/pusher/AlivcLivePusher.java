// Stand-in for the Aliyun live-push SDK's AlivcLivePusher: the camera and the upload are a device that is not here; it keeps the preview it is given and the address it pushes to, and whether it pushes.
package com.alivc.live.pusher;

import android.content.Context;
import android.view.SurfaceView;

public class AlivcLivePusher {

    private SurfaceView preview;
    private String pushUrl;
    private boolean pushing;

    public void init(Context context) {
    }

    public void startPreview(SurfaceView surfaceView) {
        preview = surfaceView;
    }

    public void stopPreview() {
        preview = null;
    }

    public void startPush(String url) {
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("push url is empty");
        }
        pushUrl = url;
        pushing = true;
    }

    public void stopPush() {
        pushing = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    /** The address it pushes to (the last one it was given). */
    public String getPushUrl() {
        return pushUrl;
    }

    public void destroy() {
        pushing = false;
        preview = null;
    }
}
