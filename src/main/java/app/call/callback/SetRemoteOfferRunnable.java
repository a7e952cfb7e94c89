/*
 * Applies a remote SDP offer received through signalling and answers it. It makes sure a peer
 * connection exists, sets the offer as the remote description, asks for an answer through
 * AnswerSdpObserver, and then posts a switch of the local preview to its corner window on the UI
 * thread.
 */
package app.call.callback;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

import app.webrtc.signalling.CallSession;
import app.webrtc.signalling.LoggingSdpObserver;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

public final class SetRemoteOfferRunnable implements Runnable {
    public final VideoCallActivity activity;
    public final JSONObject offer;

    public SetRemoteOfferRunnable(VideoCallActivity activity, JSONObject offer) {
        this.activity = activity;
        this.offer = offer;
    }

    @Override
    public final void run() {
        CallSession session = activity.signallingClient;
        // A side that does not create offers is the answering one, so it builds its connection
        // here when none exists yet.
        if (!session.shouldCreateOffer && !session.peerConnectionCreated) {
            activity.createPeerConnection();
        }
        try {
            PeerConnection connection = activity.peerConnection;
            // If peerConnection is still null, the offer is dropped without applying anything.
            if (connection != null) {
                // The remote offer must be set before createAnswer; "sdp" is read first, so a
                // missing field throws JSONException before anything is applied.
                connection.setRemoteDescription(new LoggingSdpObserver("localSetRemote"),
                        new SessionDescription(SessionDescription.Type.OFFER, offer.getString("sdp")));
                activity.peerConnection.createAnswer(new AnswerSdpObserver(activity, "localCreateAns"), new MediaConstraints());
                activity.runOnUiThread(new LocalVideoLayoutRunnable(activity, true));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
