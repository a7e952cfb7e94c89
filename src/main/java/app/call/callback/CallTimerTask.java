/*
 * Advances a call-duration clock by one second on each timer tick and shows it as hh:mm:ss. The
 * counter lives on the activity, so it persists between ticks.
 */
package app.call.callback;

import com.ixlefen.randomvideocall.joinlivetalk.activity.RandomVideoCallActivity;

import java.util.Locale;
import java.util.TimerTask;

public class CallTimerTask extends TimerTask {

    public final RandomVideoCallActivity activity;

    public CallTimerTask(RandomVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // TimerTask runs on its own thread, so the counter update and setText are posted together
        // to the activity's handler.
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = activity.elapsedSeconds + 1L;
                activity.elapsedSeconds = elapsed;
                // Example: elapsed 3725 gives seconds 5, totalMinutes 62, minutes 2 and hours 1,
                // shown as "01:02:05"; hours are not wrapped.
                int seconds = (int) elapsed % 60;
                long totalMinutes = (elapsed - seconds) / 60L;
                long minutes = totalMinutes % 60L;
                long hours = (totalMinutes - minutes) / 60L;
                activity.callDurationText.setText(new StringBuilder().append(String.format(Locale.getDefault(), "%02d", hours))
                        .append(":").append(String.format(Locale.getDefault(), "%02d", minutes)).append(":")
                        .append(String.format(Locale.getDefault(), "%02d", seconds)).toString());
            }
        });
    }
}
