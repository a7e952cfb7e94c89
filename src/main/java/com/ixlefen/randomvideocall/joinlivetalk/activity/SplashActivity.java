package com.ixlefen.randomvideocall.joinlivetalk.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiService;
import app.network.RetrofitClient;

import com.ixlefen.randomvideocall.joinlivetalk.models.AdsModel;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: loads the ads configuration, then opens the profile screen on the first run (no display
 * name saved yet), else the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiService apiService = RetrofitClient.getRetrofit().create(ApiService.class);
        apiService.getAds(Utils.getAppName()).enqueue(new Callback<AdsModel>() {
            @Override
            public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                // A null body turns the ads off, like a failed call.
                Utils.adsModel = response.body() != null ? response.body() : new AdsModel();
                openNextScreen();
            }

            @Override
            public void onFailure(Call<AdsModel> call, Throwable t) {
                Utils.adsModel = new AdsModel();
                openNextScreen();
            }
        });
    }

    public void openNextScreen() {
        boolean firstRun = Utils.getDisplayName(this).isEmpty();
        startActivity(new Intent(this, firstRun ? ProfileSettingActivity.class : JoinIxleFenMainActivity.class));
        finish();
    }
}
