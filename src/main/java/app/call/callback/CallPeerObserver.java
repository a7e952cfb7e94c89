/*
 * Reacts to peer connection events during a call, with logging under the tag given to the base
 * class. The first video track of a remote stream is passed to a runnable on the UI thread. Each
 * local ICE candidate is sent over the signalling client's socket as a JSON "candidate" message.
 * When ICE reaches the DISCONNECTED state, a call-end runnable is posted on the UI thread.
 */
package app.call.callback;

import android.util.Log;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import app.webrtc.signalling.LoggingPeerObserver;

import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.VideoTrack;

public class CallPeerObserver extends LoggingPeerObserver {

    public final VideoCallActivity activity;

    public CallPeerObserver(VideoCallActivity activity, String tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        Log.d(this.tag, "onAddStream() called with: mediaStream = [" + mediaStream + "]");

        // Only the first video track is shown; a stream with no video track (audio only) shows nothing.
        if (mediaStream.videoTracks.isEmpty()) {
            return;
        }
        VideoTrack videoTrack = mediaStream.videoTracks.get(0);
        // The track is handed to a runnable run on the UI thread, not used on the callback thread.
        this.activity.runOnUiThread(new AddVideoSinkRunnable(this.activity, videoTrack));
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        Log.d(this.tag, "onIceCandidate() called with: iceCandidate = [" + iceCandidate + "]");
        try {
            // The message carries the candidate's m-line index as label, its media id as id and
            // its SDP line as candidate, plus the sender's display name and device id.
            JSONObject message = new JSONObject();
            message.put("type", "candidate");
            message.put("label", iceCandidate.sdpMLineIndex);
            message.put("id", iceCandidate.sdpMid);
            message.put("candidate", iceCandidate.sdp);
            message.put("nikename", Utils.getDisplayName(null));
            message.put("device_id", Utils.getDeviceId(this.activity));
            this.activity.signallingClient.socket.emit("message", message);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        Log.d(this.tag, "onIceConnectionChange() called with: iceConnectionState = [" + iceConnectionState + "]");
        // Only the DISCONNECTED state ends the call. FAILED and CLOSED are ignored, and the check
        // compares the enum's name as a string.
        if (iceConnectionState != null && iceConnectionState.toString().equals("DISCONNECTED")) {
            this.activity.runOnUiThread(new CallEndRunnable(this.activity));
        }
    }
}
