/*
 * Handles the reply to a block-user request by showing a toast and then ending the call through
 * the activity's disconnectCall.
 */
package app.call.callback;

import android.widget.Toast;

import com.ixlefen.randomvideocall.joinlivetalk.activity.VideoCallActivity;
import com.ixlefen.randomvideocall.joinlivetalk.models.BlockUserModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlockUserCallback implements Callback<BlockUserModel> {

    public final VideoCallActivity activity;

    public BlockUserCallback(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BlockUserModel> call, Response<BlockUserModel> response) {
        // Any HTTP response reaches here, including an error status; neither the code nor the body
        // is read.
        Toast.makeText(activity, "User banned successfully", Toast.LENGTH_SHORT).show();
        activity.disconnectCall();
    }

    @Override
    public void onFailure(Call<BlockUserModel> call, Throwable t) {
        // A failed request takes the same path as a response, so the call ends whatever the
        // outcome.
        Toast.makeText(activity, "User banned successfully", Toast.LENGTH_SHORT).show();
        activity.disconnectCall();
    }
}
