package app.webrtc.signalling;

import android.util.Log;

import java.util.Arrays;

import e.a.c.a_2;

/**
 * Signalling handler that logs its arguments and marks the session's channel ready, nothing more.
 */
public final class JoinCallListener implements a_2.a_3 {
    public final CallSession session;

    public JoinCallListener(CallSession callSession) {
        this.session = callSession;
    }

    @Override
    public final void a(Object[] args) {
        CallSession callSession = this.session;
        Log.e("testing", "join call() called with: args = [" + Arrays.toString(args) + "]");
        callSession.channelReady = true;
    }
}
