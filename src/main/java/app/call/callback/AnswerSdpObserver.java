/*
 * Once the answer SDP has been created, sets it as the activity's local description and sends it
 * through the signalling client. The base class logs the callback first. If the activity's peer
 * connection is already null, the answer is neither applied nor sent.
 */
package app.call.callback;

import android.util.Log;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

import app.webrtc.signalling.LoggingSdpObserver;

import org.webrtc.SessionDescription;

public class AnswerSdpObserver extends LoggingSdpObserver {

    public final VideoCallActivity activity;

    public AnswerSdpObserver(VideoCallActivity activity, String tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        super.onCreateSuccess(sessionDescription);
        if (this.activity.peerConnection != null) {
            Log.e("testing", "doAnswer : onCreateSuccess " + sessionDescription);
            // The description is set as local before it is sent, so the local side holds the
            // answer before the remote side can react to it.
            this.activity.peerConnection.setLocalDescription(new LoggingSdpObserver("localSetLocal"), sessionDescription);
            this.activity.signallingClient.sendSessionDescription(sessionDescription);
        }
    }
}
