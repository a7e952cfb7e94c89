// Stand-in for the WebRTC native engine's PeerConnection (not served): no media moves, but the
// negotiation is real. Every call is queued on the factory's signaling thread and answers there:
// createOffer/createAnswer write an SDP naming the local streams and tracks ("a=msid:<stream>
// <track>"), set*Description move the signaling state, a local description starts the gathering
// of loopback host candidates (delivered about 200 ms later), a remote description that names
// a new stream brings onAddStream/onAddTrack, and once both descriptions and a remote candidate
// are in, ICE goes CHECKING then CONNECTED. A closed connection ignores later calls.
package org.webrtc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PeerConnection {

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public enum TcpCandidatePolicy {
        ENABLED, DISABLED
    }

    public enum BundlePolicy {
        BALANCED, MAXBUNDLE
    }

    public enum RtcpMuxPolicy {
        NEGOTIATE, REQUIRE
    }

    public enum ContinualGatheringPolicy {
        GATHER_ONCE, GATHER_CONTINUALLY
    }

    public enum KeyType {
        RSA, ECDSA
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    public static class IceServer {
        public final String url;
        public final String username;
        public final String password;

        private IceServer(String url, String username, String password) {
            this.url = url;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(url);
        }

        public static class Builder {
            private final String url;
            private String username = "";
            private String password = "";

            private Builder(String url) {
                this.url = url;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(url, username, password);
            }
        }
    }

    // Only the bundle policy changes what the stand-in does (one candidate for the bundled
    // transport instead of one per media section); the rest is kept as given.
    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public KeyType keyType = KeyType.ECDSA;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    // Media sections of every description, in order: their index is the mid and m-line index.
    private static final String[] KINDS = {"audio", "video"};

    private final PeerConnectionFactory factory;
    private final RTCConfiguration config;
    private final Observer observer;
    private final Random random = new Random();
    private final long sessionId = random.nextLong() & Long.MAX_VALUE;

    // Touched only on the signaling thread.
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final Map<String, MediaStream> remoteStreams = new HashMap<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceGatheringState iceGatheringState = IceGatheringState.NEW;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private boolean closed;

    PeerConnection(PeerConnectionFactory factory, RTCConfiguration config, Observer observer) {
        this.factory = factory;
        this.config = config;
        this.observer = observer;
    }

    /**
     * Returns nothing in this stub, unlike the library's addStream, which returns whether the
     * stream was added.
     */
    public void addStream(MediaStream stream) {
        factory.post(() -> {
            if (closed) return;
            localStreams.add(stream);
            observer.onRenegotiationNeeded();
        }, 0);
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        factory.post(() -> {
            // After close, the request is dropped and the SdpObserver gets no callback, unlike the
            // library, which reports a failure; the set*Description calls below do the same.
            if (closed) return;
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, writeSdp(SessionDescription.Type.OFFER)));
        }, 0);
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        factory.post(() -> {
            if (closed) return;
            if (signalingState != SignalingState.HAVE_REMOTE_OFFER && signalingState != SignalingState.HAVE_LOCAL_PRANSWER) {
                sdpObserver.onCreateFailure("CreateAnswer can't be called before SetRemoteDescription.");
                return;
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, writeSdp(SessionDescription.Type.ANSWER)));
        }, 0);
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        factory.post(() -> {
            if (closed) return;
            SignalingState next = nextSignalingState(true, description.type);
            if (next == null) {
                sdpObserver.onSetFailure("Failed to set local " + description.type.canonicalForm() + " sdp: Called in wrong state: " + signalingState);
                return;
            }
            localDescription = description;
            changeSignalingState(next);
            sdpObserver.onSetSuccess();
            if (iceGatheringState == IceGatheringState.NEW) {
                gatherCandidates();
            }
            connectIfReady();
        }, 0);
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        factory.post(() -> {
            if (closed) return;
            SignalingState next = nextSignalingState(false, description.type);
            if (next == null) {
                sdpObserver.onSetFailure("Failed to set remote " + description.type.canonicalForm() + " sdp: Called in wrong state: " + signalingState);
                return;
            }
            remoteDescription = description;
            changeSignalingState(next);
            addRemoteStreams(description.description);
            sdpObserver.onSetSuccess();
            connectIfReady();
        }, 0);
    }

    /**
     * The candidate is taken even before any remote description is set, unlike the library, which
     * refuses it then and whose addIceCandidate returns false.
     */
    public void addIceCandidate(IceCandidate candidate) {
        factory.post(() -> {
            if (closed) return;
            remoteCandidates.add(candidate);
            connectIfReady();
        }, 0);
    }

    /**
     * The close step is only queued, so calls made before it runs are still carried out, unlike
     * the library, whose close has finished when it returns.
     */
    public void close() {
        factory.post(() -> {
            if (closed) return;
            closed = true;
            changeIceConnectionState(IceConnectionState.CLOSED);
            changeSignalingState(SignalingState.CLOSED);
        }, 0);
    }

    // An offer may be set from STABLE (or replace one of the same side); an answer or provisional
    // answer needs an offer from the other side. Null means the description does not fit now.
    private SignalingState nextSignalingState(boolean local, SessionDescription.Type type) {
        SignalingState ownOffer = local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER;
        SignalingState otherOffer = local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER;
        SignalingState ownPranswer = local ? SignalingState.HAVE_LOCAL_PRANSWER : SignalingState.HAVE_REMOTE_PRANSWER;
        if (type == SessionDescription.Type.OFFER) {
            return signalingState == SignalingState.STABLE || signalingState == ownOffer ? ownOffer : null;
        }
        if (signalingState != otherOffer && signalingState != ownPranswer) {
            return null;
        }
        return type == SessionDescription.Type.ANSWER ? SignalingState.STABLE : ownPranswer;
    }

    private void changeSignalingState(SignalingState next) {
        if (next != signalingState) {
            signalingState = next;
            PeerConnectionFactory.trace("signaling state " + next);
            observer.onSignalingChange(next);
        }
    }

    private void changeIceConnectionState(IceConnectionState next) {
        iceConnectionState = next;
        PeerConnectionFactory.trace("ice connection state " + next);
        observer.onIceConnectionChange(next);
    }

    private String writeSdp(SessionDescription.Type type) {
        StringBuilder sdp = new StringBuilder()
                .append("v=0\r\n")
                .append("o=- ").append(sessionId).append(" 2 IN IP4 127.0.0.1\r\n")
                .append("s=-\r\n")
                .append("t=0 0\r\n")
                .append("a=group:BUNDLE 0 1\r\n");
        for (int mid = 0; mid < KINDS.length; mid++) {
            sdp.append("m=").append(KINDS[mid]).append(" 9 UDP/TLS/RTP/SAVPF ").append(mid == 0 ? "111" : "96").append("\r\n")
                    .append("c=IN IP4 0.0.0.0\r\n")
                    .append("a=setup:").append(type == SessionDescription.Type.OFFER ? "actpass" : "active").append("\r\n")
                    .append("a=mid:").append(mid).append("\r\n");
            for (MediaStream stream : localStreams) {
                List<? extends MediaStreamTrack> tracks = mid == 0 ? stream.audioTracks : stream.videoTracks;
                for (MediaStreamTrack track : tracks) {
                    sdp.append("a=msid:").append(stream.getId()).append(' ').append(track.id()).append("\r\n");
                }
            }
        }
        return sdp.toString();
    }

    // Streams named for the first time by "a=msid:<stream> <track>" lines, each track of the kind
    // of the media section the line is in.
    private void addRemoteStreams(String sdp) {
        Map<String, MediaStream> added = new LinkedHashMap<>();
        String kind = "";
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                kind = line.substring(2).split(" ")[0];
            } else if (line.startsWith("a=msid:")) {
                String[] ids = line.substring("a=msid:".length()).split(" ");
                if (ids.length < 2 || remoteStreams.containsKey(ids[0])) continue;
                MediaStream stream = added.get(ids[0]);
                if (stream == null) {
                    stream = new MediaStream(ids[0]);
                    added.put(ids[0], stream);
                }
                if (kind.equals("audio")) {
                    stream.addTrack(new AudioTrack(ids[1]));
                } else if (kind.equals("video")) {
                    stream.addTrack(new VideoTrack(ids[1]));
                }
            }
        }
        remoteStreams.putAll(added);
        for (MediaStream stream : added.values()) {
            observer.onAddStream(stream);
            for (AudioTrack track : stream.audioTracks) {
                observer.onAddTrack(new RtpReceiver(track), new MediaStream[]{stream});
            }
            for (VideoTrack track : stream.videoTracks) {
                observer.onAddTrack(new RtpReceiver(track), new MediaStream[]{stream});
            }
        }
    }

    // Host candidates on the loopback address, one per media section or one for the bundle.
    private void gatherCandidates() {
        iceGatheringState = IceGatheringState.GATHERING;
        observer.onIceGatheringChange(iceGatheringState);
        factory.post(() -> {
            if (closed) return;
            int sections = config.bundlePolicy == BundlePolicy.MAXBUNDLE ? 1 : KINDS.length;
            for (int mid = 0; mid < sections; mid++) {
                int port = 49152 + random.nextInt(16384);
                observer.onIceCandidate(new IceCandidate(String.valueOf(mid), mid,
                        "candidate:" + (mid + 1) + " 1 udp 2122260223 127.0.0.1 " + port + " typ host generation 0"));
            }
            iceGatheringState = IceGatheringState.COMPLETE;
            observer.onIceGatheringChange(iceGatheringState);
        }, 200);
    }

    private void connectIfReady() {
        if (iceConnectionState == IceConnectionState.NEW && localDescription != null && remoteDescription != null
                && !remoteCandidates.isEmpty()) {
            changeIceConnectionState(IceConnectionState.CHECKING);
            changeIceConnectionState(IceConnectionState.CONNECTED);
        }
    }
}
