/*
 * Socket listener that logs the event's arguments and sets the session's channelReady flag to
 * true, doing nothing else with the arguments.
 */
package app.webrtc.signalling;

import android.util.Log;

import java.util.Arrays;

import io.socket.emitter.Emitter;

public final class JoinCallListener implements Emitter.Listener {
    public final CallSession session;

    public JoinCallListener(CallSession callSession) {
        this.session = callSession;
    }

    @Override
    public final void call(Object... args) {
        Log.e("testing", "join call() called with: args = [" + Arrays.toString(args) + "]");
        session.channelReady = true;
    }
}
