package app.webrtc.signalling;

import android.util.Log;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

import java.util.Arrays;

import e.a.c.a_2;

/**
 * Signalling handler that marks the room created, then reports media through the activity's
 * signalling.
 */
public final class MediaCreatedListener implements a_2.a_3 {
    public final CallSession session;

    public MediaCreatedListener(CallSession callSession) {
        this.session = callSession;
    }

    @Override
    public final void a(Object[] args) {
        CallSession callSession = this.session;
        Log.e("testing", "created call() called with: args = [" + Arrays.toString(args) + "]");
        // The session's callback must be a VideoCallActivity, or the cast below throws.
        callSession.roomCreated = true;
        ((VideoCallActivity) callSession.callback).signalling.sendMessage("got user media");
    }
}
