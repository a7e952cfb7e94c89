/*
 * Stateless socket listener, shared through INSTANCE, that only writes each event's arguments to
 * the error log under the testing tag.
 */
package app.webrtc.signalling;

import android.util.Log;

import java.util.Arrays;

import io.socket.emitter.Emitter;

public final class FullCallListener implements Emitter.Listener {

    public static final FullCallListener INSTANCE = new FullCallListener();

    @Override
    public final void call(Object... args) {
        Log.e("testing", "full call() called with: args = [" + Arrays.toString(args) + ']');
    }
}
