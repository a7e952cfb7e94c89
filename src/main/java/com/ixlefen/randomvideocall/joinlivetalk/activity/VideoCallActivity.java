/*
 * Runs a two-party video call screen. onCreate shows a waiting layout with a 30 to 44 second
 * countdown, loads ads and sends a login request. initWebRtc, called from
 * onRequestPermissionsResult once both requested permissions are granted, sets up the renderers,
 * the socket signalling session, the peer connection factory and the camera and microphone tracks.
 * The initiator builds the peer connection and offer at once, while a joiner only answers. When a
 * remote description arrives, applyRemoteSdp starts the call session, which routes audio and runs
 * a per-second duration timer. All WebRTC objects, timers and views sit in public fields shared
 * with the callback classes, and disconnectCall releases them before finishing.
 */
package com.ixlefen.randomvideocall.joinlivetalk.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.call.callback.AudioRecordErrorHandler;
import app.call.callback.AudioTrackErrorHandler;
import app.call.callback.BlockUserCallback;
import app.call.callback.CallPeerObserver;
import app.call.callback.VideoCallTimerTask;
import app.call.callback.CountdownTask;
import app.call.callback.CreatePeerConnectionRunnable;
import app.call.callback.HideViewAndUpdateRunnable;
import app.call.callback.HideViewRunnable;
import app.call.callback.LocalSdpObserver;
import app.call.callback.LocalVideoLayoutRunnable;
import app.call.callback.LoginCallback;
import app.call.callback.NativeAdActivity;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.webrtc.signalling.ActivityUiListener;
import app.webrtc.signalling.AudioFocusListener;
import app.webrtc.signalling.AudioManager;
import app.webrtc.signalling.BluetoothController;
import app.webrtc.signalling.CallSession;
import app.webrtc.signalling.FullCallListener;
import app.webrtc.signalling.JoinCallListener;
import app.webrtc.signalling.JoinedListener;
import app.webrtc.signalling.LogCallListener;
import app.webrtc.signalling.MediaCreatedListener;
import app.webrtc.signalling.MessageListener;
import app.webrtc.signalling.LoggingSdpObserver;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.ixlefen.randomvideocall.joinlivetalk.R;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import io.socket.client.IO;

import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * The activity is its own click listener for every control and its own CallSession.Callback, so
 * signalling events come back into the methods below.
 */
public class VideoCallActivity extends NativeAdActivity implements View.OnClickListener, CallSession.Callback {

    public RelativeLayout topContainer;
    public ImageView disconnectButton, micButton, cameraSwitchButton;
    public PeerConnectionFactory peerConnectionFactory;
    public MediaConstraints audioConstraints, videoConstraints;
    public VideoSource videoSource;
    public VideoTrack localVideoTrack;
    public AudioSource audioSource;
    public AudioTrack localAudioTrack;
    public PeerConnection peerConnection;
    public EglBase eglBase;
    public SurfaceTextureHelper surfaceTextureHelper;
    /**
     * Call duration timer and its task. They are recreated in startCallSession and cancelled in
     * disconnectCall.
     */
    public Timer durationTimer;
    public TimerTask durationTask;
    /**
     * Signalling session created in onCreate and wired to the socket in initWebRtc. Its flags
     * (isInitiator, shouldCreateOffer, peerConnectionCreated) decide which side builds the
     * connection and sends the offer.
     */
    public CallSession signallingClient;
    public RelativeLayout progressLayout;
    public AudioManager audioManager;
    public RelativeLayout waitingLayout;
    public LinearLayout nativeAdsLayout;
    public TextView waitingTimeText;
    /**
     * Countdown length in seconds for the waiting screen, set in onCreate to 30 plus a random 0 to
     * 14, so it always falls between 30 and 44.
     */
    public long waitingTime;
    /**
     * Waiting countdown timer and task. Both are cancelled through cancelWaitingTimers, which
     * disconnectCall also calls.
     */
    public Timer waitingTimer;
    public TimerTask waitingTask;
    public int callState;
    // number of the backend's numbered videos (from the login), the waiting fallback cycles through them
    public int videoCount;
    // used for banner ads
    public com.google.android.gms.ads.AdView bannerAdView;
    // used for facebook banner ads
    public AdView facebookAdView;

    public VideoCapturer videoCapturer;
    public SurfaceViewRenderer remoteRenderer, localRenderer;
    public TextView opponentNameText, callDurationText, nameInitialText;
    public ImageView reportButton;
    public RelativeLayout bottomLayout;
    /**
     * controlsVisible tracks the call bars shown by tapping a video view. micEnabled mirrors the
     * local audio track state. userDisconnected is set only by the hang-up button so that
     * onDestroy does not tear down twice. cameraEnabled flips on each camera switch and drives
     * mirroring.
     */
    public boolean controlsVisible = true, micEnabled = true, userDisconnected = false, cameraEnabled = true;
    /**
     * Static, so the ICE server list is shared by every instance and filled only the first time
     * initWebRtc finds it empty.
     */
    public static List<PeerConnection.IceServer> iceServers = new ArrayList<>();

    //data for call timer
    public final Handler handler = new Handler();
    /**
     * Seconds elapsed in the current call, reset to 0 in startCallSession before the duration
     * timer starts.
     */
    public long callSeconds = 0;

    public final Handler waitingHandler = new Handler();

    //centralize disconnect call logic
    public final void disconnectCall() {
        try {
            /*In case if user disconnecting call before any of timers which will be running to
             * execute the callbacks */
            if (durationTimer != null) {
                durationTimer.cancel();
                durationTimer = null;
            }

            if (durationTask != null) {
                durationTask.cancel();
                durationTask = null;
            }

            cancelWaitingTimers();

            // The peer connection is closed before the factory that created it is disposed further
            // down.
            if (peerConnection != null) {
                peerConnection.close();
                peerConnection = null;
            }

            // This has no null guard; it relies on onCreate having created signallingClient.
            signallingClient.disconnect();
            if (localRenderer != null) {
                localRenderer.release();
                localRenderer = null;
            }

            if (remoteRenderer != null) {
                remoteRenderer.release();
                remoteRenderer = null;
            }

            // Capture is stopped before the capturer is disposed and before the
            // SurfaceTextureHelper it was initialised with is disposed.
            if (videoCapturer != null) {
                videoCapturer.stopCapture();
                videoCapturer.dispose();
                videoCapturer = null;
            }

            if (surfaceTextureHelper != null) {
                surfaceTextureHelper.dispose();
                surfaceTextureHelper = null;
            }

            if (videoSource != null) {
                videoSource.dispose();
                videoSource = null;
            }

            if (audioSource != null) {
                audioSource.dispose();
                audioSource = null;
            }

            // The factory is disposed only after the connection, sources and capturer that came
            // from it.
            if (peerConnectionFactory != null) {
                peerConnectionFactory.dispose();
                peerConnectionFactory = null;
            }

            // The EGL context is released last among the video objects, because the renderers, the
            // codec factories and the texture helper were built on it.
            if (eglBase != null) {
                eglBase.release();
                eglBase = null;
            }

            if (audioManager != null) {
                audioManager.stop();
                audioManager = null;
            }

            // Stops the internal tracer that initWebRtc enables through the factory initialisation
            // options.
            PeerConnectionFactory.stopInternalTracingCapture();

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.remote_gl_surface_view:
            case R.id.local_gl_surface_view:

                // Tapping either video view flips the control bars. For example, the first tap
                // turns controlsVisible from true to false and hides both the top and bottom bars.
                controlsVisible = !controlsVisible;
                int visibility = controlsVisible ? View.VISIBLE : View.GONE;
                // The fragment transaction carries only a fade transition and is committed right
                // away.
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                if (visibility == View.VISIBLE) {
                    topContainer.setVisibility(visibility);
                } else {
                    topContainer.setVisibility(visibility);
                }
                bottomLayout.setVisibility(visibility);
                // fade transition
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.commit();

                break;

            case R.id.txtReportThisUser:
                // build the dialog and show it on the screen
                AlertDialog.Builder builder = new AlertDialog.Builder(VideoCallActivity.this);
                builder.setIcon(R.drawable.ic_warning);
                builder.setTitle("Report user");
                String reportMessage = "Are you sure report this user?";
                builder.setMessage(reportMessage);
                builder.setCancelable(false);
                DialogInterface.OnClickListener reportClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        /**
                         * Get the block user service and notify to the main server which
                         * user reported.
                         */
                        ApiService api = RetrofitClient.getRetrofit().create(ApiService.class);
                        // Reports the opponent by the device id that onRemoteCandidate stored in
                        // Utils.opponentDeviceId. The response goes to BlockUserCallback with this
                        // activity.
                        api.blockUser(Utils.getAppName(), Utils.opponentDeviceId).enqueue(new BlockUserCallback(VideoCallActivity.this));

                    }
                };
                // add the yes and no button and assign the dialog click listener to the button
                builder.setPositiveButton("Yes", reportClickListener);
                DialogInterface.OnClickListener dismissClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // dismiss or cancel the dialog
                        dialog.dismiss();
                    }
                };
                builder.setNegativeButton("No", dismissClickListener);
                builder.show();
                break;

            case R.id.imgMic:

                // The mic toggle does nothing until initWebRtc has created the local audio track.
                // Disabling the track stops sending audio but leaves the audio source alive.
                if (localAudioTrack != null) {
                    if (micEnabled) {
                        micEnabled = false;
                        micButton.setImageResource(R.drawable.ic_mic_off_icon);
                        localAudioTrack.setEnabled(false);
                    } else {
                        micEnabled = true;
                        micButton.setImageResource(R.drawable.ic_mic_on_icon);
                        localAudioTrack.setEnabled(true);
                    }
                }
                break;

            case R.id.imgCameraSwitch:

                // The flag flips before the switch and is used for mirroring, so it is true while
                // the front camera (which starts mirrored) is active.
                cameraEnabled = !cameraEnabled;
                localRenderer.setMirror(cameraEnabled);
                // notify the opponent about the camera switch
                Log.d("SignallingClient", "ChatMessage() called with: message = [" + cameraEnabled + "]");
                try {
                    // The peer is told about the switch through a "message" event carrying
                    // {"type":"camera","cameraFlag":<flag>}.
                    JSONObject cameraMessage = new JSONObject();
                    cameraMessage.put("type", "camera");
                    cameraMessage.put("cameraFlag", cameraEnabled);
                    signallingClient.socket.emit("message", cameraMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((CameraVideoCapturer) videoCapturer).switchCamera(null);
                break;

            case R.id.imgDisconnectCall:

                // The flag is set before disconnectCall so that onDestroy, which follows finish,
                // does not run the teardown again.
                userDisconnected = true;
                disconnectCall();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lines of code are for hiding the title and the status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.video_call_activity);

        reportButton = findViewById(R.id.txtReportThisUser);
        remoteRenderer = findViewById(R.id.remote_gl_surface_view);
        localRenderer = findViewById(R.id.local_gl_surface_view);
        progressLayout = findViewById(R.id.relProgressCenter);
        opponentNameText = findViewById(R.id.txtNameOfOpponent);
        opponentNameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        callDurationText = findViewById(R.id.txtCallDuration);
        nameInitialText = findViewById(R.id.txtNameFirstLetter);
        bottomLayout = findViewById(R.id.relBottomContainer);
        topContainer = findViewById(R.id.relTopContainer);

        disconnectButton = findViewById(R.id.imgDisconnectCall);
        micButton = findViewById(R.id.imgMic);
        cameraSwitchButton = findViewById(R.id.imgCameraSwitch);

        //all components related to waiting layout
        waitingLayout = findViewById(R.id.relWaitingMessage);
        nativeAdsLayout = findViewById(R.id.linearAdsNative);
        waitingTimeText = findViewById(R.id.txtWaitingTimeCounter);

        remoteRenderer.setOnClickListener(this);
        localRenderer.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        disconnectButton.setOnClickListener(this);
        micButton.setOnClickListener(this);
        cameraSwitchButton.setOnClickListener(this);
        // The top container shares this listener, but its id matches no case in onClick, so clicks
        // on it fall through to default.
        topContainer.setOnClickListener(this);

        progressLayout.setVisibility(View.VISIBLE);
        signallingClient = new CallSession();
        /**
         * Start the timer with a random time.
         */
        waitingLayout.setVisibility(View.VISIBLE);

        // The waiting timer fields are still null on a fresh onCreate, so these guards matter only
        // if onCreate runs again on the same instance.
        if (waitingTimer != null) {
            waitingTimer.cancel();
            waitingTimer = null;
        }
        if (waitingTask != null) {
            waitingTask.cancel();
            waitingTask = null;
        }
        Random rand = new Random();
        // the timer will depend on the random number
        waitingTime = rand.nextInt(15);
        waitingTime = 30 + waitingTime;
        waitingTimer = new Timer();
        waitingTask = new CountdownTask(this);
        // The countdown task runs immediately and then every 1000 ms on the timer's own thread.
        waitingTimer.schedule(waitingTask, 0, 1000);
        /**
         * Load the native ads layout and load the native ads into its view.
         */
        showNativeAd(nativeAdsLayout, this);

        if (Utils.isNetworkAvailable(this)) {
            try {
                // Ad loading errors are caught here so a failing banner cannot stop onCreate.
                loadBannerAds();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * Send the device details to the main server.
         */
        ApiService apiService = RetrofitClient.getRetrofit().create(ApiService.class);
        // Registers this device with the backend. LoginCallback receives the activity, so its
        // result can update fields such as videoCount.
        apiService.login(Utils.getAppName(), Utils.getDeviceId(this)).enqueue(new LoginCallback(this));
    }

    /**
     * The layout is cleared first so repeated calls do not stack banners. The banner id's type
     * picks one of two ad SDKs; any other type leaves the layout empty. Only the first SDK's view
     * is kept in bannerAdView, which the lifecycle methods pause, resume and destroy.
     */
    public void loadBannerAds() {
        if (Utils.isNetworkAvailable(this)) {
            LinearLayout bannerLayout = findViewById(R.id.linearAdsBanner);
            bannerLayout.removeAllViews();
            String bannerType = Utils.getAdType(Utils.adsModel.getBanner_ads());
            if (bannerType.equals(Utils.AD_TYPE_ADMOB)) {
                bannerAdView = new com.google.android.gms.ads.AdView(this);
                bannerAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                bannerAdView.setAdUnitId(Utils.adsModel.getBanner_ads());
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerLayout.addView(bannerAdView);
                bannerAdView.loadAd(adRequest);
            } else if (bannerType.equals(Utils.AD_TYPE_FACEBOOK)) {
                facebookAdView = new AdView(this, Utils.adsModel.getBanner_ads(), AdSize.BANNER_HEIGHT_50);
                bannerLayout.addView(facebookAdView);
                facebookAdView.loadAd();
            }
        }
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline and rounds. For example, on a 480 dpi screen
     * the density is 3.0, so 16 dp becomes 48 px.
     */
    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        return Math.round(dp * density);
    }

    public final void initRenderers() {
        // One shared EGL context is created here and reused by both renderers, the codec factories
        // and the capture texture helper. That is why initWebRtc calls this method first.
        eglBase = EglBase.create();
        localRenderer.init(eglBase.getEglBaseContext(), null);
        // The local preview fits whole inside its view, while the remote video fills its view and
        // may be cropped.
        localRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        remoteRenderer.init(eglBase.getEglBaseContext(), null);
        remoteRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        // Puts the local preview surface above the remote one so it stays visible on top.
        localRenderer.setZOrderMediaOverlay(true);
        localRenderer.setEnableHardwareScaler(true);
        localRenderer.setEnableHardwareScaler(false /* enabled */);
    }

    public final void resetState() {
    }

    public void applyRemoteSdp(JSONObject answer) {
        //Set remote SDP.
        try {
            // The "type" string is lowercased into the canonical form the library parses, so
            // "ANSWER" becomes "answer". A missing "type" or "sdp" key throws JSONException, which
            // is caught below and skips the rest.
            SessionDescription sessionDescription = new SessionDescription(
                    SessionDescription.Type.fromCanonicalForm(answer.getString("type").toLowerCase()),
                    answer.getString("sdp")
            );
            // Applies the remote description asynchronously; LoggingSdpObserver only logs the
            // outcome. The UI change and call start below do not wait for it.
            peerConnection.setRemoteDescription(new LoggingSdpObserver("localSetRemote"), sessionDescription);
            runOnUiThread(new LocalVideoLayoutRunnable(this, true));
            startCallSession();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void initWebRtc() {
        initRenderers();
        PeerConnection.IceServer peerIceServer;
        /**
         * Store the ice server as well.
         */
        if (iceServers == null || iceServers.size() == 0) {
            iceServers = new ArrayList<>();
            /*Here we are using google public stun server as well as Viagenie Turn server*/
            peerIceServer = PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer();
            iceServers.add(peerIceServer);

            peerIceServer = PeerConnection.IceServer.builder("turn:numb.viagenie.ca").setUsername("YOUR_TURN_USERNAME").setPassword("YOUR_TURN_PASSWORD").createIceServer();
            iceServers.add(peerIceServer);

        }
        // Start the signalling
        signallingClient.callback = this;
        try {
            SSLContext.getInstance("TLS").init(null, signallingClient.trustManagers, null);
            // A malformed socket URL throws URISyntaxException. The exception is caught and
            // logged, and setup continues without a socket.
            signallingClient.socket = IO.socket(Utils.getSocketUrl());
            signallingClient.socket.connect();
            Log.d("SignallingClient", "init() called");
            // A room is joined at once only when one is already named; the listeners are
            // registered after connect and join.
            if (!signallingClient.roomName.isEmpty()) {
                signallingClient.joinRoom(signallingClient.roomName);
            }
            signallingClient.socket.on("created", new MediaCreatedListener(signallingClient));
            signallingClient.socket.on("full", FullCallListener.INSTANCE);
            signallingClient.socket.on("join", new JoinCallListener(signallingClient));
            // Listens on an event named after the room itself, using the room name as it is at
            // this moment.
            signallingClient.socket.on(signallingClient.roomName, new JoinedListener(signallingClient));
            signallingClient.socket.on("log", LogCallListener.INSTANCE);
            signallingClient.socket.on("bye", new ActivityUiListener(signallingClient));
            signallingClient.socket.on("message", new MessageListener(signallingClient));
        } catch (URISyntaxException | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        // The global initialisation has to run before the factory builder below, and it enables
        // the tracer that disconnectCall stops.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(this)
                .setFieldTrials("WebRTC-IntelVP8/Enabled/")
                .setEnableInternalTracer(true)
                .createInitializationOptions());

        //Create a new PeerConnectionFactory instance.
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        // The encoder and decoder factories need the EGL context from initRenderers for hardware
        // codecs.
        DefaultVideoEncoderFactory defaultVideoEncoderFactory = new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, true);
        DefaultVideoDecoderFactory defaultVideoDecoderFactory = new DefaultVideoDecoderFactory(eglBase.getEglBaseContext());

        /**Create audio device and pass the callbacks.*/
        AudioDeviceModule audioDeviceModule = JavaAudioDeviceModule.builder(this)
                .setUseHardwareAcousticEchoCanceler(false)
                .setUseHardwareNoiseSuppressor(false)
                .setAudioRecordErrorCallback(new AudioRecordErrorHandler(this))
                .setAudioTrackErrorCallback(new AudioTrackErrorHandler(this))
                .createAudioDeviceModule();


        peerConnectionFactory = PeerConnectionFactory.builder()
                .setOptions(options)
                .setAudioDeviceModule(audioDeviceModule)
                .setVideoEncoderFactory(defaultVideoEncoderFactory)
                .setVideoDecoderFactory(defaultVideoDecoderFactory)
                .createPeerConnectionFactory();
        //Now create a VideoCapturer instance.
        CameraEnumerator enumerator = new Camera1Enumerator(false);
        String[] deviceNames = enumerator.getDeviceNames();
        CameraVideoCapturer cameraCapturer = null;

        // First, try to find front facing camera
        Logging.d(Utils.TAG, "Looking for front facing cameras.");
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                Logging.d(Utils.TAG, "Creating front facing camera capturer.");
                cameraCapturer = enumerator.createCapturer(deviceName, null);

                if (cameraCapturer != null) {
                    break;
                }
            }
        }

        // Front facing camera not found, try something else
        if (cameraCapturer == null) {
            // The fallback pass takes the first non-front camera that yields a capturer. With no
            // usable camera, videoCapturer stays null and no video source or texture helper is
            // made.
            for (String deviceName : deviceNames) {
                if (!enumerator.isFrontFacing(deviceName)) {
                    cameraCapturer = enumerator.createCapturer(deviceName, null);

                    if (cameraCapturer != null) {
                        break;
                    }
                }
            }
        }
        this.videoCapturer = cameraCapturer;

        //Create MediaConstraints - Will be useful for specifying video and audio constraints.
        audioConstraints = new MediaConstraints();
        videoConstraints = new MediaConstraints();

        //Create a VideoSource instance
        if (videoCapturer != null) {
            // The texture helper owns a "CaptureThread" and gives frames to the capturer, which
            // feeds the video source's observer.
            surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBase.getEglBaseContext());
            videoSource = peerConnectionFactory.createVideoSource(videoCapturer.isScreencast());
            videoCapturer.initialize(surfaceTextureHelper, this, videoSource.getCapturerObserver());
        }
        // Track ids "100" and "101" and stream id "102" label this side's media toward the peer.
        localVideoTrack = peerConnectionFactory.createVideoTrack("100", videoSource);


        //create an AudioSource instance
        audioSource = peerConnectionFactory.createAudioSource(audioConstraints);
        localAudioTrack = peerConnectionFactory.createAudioTrack("101", audioSource);

        if (videoCapturer != null) {
            // Requests 1024x720 at 30 fps; the camera may deliver the nearest size it supports.
            videoCapturer.startCapture(1024, 720, 30);
        }
        // The local track is drawn into the small preview. The remote renderer gets its frames
        // later from the peer connection observer.
        localVideoTrack.addSink(localRenderer);
        localRenderer.setMirror(true);
        remoteRenderer.setMirror(true);

        // Only the initiator builds the connection here. A joiner builds it when the first offer
        // arrives.
        if (signallingClient.isInitiator) {
            onConnected();
        }
    }

    @Override
    public void onDestroy() {
        // Clears any process-wide uncaught exception handler before teardown.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Covers every exit that skips the hang-up button, such as back press or the system
        // finishing the activity, so the media and socket are still released.
        if (userDisconnected == false) {
            disconnectCall();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each remote ICE candidate message also carries the opponent's nickname and device id, which
     * fill the call header and the value used by the report action.
     */
    public void onRemoteCandidate(final JSONObject candidateJson) {
        try {

            // UI changes are handed to the main thread, while the candidate itself is added on the
            // calling thread without waiting.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        String opponentName = candidateJson.getString("nikename");
                        Utils.opponentDeviceId = candidateJson.getString("device_id");
                        // An empty nickname leaves the initial badge unchanged but still sets the
                        // name text. For "alex" the badge shows "A".
                        if (opponentName != null && !opponentName.equals("")) {
                            char initial = opponentName.charAt(0);
                            nameInitialText.setText(String.valueOf(initial).toUpperCase());
                        }

                        opponentNameText.setText(opponentName);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                }
            });

            // Candidates that arrive before the peer connection exists are dropped, not queued.
            if (peerConnection != null)
                peerConnection.addIceCandidate(new IceCandidate(candidateJson.getString("id"), candidateJson.getInt("label"), candidateJson.getString("candidate")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void startCallSession() {

        // Both runnables go to the main thread, which takes down the waiting and progress views.
        runOnUiThread(new HideViewAndUpdateRunnable(this));
        runOnUiThread(new HideViewRunnable(this));

        Context context = getApplicationContext();
        // A new audio manager is built for each call session, using the application context so it
        // does not hold the activity.
        audioManager = new AudioManager(context);
        Log.d(Utils.TAG, "Starting the audio manager...");
        AudioManager.AudioManagerEvents audioManagerEvents = new AudioManager.AudioManagerEvents() {};
        Log.d("AppRTCAudioManager", "start");
        // The start sequence runs inline on the new manager's fields. The RUNNING check stops a
        // second start on the same manager.
        if (audioManager.amState == AudioManager.AudioManagerState.RUNNING) {
            Log.e("AppRTCAudioManager", "AudioManager is already active");
        } else {
            Log.d("AppRTCAudioManager", "AudioManager starts...");
            audioManager.audioManagerEvents = audioManagerEvents;
            audioManager.amState = AudioManager.AudioManagerState.RUNNING;
            // store the current audio settings so they can be restored later
            audioManager.savedAudioMode = audioManager.systemAudioManager.getMode();
            audioManager.savedIsSpeakerPhoneOn = audioManager.systemAudioManager.isSpeakerphoneOn();
            audioManager.savedIsMicrophoneMute = audioManager.systemAudioManager.isMicrophoneMute();

            // check for a wired headset or a USB audio device
            boolean wiredHeadset = false;
            // From API 23 the device list is scanned, and a wired headset or a USB audio device
            // counts as wired. Older versions use the platform's wired-headset query instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AudioDeviceInfo[] devices = audioManager.systemAudioManager.getDevices(android.media.AudioManager.GET_DEVICES_ALL);
                for (AudioDeviceInfo device : devices) {
                    int type = device.getType();
                    if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                        Log.d("AppRTCAudioManager", "hasWiredHeadset: found wired headset");
                        wiredHeadset = true;
                        break;
                    } else if (type == AudioDeviceInfo.TYPE_USB_DEVICE) {
                        Log.d("AppRTCAudioManager", "hasWiredHeadset: found USB audio device");
                        wiredHeadset = true;
                        break;
                    }
                }
            } else {
                wiredHeadset = audioManager.systemAudioManager.isWiredHeadsetOn();
            }
            audioManager.hasWiredHeadset = wiredHeadset;

            AudioFocusListener focusListener = new AudioFocusListener(audioManager);
            audioManager.audioFocusChangeListener = focusListener;
            // Asks for transient focus on the voice call stream. A refusal is only logged and the
            // call goes on.
            if (audioManager.systemAudioManager.requestAudioFocus(focusListener,
                    android.media.AudioManager.STREAM_VOICE_CALL,
                    android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    == android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                Log.d("AppRTCAudioManager", "Audio focus request granted for VOICE_CALL streams");
            } else {
                Log.e("AppRTCAudioManager", "Audio focus request failed");
            }
            // Communication mode sets up voice-call routing. A muted system microphone is unmuted
            // so the peer can hear this side.
            audioManager.systemAudioManager.setMode(android.media.AudioManager.MODE_IN_COMMUNICATION);
            if (audioManager.systemAudioManager.isMicrophoneMute()) {
                audioManager.systemAudioManager.setMicrophoneMute(false);
            }
            // Device selection starts from NONE with an empty list. updateAudioDeviceState below
            // chooses the route after Bluetooth setup.
            audioManager.userSelectedAudioDevice = audioManager.selectedAudioDevice = AudioManager.AudioDevice.NONE;
            audioManager.audioDevices.clear();

            // start the bluetooth handling
            BluetoothController bluetoothController = audioManager.bluetoothManager;
            Log.d("VideoCallBluetoothManager", "start");
            // Bluetooth setup goes ahead only with the BLUETOOTH permission and an UNINITIALIZED
            // controller. Each failed check logs and skips to the device update, so the call
            // continues without Bluetooth.
            if (bluetoothController.context.checkPermission(Manifest.permission.BLUETOOTH, android.os.Process.myPid(),
                    android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                Log.w("VideoCallBluetoothManager",
                        "Process (pid=" + android.os.Process.myPid() + ") lacks BLUETOOTH permission");
            } else if (bluetoothController.bluetoothState != BluetoothController.State.UNINITIALIZED) {
                Log.w("VideoCallBluetoothManager", "Invalid BT state");
            } else {
                bluetoothController.bluetoothHeadset = null;
                bluetoothController.bluetoothDevice = null;
                bluetoothController.scoConnectionAttempts = 0;
                bluetoothController.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothController.bluetoothAdapter == null) {
                    Log.w("VideoCallBluetoothManager", "Device does not support Bluetooth");
                } else if (!bluetoothController.audioManager.isBluetoothScoAvailableOffCall()) {
                    Log.e("VideoCallBluetoothManager", "Bluetooth SCO audio is not available off call");
                } else {
                    BluetoothAdapter adapter = bluetoothController.bluetoothAdapter;
                    Log.d("VideoCallBluetoothManager", "BluetoothAdapter: enabled=" + adapter.isEnabled()
                            + ", state=" + bluetoothController.stateToString(adapter.getState())
                            + ", name=" + adapter.getName() + ", address=" + adapter.getAddress());
                    Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
                    if (!pairedDevices.isEmpty()) {
                        Log.d("VideoCallBluetoothManager", "paired devices:");
                        for (BluetoothDevice device : pairedDevices) {
                            Log.d("VideoCallBluetoothManager",
                                    " name=" + device.getName() + ", address=" + device.getAddress());
                        }
                    }
                    // The headset profile proxy connects asynchronously to
                    // bluetoothServiceListener. The receiver for headset connection and audio
                    // changes is registered only if that request is accepted.
                    if (bluetoothController.bluetoothAdapter.getProfileProxy(bluetoothController.context,
                            bluetoothController.bluetoothServiceListener, BluetoothProfile.HEADSET)) {
                        IntentFilter bluetoothFilter = new IntentFilter();
                        bluetoothFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
                        bluetoothFilter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
                        bluetoothController.context.registerReceiver(bluetoothController.bluetoothHeadsetReceiver, bluetoothFilter);
                        Log.d("VideoCallBluetoothManager", "HEADSET profile state: "
                                + bluetoothController.stateToString(bluetoothController.bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)));
                        Log.d("VideoCallBluetoothManager", "Bluetooth proxy for headset profile has started");
                        // HEADSET_UNAVAILABLE is the starting state until the profile listener or
                        // receiver reports a connected headset.
                        bluetoothController.bluetoothState = BluetoothController.State.HEADSET_UNAVAILABLE;
                        Log.d("VideoCallBluetoothManager", "start done: BT state=" + bluetoothController.bluetoothState);
                    } else {
                        Log.e("VideoCallBluetoothManager", "BluetoothAdapter.getProfileProxy(HEADSET) failed");
                    }
                }
            }
            audioManager.updateAudioDeviceState();
            IntentFilter headsetFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            // Plug and unplug broadcasts for wired headsets reach the manager's receiver for the
            // rest of the call.
            audioManager.context.registerReceiver(audioManager.wiredHeadsetReceiver, headsetFilter);
            Log.d("AppRTCAudioManager", "AudioManager started");
        }

        // clear the previous call timer and run the timer every second so that the call duration increases
        if (durationTimer != null) {
            durationTimer.cancel();
            durationTimer = null;
        }
        if (durationTask != null) {
            durationTask.cancel();
            durationTask = null;
        }
        // The counter is reset before the new timer starts, so a restarted session counts from
        // zero. The task runs immediately and then every second.
        callSeconds = 0;
        durationTimer = new Timer();
        durationTask = new VideoCallTimerTask(this);
        durationTimer.schedule(durationTask, 0, 1000);
    }

    @Override
    public void onBackPressed() {
        // Finishing without setting userDisconnected leaves the teardown to onDestroy.
        finish();
    }

    public void onConnected() {
        // The connection is built on the main thread. CreatePeerConnectionRunnable receives this
        // activity to call createPeerConnection.
        runOnUiThread(new CreatePeerConnectionRunnable(this));
    }

    /**
     * Builds the local peer connection and adds the local stream; makes the offer when the peer's
     * media is ready. The initiator gets here through CreatePeerConnectionRunnable, the other side
     * lazily when the first offer arrives (SetRemoteOfferRunnable).
     */
    public void createPeerConnection() {
        PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(iceServers);
        // No TCP candidates, one bundled transport, RTCP muxed onto RTP, and candidates
        // gathered for the whole session.
        configuration.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        configuration.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        configuration.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        configuration.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        // DTLS certificates use ECDSA keys.
        configuration.keyType = PeerConnection.KeyType.ECDSA;

        // CallPeerObserver gets this activity so ICE candidates and remote streams from the
        // connection can update its fields and views.
        peerConnection = peerConnectionFactory.createPeerConnection(
                configuration,
                new CallPeerObserver(this, "localPeerCreation")
        );

        // Audio and video travel as one local stream, added before any offer is created.
        MediaStream stream = peerConnectionFactory.createLocalMediaStream("102");
        stream.addTrack(localAudioTrack);
        stream.addTrack(localVideoTrack);
        peerConnection.addStream(stream);
        // Set right after setup, so later posts of CreatePeerConnectionRunnable or the offer path
        // cannot build a second connection.
        signallingClient.peerConnectionCreated = true;

        if (signallingClient.shouldCreateOffer) {
            // The offer asks to receive both audio and video, whatever this side sends.
            videoConstraints = new MediaConstraints();
            videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
            videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
            // The offer is produced asynchronously; LocalSdpObserver receives it with this
            // activity so it can be set locally and sent.
            peerConnection.createOffer(new LocalSdpObserver(this, "localCreateOffer"), videoConstraints);
        }
    }

    /**
     * The joiner side, once the room is joined: the member already in the room makes the offer, so
     * this side only answers; its connection is created when that offer arrives.
     */
    public void onRoomJoined() {
        Log.d(Utils.TAG, "onRoomJoined() called with: room = [" + signallingClient.roomName + "]");
        signallingClient.isInitiator = false;
        signallingClient.shouldCreateOffer = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 must come back with exactly two results, both granted, for the call setup
        // to run. A denial, a cancelled request (no results) or any other code closes the screen.
        if (requestCode == 1 && grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            initWebRtc();
        } else {
            finish();
        }

    }

    @Override
    public void onPause() {
        // Only the banner kept in bannerAdView follows the activity's pause, resume and destroy.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }

    }

    /**
     * Cancel all the running timers for waiting.
     */
    public void cancelWaitingTimers() {
        // Both the timer and its task are cancelled and nulled, so calling this again is harmless.
        // disconnectCall relies on that, since the countdown may already be stopped.
        if (waitingTimer != null) {
            waitingTimer.cancel();
            waitingTimer = null;
        }
        if (waitingTask != null) {
            waitingTask.cancel();
            waitingTask = null;
        }
    }
}
