/*
 * Attaches the given remote video track to the activity's remote renderer, so incoming frames are
 * drawn there once this runs.
 */
package app.call.callback;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;

import org.webrtc.VideoTrack;

public final class AddVideoSinkRunnable implements Runnable {
    public final VideoCallActivity activity;
    public final VideoTrack videoTrack;

    public AddVideoSinkRunnable(VideoCallActivity activity, VideoTrack videoTrack) {
        this.activity = activity;
        this.videoTrack = videoTrack;
    }

    @Override
    public final void run() {
        // An exception from addSink is printed and swallowed, so the track stays unrendered but
        // the caller keeps running.
        try {
            videoTrack.addSink(activity.remoteRenderer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
