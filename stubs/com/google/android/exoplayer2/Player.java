// Stand-in for ExoPlayer's Player interface (not served): only its playback
// states and its EventListener, with the callbacks the project overrides.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        default void onSeekProcessed() {
        }

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        /** The playback state changed to one of the STATE_ values. */
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        default void onPlaybackSuppressionReasonChanged(int reason) {
        }

        default void onTimelineChanged(Timeline timeline, int reason) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }
    }
}
