/*
 * Stateless socket listener, shared through INSTANCE, that writes each event's arguments to the
 * debug log under the SignallingClient tag and does nothing more.
 */
package app.webrtc.signalling;

import android.util.Log;

import java.util.Arrays;

import io.socket.emitter.Emitter;

public final class LogCallListener implements Emitter.Listener {

    public static final LogCallListener INSTANCE = new LogCallListener();

    @Override
    public final void call(Object... args) {
        Log.d("SignallingClient", "log call() called with: args = [" + Arrays.toString(args) + ']');
    }
}
