// Stand-in for the WebRTC native engine's Logging (not served): debug lines go to android.util.Log.
package org.webrtc;

import android.util.Log;

public class Logging {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
