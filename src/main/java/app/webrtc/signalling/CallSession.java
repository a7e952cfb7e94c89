package app.webrtc.signalling;

import android.util.Log;

import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SessionDescription;

/**
 * The signalling side of one call: the Socket.IO connection to the signalling server, the room
 * this device was paired into and the state of the offer/answer exchange. The activity makes the
 * socket and registers the listeners; this class sends.
 */
public class CallSession {

    /**
     * Implemented by the screen that runs the call; the listeners reach it through
     * {@link #callback}.
     */
    public interface Callback {
    }

    public Socket socket;
    public Callback callback;
    // Trusts every certificate, so a signalling server with a self-signed certificate is accepted.
    public TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }};
    // Empty until the login reply stores the room this device was paired into.
    public String roomName = "";
    // isInitiator: this side created the room and makes the offer; channelReady: the peer is in
    // the room; shouldCreateOffer: the peer's media is ready, so the offer may be made;
    // peerConnectionCreated: the local peer connection exists.
    public boolean isInitiator, channelReady, shouldCreateOffer, peerConnectionCreated;

    public void joinRoom(String room) {
        Log.d("SignallingClient", "joinRoom() called with: room = [" + room + "]");
        socket.emit("create or join", room);
    }

    public void sendMessage(Object message) {
        Log.d("SignallingClient", "sendMessage() called with: message = [" + message + "]");
        socket.emit("message", message);
    }

    public void sendSessionDescription(SessionDescription sessionDescription) {
        try {
            JSONObject message = new JSONObject();
            message.put("type", sessionDescription.type.canonicalForm());
            message.put("sdp", sessionDescription.description);
            sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the peer this side hangs up, then closes the connection (Socket.disconnect is
     * Socket.close in this client, and the last socket closing closes its manager too).
     */
    public void disconnect() {
        if (socket != null) {
            if (socket.connected()) {
                socket.emit("bye", roomName);
            }
            socket.disconnect();
        }
    }
}
