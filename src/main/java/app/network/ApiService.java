/*
 * Retrofit interface for the app's backend, used through the shared Retrofit built in
 * RetrofitClient. login and blockUser send form-encoded POST fields. getAds sends its app id as
 * the app_add_list query parameter on a POST. Gson turns the responses into the given model
 * classes.
 */
package app.network;

import com.ixlefen.randomvideocall.joinlivetalk.models.AdsModel;
import com.ixlefen.randomvideocall.joinlivetalk.models.BlockUserModel;
import com.ixlefen.randomvideocall.joinlivetalk.models.VideoCallUserModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @FormUrlEncoded
    @POST("login.php")
    Call<VideoCallUserModel> login(@Field("user_device_id") String device_id, @Field("user_name") String user_name);

    @FormUrlEncoded
    @POST("user_block.php")
    Call<BlockUserModel> blockUser(@Field("user_id") String blocked_id, @Field("block_by_user") String blocker_Id);

    @POST("add_list.php?")
    Call<AdsModel> getAds(@Query("app_add_list") String appId);
}
