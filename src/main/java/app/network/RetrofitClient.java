package app.network;

import android.os.Handler;
import android.os.Looper;

import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public static Retrofit retrofit;

    /**
     * Builds the shared Retrofit on the first call. Later changes to the base URL have no effect.
     * Callbacks run on the main thread, as Retrofit does on a device, on every host.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(Utils.baseAppUrl())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
