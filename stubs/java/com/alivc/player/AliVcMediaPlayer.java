// Stand-in for the Aliyun player SDK's AliVcMediaPlayer: a renderer that is not here; it keeps the address it is given and its play/pause state, and calls its listeners back on the main thread as the player does.
package com.alivc.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;

public class AliVcMediaPlayer implements MediaPlayer {

    private static final int STOPPED = 0, PLAYING = 1, PAUSED = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> debugInfo = new HashMap<>();
    private final long created = SystemClock.uptimeMillis();
    private MediaPlayerPreparedListener preparedListener;
    private MediaPlayerFrameInfoListener frameInfoListener;
    private MediaPlayerErrorListener errorListener;
    private MediaPlayerStoppedListener stoppedListener;
    private Surface surface;
    private String url;
    private int state = STOPPED;
    private boolean destroyed;

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
        surface = surfaceView.getHolder().getSurface();
        debugInfo.put("create_player", "0");
    }

    public void setPreparedListener(MediaPlayerPreparedListener listener) {
        preparedListener = listener;
    }

    public void setFrameInfoListener(MediaPlayerFrameInfoListener listener) {
        frameInfoListener = listener;
    }

    public void setErrorListener(MediaPlayerErrorListener listener) {
        errorListener = listener;
    }

    /** Live streams do not complete here. */
    public void setCompletedListener(MediaPlayerCompletedListener listener) {
    }

    /** Nothing seeks here. */
    public void setSeekCompleteListener(MediaPlayerSeekCompleteListener listener) {
    }

    public void setStoppedListener(MediaPlayerStoppedListener listener) {
        stoppedListener = listener;
    }

    public void enableNativeLog() {
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    public void setSurfaceChanged() {
    }

    /** Times (ms from creating the player) of the steps of the last prepareAndPlay. */
    public Map<String, String> getAllDebugInfo() {
        return new HashMap<>(debugInfo);
    }

    /** Opens the address and plays it; an empty address is an error. */
    public void prepareAndPlay(String url) {
        if (destroyed) {
            return;
        }
        this.url = url;
        if (url == null || url.isEmpty()) {
            state = STOPPED;
            if (errorListener != null) {
                final MediaPlayerErrorListener listener = errorListener;
                main.post(() -> listener.onError(4004, "invalid url"));
            }
            return;
        }
        String now = String.valueOf(SystemClock.uptimeMillis() - created);
        debugInfo.put("open-url", now);
        debugInfo.put("find-stream", now);
        debugInfo.put("open-stream", now);
        state = PLAYING;
        main.post(() -> {
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
            if (frameInfoListener != null && state == PLAYING) {
                frameInfoListener.onFrameInfoListener();
            }
        });
    }

    public void pause() {
        if (state == PLAYING) {
            state = PAUSED;
        }
    }

    /** Goes on with a paused stream; a stopped one needs prepareAndPlay again. */
    public void play() {
        if (state == PAUSED) {
            state = PLAYING;
        }
    }

    public void stop() {
        boolean was = state != STOPPED;
        state = STOPPED;
        if (was && stoppedListener != null) {
            final MediaPlayerStoppedListener listener = stoppedListener;
            main.post(listener::onStopped);
        }
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public void destroy() {
        state = STOPPED;
        destroyed = true;
        surface = null;
    }

    /** The address it was last given (the stream it shows). */
    public String getUrl() {
        return url;
    }
}
