package app.webrtc.signalling;

import android.util.Log;

import java.util.Arrays;

import e.a.c.a_2;

/**
 * Stateless shared instance; this event is only logged, the session stays unchanged.
 */
public final class FullCallListener implements a_2.a_3 {

    public static final FullCallListener INSTANCE = new FullCallListener();

    @Override
    public final void a(Object[] args) {
        Log.e("testing", "full call() called with: args = [" + Arrays.toString(args) + ']');
    }
}
