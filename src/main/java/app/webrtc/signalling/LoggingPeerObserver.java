/*
 * Base WebRTC peer connection observer that writes most callbacks to the debug log under a
 * per-instance tag and otherwise acts on nothing. The class and its methods are not final. A
 * subclass can therefore override only the callbacks it needs and keep the logging for the rest.
 */
package app.webrtc.signalling;

import android.util.Log;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

public class LoggingPeerObserver implements PeerConnection.Observer {
    public String tag;

    public LoggingPeerObserver(String id) {
        // The tag joins the runtime class's canonical name with the id, so a subclass logs under
        // its own name. An anonymous subclass has no canonical name, so its tag starts with null
        // followed by the id.
        this.tag = getClass().getCanonicalName() + " " + id;
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        Log.d(tag, "onSignalingChange() called with: signalingState = [" + signalingState + "]");

    }

    /**
     * ICE connection state changes are neither logged nor handled here; a subclass must override
     * this to react to them.
     */
    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {

    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
        Log.d(tag, "onIceConnectionReceivingChange() called with: b = [" + receiving + "]");

    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        Log.d(tag, "onIceGatheringChange() called with: iceGatheringState = [" + iceGatheringState + "]");

    }

    /**
     * Local ICE candidates are dropped silently unless a subclass overrides this to handle them.
     */
    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {

    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        Log.d(tag, "onIceCandidatesRemoved() called with: iceCandidates = [" + iceCandidates + "]");

    }

    /**
     * Added remote streams are ignored here as well, with no log line, so showing remote media
     * needs an override.
     */
    @Override
    public void onAddStream(MediaStream mediaStream) {

    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        Log.d(tag, "onRemoveStream() called with: mediaStream = [" + mediaStream + "]");

    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        Log.d(tag, "onDataChannel() called with: dataChannel = [" + dataChannel + "]");

    }

    @Override
    public void onRenegotiationNeeded() {
        Log.d(tag, "onRenegotiationNeeded() called");

    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        Log.d(tag, "onAddTrack() called with: rtpReceiver = [" + rtpReceiver + "], mediaStreams = [" + mediaStreams + "]");

    }
}
