/*
 * Timer task that posts to the activity's handler on each run. The posted work adds one to
 * callSeconds, shows the total as hh:mm:ss and disconnects the call once a limit read from
 * preferences is reached. Each run counts as one second, so the shown time matches real time only
 * if the timer fires once a second.
 */
package app.call.callback;

import android.content.Context;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import java.util.TimerTask;

public class VideoCallTimerTask extends TimerTask {

    public final VideoCallActivity activity;

    public VideoCallTimerTask(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                long callSeconds = activity.callSeconds + 1L;
                activity.callSeconds = callSeconds;
                // Split the elapsed seconds into hh:mm:ss
                int seconds = (int) callSeconds % 60;
                long totalMinutes = (callSeconds - seconds) / 60L;
                long minutes = totalMinutes % 60L;
                long hours = (totalMinutes - minutes) / 60L;
                activity.callDurationText.setText(new StringBuilder().append(String.format("%02d", hours)).append(":")
                        .append(String.format("%02d", minutes)).append(":")
                        .append(String.format("%02d", seconds)).toString());
                // The call ends when its duration reaches the call time limit (minutes, default 5).
                if (callSeconds >= activity.getSharedPreferences(Utils.PREFS_NAME, Context.MODE_PRIVATE).getInt(Utils.KEY_COUNTER, 5) * 60L) {
                    activity.disconnectCall();
                }
            }
        });
    }
}
