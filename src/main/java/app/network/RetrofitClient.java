package app.network;

import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public static Retrofit retrofit;

    /**
     * Builds the shared Retrofit on the first call. Later changes to the base URL have no effect.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(Utils.baseAppUrl())
                    .build();
        }
        return retrofit;
    }
}
