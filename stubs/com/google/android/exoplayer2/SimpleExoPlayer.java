// Stand-in for ExoPlayer's SimpleExoPlayer (not served): decodes nothing, but walks
// through the playback states buffering -> ready -> ended (after PLAYING_TIME_MS) on the main looper
// and reports them through its inner player.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class SimpleExoPlayer {

    /** Nothing is decoded, so every video is taken to play this long. */
    public static final long PLAYING_TIME_MS = 30000;

    public final ExoPlayerImpl player = new ExoPlayerImpl();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Verifies the application thread: the player is meant to be used on its looper's thread. */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != handler.getLooper()) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.");
        }
    }

    /** Starts playing url: buffering, then ready, then ended after PLAYING_TIME_MS. */
    public void play(String url) {
        handler.removeCallbacksAndMessages(null);
        handler.post(new StateRunnable(Player.STATE_BUFFERING));
        handler.post(new StateRunnable(Player.STATE_READY));
        handler.postDelayed(new StateRunnable(Player.STATE_ENDED), PLAYING_TIME_MS);
    }

    private class StateRunnable implements Runnable {
        private final int state;

        StateRunnable(int state) {
            this.state = state;
        }

        @Override
        public void run() {
            player.setPlaybackState(true, state);
        }
    }
}
