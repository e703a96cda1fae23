// Stand-in for the Aliyun player SDK's MediaPlayer: the listener types that AliVcMediaPlayer (the stand-in) calls back.
package com.alivc.player;

public interface MediaPlayer {

    interface MediaPlayerPreparedListener {
        void onPrepared();
    }

    interface MediaPlayerFrameInfoListener {
        void onFrameInfoListener();
    }

    interface MediaPlayerErrorListener {
        void onError(int code, String msg);
    }

    interface MediaPlayerCompletedListener {
        void onCompleted();
    }

    interface MediaPlayerSeekCompleteListener {
        void onSeekCompleted();
    }

    interface MediaPlayerStoppedListener {
        void onStopped();
    }
}
