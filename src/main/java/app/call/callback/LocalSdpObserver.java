/*
 * Once an SDP has been created, applies it as the local description of the activity's peer
 * connection and sends it through the signalling client. The peer connection is used without a
 * null check, so it must still exist when creation succeeds.
 */
package app.call.callback;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

import app.webrtc.signalling.LoggingSdpObserver;

import org.webrtc.SessionDescription;

public class LocalSdpObserver extends LoggingSdpObserver {

    public final VideoCallActivity activity;

    public LocalSdpObserver(VideoCallActivity activity, String tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        super.onCreateSuccess(sessionDescription);
        this.activity.peerConnection.setLocalDescription(new LoggingSdpObserver("localSetLocalDesc"), sessionDescription);
        this.activity.signallingClient.sendSessionDescription(sessionDescription);
    }
}
