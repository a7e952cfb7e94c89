/*
 * Socket event listener that ends the call screen whenever its event fires. It takes
 * session.callback as a VideoCallActivity, so any other callback type throws ClassCastException.
 * It posts a CallEndRunnable to that activity's UI thread, moving the UI work off the socket's
 * event thread.
 */
package app.webrtc.signalling;

import app.call.callback.CallEndRunnable;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

import io.socket.emitter.Emitter;

public final class ActivityUiListener implements Emitter.Listener {
    public final CallSession session;

    public ActivityUiListener(CallSession callSession) {
        this.session = callSession;
    }

    @Override
    public final void call(Object... args) {
        String message = (String) args[0];
        VideoCallActivity activity = (VideoCallActivity) session.callback;
        activity.runOnUiThread(new CallEndRunnable(activity));
    }
}
