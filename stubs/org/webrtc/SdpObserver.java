// Stand-in for the WebRTC native engine's SdpObserver (not served): the result callbacks of
// PeerConnection's create/set description calls, delivered on the factory's signaling thread.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sessionDescription);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
