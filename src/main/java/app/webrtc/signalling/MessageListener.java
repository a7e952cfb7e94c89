package app.webrtc.signalling;

import android.util.Log;

import app.call.callback.SetRemoteOfferRunnable;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

import io.socket.emitter.Emitter;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signalling handler for the messages the peer relays: "got user media" (the peer's media is
 * ready), the offer, the answer, ICE candidates and the peer's camera switch. It runs on the
 * socket's thread, so the activity work is posted to the UI thread, where it keeps its order: an
 * offer is applied before the candidates that follow it.
 */
public final class MessageListener implements Emitter.Listener {
    public final CallSession session;

    public MessageListener(CallSession callSession) {
        this.session = callSession;
    }

    @Override
    public final void call(Object... args) {
        Log.d("SignallingClient", "message call() called with: args = [" + Arrays.toString(args) + "]");
        // The session's callback must be a VideoCallActivity.
        final VideoCallActivity activity = (VideoCallActivity) session.callback;
        if (args[0] instanceof String) {
            // The peer is ready: the initiator now makes the connection and the offer.
            if ("got user media".equals(args[0]) && session.isInitiator) {
                session.shouldCreateOffer = true;
                activity.onConnected();
            }
        } else if (args[0] instanceof JSONObject) {
            final JSONObject message = (JSONObject) args[0];
            try {
                String type = message.getString("type");
                if (type.equals("offer")) {
                    // This side answers, and its call starts with the answer.
                    activity.runOnUiThread(new SetRemoteOfferRunnable(activity, message));
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.startCallSession();
                        }
                    });
                } else if (type.equals("answer")) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.applyRemoteSdp(message);
                        }
                    });
                } else if (type.equals("candidate")) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.onRemoteCandidate(message);
                        }
                    });
                } else if (type.equals("camera")) {
                    // The remote view is mirrored while the peer shows its front camera.
                    final boolean cameraFlag = message.getBoolean("cameraFlag");
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.remoteRenderer.setMirror(cameraFlag);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
