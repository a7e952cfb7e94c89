/*
 * Socket listener that marks the session channel ready, then works through the VideoCallActivity
 * held as session.callback. It sends the got user media message and calls onRoomJoined on that
 * activity.
 */
package app.webrtc.signalling;

import android.util.Log;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

import java.util.Arrays;

import io.socket.emitter.Emitter;

public final class JoinedListener implements Emitter.Listener {
    public final CallSession session;

    public JoinedListener(CallSession callSession) {
        this.session = callSession;
    }

    @Override
    public final void call(Object... args) {
        Log.e("testing", "joined call() called with: args = [" + Arrays.toString(args) + "]");
        // The flag is set first, so it is already true when sendMessage and onRoomJoined run.
        session.channelReady = true;
        VideoCallActivity activity = (VideoCallActivity) session.callback;
        activity.signallingClient.sendMessage("got user media");
        activity.onRoomJoined();
    }
}
