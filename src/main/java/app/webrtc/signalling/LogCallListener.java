package app.webrtc.signalling;

import android.util.Log;

import java.util.Arrays;

import e.a.c.a_2;

/**
 * Stateless, so one shared instance serves every registration; it only logs.
 */
public final class LogCallListener implements a_2.a_3 {

    public static final LogCallListener INSTANCE = new LogCallListener();

    @Override
    public final void a(Object[] args) {
        Log.d("SignallingClient", "log call() called with: args = [" + Arrays.toString(args) + ']');
    }
}
