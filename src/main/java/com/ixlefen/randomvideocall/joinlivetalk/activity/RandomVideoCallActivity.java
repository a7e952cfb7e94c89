package com.ixlefen.randomvideocall.joinlivetalk.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.call.callback.NativeAdActivity;
import app.call.callback.CallTimerTask;
import c.g.a.c_2;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.gms.ads.AdRequest;
import com.github.javafaker.Faker;
import com.ixlefen.randomvideocall.joinlivetalk.R;
import com.ixlefen.randomvideocall.joinlivetalk.utils.PercentFrameLayout;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.potyvideo.library.AndExoPlayerView;

import java.util.Timer;
import java.util.TimerTask;

public class RandomVideoCallActivity extends NativeAdActivity {

    public CameraView cameraView;

    public AndExoPlayerView videoPlayer;
    public TextView opponentNameText, callDurationText, nameInitialText;
    public ImageView micButton, disconnectButton, cameraSwitchButton, reportButton;
    public PercentFrameLayout localVideoLayout;
    public boolean micMuted = false;

    public final Handler handler = new Handler();
    public TimerTask durationTask;
    public long elapsedSeconds = 0;
    public Timer callTimer;

    public AdView fbBannerAd;
    public com.google.android.gms.ads.AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fake_video_activity);

        if (Utils.videoLink == null || Utils.videoLink.equals("")) {
            finish();
            return;
        }
        Log.e("EEE", Utils.videoLink);
        c_2.b = 0;
        cameraView = findViewById(R.id.camera);
        cameraView.setLifecycleOwner(this);

        videoPlayer = findViewById(R.id.andExoPlayerView);
        opponentNameText = findViewById(R.id.txtNameOfOpponent);
        callDurationText = findViewById(R.id.txtCallDuration);
        nameInitialText = findViewById(R.id.txtNameFirstLetter);
        reportButton = findViewById(R.id.txtReportThisUser);

        Faker faker = new Faker();
        String friendName = faker.name().firstName();
        opponentNameText.setText(friendName);
        nameInitialText.setText(friendName.substring(0, 1));
        micButton = findViewById(R.id.imgMic);
        disconnectButton = findViewById(R.id.imgDisconnectCall);
        cameraSwitchButton = findViewById(R.id.imgCameraSwitch);
        localVideoLayout = findViewById(R.id.local_video_layout);
        localVideoLayout.xPercent = 72;
        localVideoLayout.yPercent = 72;
        localVideoLayout.widthPercent = 25;
        localVideoLayout.heightPercent = 25;

        cameraView.setBackgroundResource(R.drawable.fram_drable_show);


        localVideoLayout.bringToFront();


        videoPlayer.setSource(Utils.videoLink);

        SimpleExoPlayer exoPlayer = videoPlayer.getPlayer();
        Player.EventListener eventListener = new Player.EventListener() {


            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroup, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                String stateString;
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        stateString = "ExoPlayer.STATE_IDLE      -";
                        break;
                    case Player.STATE_BUFFERING:
                        stateString = "ExoPlayer.STATE_BUFFERING -";
                        break;
                    case Player.STATE_READY:
                        stateString = "ExoPlayer.STATE_READY     -";
                        break;
                    case Player.STATE_ENDED:
                        stateString = "ExoPlayer.STATE_ENDED     -";
                        finish();
                        break;
                    default:
                        stateString = "UNKNOWN_STATE             -";
                        break;
                }
                Log.d("EEE", "changed state to " + stateString
                        + " playWhenReady: " + playWhenReady);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int reason) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean isEnabled) {

            }
        };
        exoPlayer.verifyApplicationThread();
        exoPlayer.player.listeners.addIfAbsent(new ExoPlayerImpl.ListenerHolder(eventListener));

        if (Utils.isNetworkAvailable(this)) {
            try {
                loadBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (micMuted) {
                    micMuted = false;
                    micButton.setImageResource(R.drawable.ic_mic_on_icon);
                } else {
                    micMuted = true;
                    micButton.setImageResource(R.drawable.ic_mic_off_icon);
                }

            }
        });
        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        cameraSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cameraView.isTakingVideo() || cameraView.isTakingPicture()) {
                    return;
                }

                switch (cameraView.getFacing()) {

                    case FRONT:
                        cameraView.setFacing(Facing.BACK);
                        break;
                    case BACK:
                        cameraView.setFacing(Facing.FRONT);
                        break;

                }
                cameraView.getFacing();
            }
        });
        elapsedSeconds = 0;
        callTimer = new Timer();
        durationTask = new CallTimerTask(this);
        callTimer.schedule(durationTask, 0, 1000);

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(RandomVideoCallActivity.this);
                builder.setTitle("Report user");
                builder.setMessage("Are you sure report this user?");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(RandomVideoCallActivity.this, "User banned successfully", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }


    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        if (cameraView != null) {
            cameraView.destroy();
        }

        if (callTimer != null) {
            callTimer.cancel();
            callTimer = null;
        }
        super.onDestroy();
    }


    public void loadBannerAd() {
        if (Utils.isNetworkAvailable(this)) {
            LinearLayout linearAdsBanner = findViewById(R.id.linearAdsBanner);
            linearAdsBanner.removeAllViews();

            String bannerAdType = Utils.getAdType(Utils.adsModel.getBanner_ads());

            if (bannerAdType.equals(Utils.AD_TYPE_ADMOB)) {

                bannerAd = new com.google.android.gms.ads.AdView(this);
                bannerAd.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                bannerAd.setAdUnitId(Utils.adsModel.getBanner_ads());
                AdRequest adRequest = new AdRequest.Builder().build();
                linearAdsBanner.addView(bannerAd);
                bannerAd.loadAd(adRequest);
            } else if (bannerAdType.equals(Utils.AD_TYPE_FACEBOOK)) {
                fbBannerAd = new AdView(RandomVideoCallActivity.this, Utils.adsModel.getBanner_ads(), AdSize.BANNER_HEIGHT_50);
                linearAdsBanner.addView(fbBannerAd);
                fbBannerAd.loadAd();
            }
        }
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

}
