/*
 * Socket listener that marks this side of the session as the call initiator. Through the
 * VideoCallActivity held as session.callback, it then sends the got user media message.
 */
package app.webrtc.signalling;

import android.util.Log;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

import java.util.Arrays;

import io.socket.emitter.Emitter;

public final class MediaCreatedListener implements Emitter.Listener {
    public final CallSession session;

    public MediaCreatedListener(CallSession callSession) {
        this.session = callSession;
    }

    @Override
    public final void call(Object... args) {
        Log.e("testing", "created call() called with: args = [" + Arrays.toString(args) + "]");
        // isInitiator is set before the message is sent, so it is already true for any code that
        // reads it during sendMessage.
        session.isInitiator = true;
        ((VideoCallActivity) session.callback).signallingClient.sendMessage("got user media");
    }
}
