package app.webrtc.signalling;

import android.util.Log;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * Session description observer that only logs its callbacks under a per-instance tag. Used as is
 * where a result needs no handling, and extended where a created description must be used.
 */
public class LoggingSdpObserver implements SdpObserver {
    public String tag;

    public LoggingSdpObserver(String id) {
        this.tag = getClass().getSimpleName() + " " + id;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        Log.d(tag, "onCreateSuccess() called with: sessionDescription = [" + sessionDescription + "]");
    }

    @Override
    public void onSetSuccess() {
        Log.d(tag, "onSetSuccess() called");
    }

    @Override
    public void onCreateFailure(String error) {
        Log.d(tag, "onCreateFailure() called with: error = [" + error + "]");
    }

    @Override
    public void onSetFailure(String error) {
        Log.d(tag, "onSetFailure() called with: error = [" + error + "]");
    }
}
