/*
 * Handles the login response. It copies the video link, room name, video count and returned ICE
 * servers into shared state. It then calls initWebRtc if camera and microphone permissions are
 * both held, and requests them otherwise. A null body or a failed request changes nothing and
 * starts nothing.
 */
package app.call.callback;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;
import com.ixlefen.randomvideocall.joinlivetalk.models.StunModel;
import com.ixlefen.randomvideocall.joinlivetalk.models.VideoCallUserModel;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import org.webrtc.PeerConnection;

public class LoginCallback implements Callback<VideoCallUserModel> {

    public final VideoCallActivity activity;

    public LoginCallback(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoCallUserModel> call, Response<VideoCallUserModel> response) {
        VideoCallUserModel body = response.body();
        if (body != null) {
            Utils.videoLink = body.getVideo_link();
            this.activity.signallingClient.roomName = body.getRoom_id();
            ArrayList<StunModel> stunList = body.getStun_server();

            activity.videoCount = body.getVideo_count();

            // Each entry becomes an IceServer with its URL, username and password. It is appended
            // to the activity's static iceServers list, which is not cleared here, so entries from
            // repeated responses accumulate.
            if (stunList != null && stunList.size() > 0) {
                for (int i = 0; i < stunList.size(); i++) {
                    StunModel stunModel = stunList.get(i);
                    VideoCallActivity.iceServers.add(
                            PeerConnection.IceServer
                                    .builder(stunModel.getUrl())
                                    .setUsername(stunModel.getUnm())
                                    .setPassword(stunModel.getPsw())
                                    .createIceServer()
                    );
                }
            }

            // Both permissions must be granted. If either is missing, both are requested. Request
            // code 1 identifies this request in the activity's permission result callback.
            if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                // Link, room name, video count and servers are all set before this call.
                this.activity.initWebRtc();
            } else {
                ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 1);
            }
        }
    }

    /**
     * A failed request is ignored: there is no retry, and WebRTC is not started.
     */
    @Override
    public void onFailure(Call<VideoCallUserModel> call, Throwable t) {

    }
}
