/*
 * Timer task that counts down the activity's waiting time by one on each run, with the work posted
 * to the activity's waitingHandler. When the time reaches zero, it stops the waiting timers and
 * advances a stored counter that wraps within videoCount. It then points Utils.videoLink at the
 * matching numbered file, starts RandomVideoCallActivity and disconnects the call.
 */
package app.call.callback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixlefen.randomvideocall.joinlivetalk.activity.RandomVideoCallActivity;
import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {

    public final VideoCallActivity activity;

    public CountdownTask(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.waitingHandler.post(new Runnable() {
            @Override
            public void run() {
                if(activity.waitingTime != 0l){
                    activity.waitingTime--;
                }else{
                    activity.cancelWaitingTimers();

                    SharedPreferences videoCountSP = activity.getSharedPreferences("video_c", Context.MODE_PRIVATE);
                    SharedPreferences.Editor videoCountEditor = videoCountSP.edit();
                    int count = videoCountSP.getInt("count",0);
                    ++count;

                    // The counter wraps. With videoCount 3 and a stored count of 3, count becomes
                    // 4 and is reset to 1. A first run with nothing stored gives 1.
                    if(count > activity.videoCount){
                        count = 1;
                    }

                    // Point the video link at the next numbered file, keeping its extension
                    String videoLink = Utils.videoLink;
                    String videoName = videoLink.substring(videoLink.lastIndexOf("/")+1);
                    int dotIndex = videoName.lastIndexOf('.');

                    // For a link ending in "7.mp4" with count 2, the extension is "mp4" and the
                    // name becomes "2.mp4". A name with no dot, or one that starts with a dot,
                    // gets an empty extension, giving "2.". replace swaps every occurrence of the
                    // name anywhere in the link.
                    String extension = dotIndex>0 ?videoName.substring(dotIndex+1):"";

                    Utils.videoLink = Utils.videoLink.replace(videoName,count+"."+extension);

                    videoCountEditor.putInt("count",count);
                    videoCountEditor.commit();

                    activity.startActivity(new Intent(activity, RandomVideoCallActivity.class));
                    activity.disconnectCall();
                }
                // This runs on every tick, including the one that reaches zero. The time is shown
                // in at least two digits, e.g. 7 as "07".
                activity.waitingTimeText.setText(String.format("%02d", activity.waitingTime));
            }
        });
    }
}
