// Stand-in for ExoPlayer's SimpleExoPlayer (obfuscated c.c.b.b.w0; not served): decodes nothing,
// but walks through the playback states buffering -> ready -> ended (after PLAYING_TIME_MS) on the
// main looper and reports them through its inner player (c_4).
package c.c.b.b;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class w0 {

    /** Nothing is decoded, so every video is taken to play this long. */
    public static final long PLAYING_TIME_MS = 30000;

    public final s c_4 = new s();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Verifies the application thread: the player is meant to be used on its looper's thread. */
    public void l() {
        if (Looper.myLooper() != handler.getLooper()) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.");
        }
    }

    /** Starts playing url: buffering, then ready, then ended after PLAYING_TIME_MS. */
    public void play(String url) {
        handler.removeCallbacksAndMessages(null);
        handler.post(new StateRunnable(2));
        handler.post(new StateRunnable(3));
        handler.postDelayed(new StateRunnable(4), PLAYING_TIME_MS);
    }

    private class StateRunnable implements Runnable {
        private final int state;

        StateRunnable(int state) {
            this.state = state;
        }

        @Override
        public void run() {
            c_4.setPlaybackState(true, state);
        }
    }
}
