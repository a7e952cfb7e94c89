package app.call.callback;

import android.widget.Toast;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;
import com.ixlefen.randomvideocall.joinlivetalk.models.BlockUserModel;

import j.a0;

/**
 * Block request result: success and failure both end the call with the same toast.
 */
public class BlockUserCallback implements j.f_2<BlockUserModel> {

    public final VideoCallActivity activity;

    public BlockUserCallback(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j.d_2<BlockUserModel> call, a0<BlockUserModel> response) {
        Toast.makeText(activity, "User banned successfully", Toast.LENGTH_SHORT).show();
        activity.disconnectCall();
    }

    @Override
    public void b(j.d_2<BlockUserModel> call, Throwable t) {
        Toast.makeText(activity, "User banned successfully", Toast.LENGTH_SHORT).show();
        activity.disconnectCall();
    }
}
