package app.call.callback;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

/**
 * Builds the local peer connection once, and sends the offer when this side is the offerer.
 */
public final class CreatePeerConnectionRunnable implements Runnable {
    public final VideoCallActivity activity;

    public CreatePeerConnectionRunnable(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Runs only before any connection exists, with a local video track ready, and on the
        // initiator side; otherwise it does nothing.
        if (!activity.signallingClient.peerConnectionCreated && activity.localVideoTrack != null && activity.signallingClient.isInitiator) {
            PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(VideoCallActivity.iceServers);
            // No TCP candidates, one bundled transport, RTCP muxed onto RTP, and candidates
            // gathered for the whole session.
            configuration.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
            configuration.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
            configuration.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
            configuration.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
            configuration.keyType = PeerConnection.KeyType.ECDSA;

            activity.peerConnection = activity.peerConnectionFactory.createPeerConnection(
                    configuration,
                    new CallPeerObserver(activity, "localPeerCreation")
            );

            // Audio and video travel as one local stream, added before any offer is created.
            MediaStream stream = activity.peerConnectionFactory.createLocalMediaStream("102");
            stream.addTrack(activity.localAudioTrack);
            stream.addTrack(activity.localVideoTrack);
            activity.peerConnection.addStream(stream);
            // Set right after setup, so later posts of this runnable or the offer path cannot
            // build a second connection.
            activity.signallingClient.peerConnectionCreated = true;

            if (activity.signallingClient.shouldCreateOffer) {
                // The offer asks to receive both audio and video, whatever this side sends.
                activity.videoConstraints = new MediaConstraints();
                activity.videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
                activity.videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
                activity.peerConnection.createOffer(new LocalSdpObserver(activity, "localCreateOffer"), activity.videoConstraints);
            }
        }
    }
}
