// Stand-in for the WebRTC native engine's PeerConnectionFactory (not served): must be initialised
// first; makes peer connections, local streams, sources and tracks. Each factory owns one
// "signaling" thread on which all observer callbacks of its connections run, in order. With the
// internal tracer on, connections log their state changes until stopInternalTracingCapture.
package org.webrtc;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.webrtc.audio.AudioDeviceModule;

public class PeerConnectionFactory {
    private static boolean initialized;
    private static volatile boolean tracing;

    public static class InitializationOptions {
        final boolean enableInternalTracer;

        private InitializationOptions(boolean enableInternalTracer) {
            this.enableInternalTracer = enableInternalTracer;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder();
        }

        public static class Builder {
            private boolean enableInternalTracer;

            private Builder() {
            }

            // No engine feature is switched by field trials here.
            public Builder setFieldTrials(String fieldTrials) {
                return this;
            }

            public Builder setEnableInternalTracer(boolean enableInternalTracer) {
                this.enableInternalTracer = enableInternalTracer;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(enableInternalTracer);
            }
        }
    }

    public static class Options {
    }

    // Media is neither encoded, decoded, played nor recorded here, so the builder only makes the
    // factory.
    public static class Builder {
        private Builder() {
        }

        public Builder setOptions(Options options) {
            return this;
        }

        public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
            return this;
        }

        public Builder setVideoEncoderFactory(DefaultVideoEncoderFactory videoEncoderFactory) {
            return this;
        }

        public Builder setVideoDecoderFactory(DefaultVideoDecoderFactory videoDecoderFactory) {
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            }
            return new PeerConnectionFactory();
        }
    }

    private final ScheduledExecutorService signalingThread = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "signaling");
        thread.setDaemon(true);
        return thread;
    });

    private PeerConnectionFactory() {
    }

    public static void initialize(InitializationOptions options) {
        initialized = true;
        tracing = options.enableInternalTracer;
    }

    public static void stopInternalTracingCapture() {
        tracing = false;
    }

    public static Builder builder() {
        return new Builder();
    }

    // Ends the signaling thread once the steps already scheduled have run.
    public void dispose() {
        signalingThread.shutdown();
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
        return new PeerConnection(this, rtcConfig, observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(id);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }

    // Runs a connection's step on the signaling thread after delayMillis. An exception thrown
    // by an observer goes to the thread's uncaught exception handler, as it would crash the app.
    // A disposed factory takes no new steps.
    void post(Runnable step, long delayMillis) {
        if (signalingThread.isShutdown()) {
            return;
        }
        signalingThread.schedule(() -> {
            try {
                step.run();
            } catch (Throwable e) {
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }

    static void trace(String event) {
        if (tracing) {
            Log.d("PeerConnectionFactory", event);
        }
    }
}
