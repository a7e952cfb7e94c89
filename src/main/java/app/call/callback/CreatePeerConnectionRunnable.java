/*
 * Creates the peer connection only when none exists yet, the local video track is ready and this
 * side is the initiator; otherwise running it does nothing.
 */
package app.call.callback;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

public final class CreatePeerConnectionRunnable implements Runnable {
    public final VideoCallActivity activity;

    public CreatePeerConnectionRunnable(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.signallingClient.peerConnectionCreated && activity.localVideoTrack != null && activity.signallingClient.isInitiator) {
            activity.createPeerConnection();
        }
    }
}
