// Stand-in for ExoPlayer's ExoPlayerImpl (not served): holds the listeners and
// tells each of them the new playback state.
package com.google.android.exoplayer2;

import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayerImpl {

    public final CopyOnWriteArrayList<ListenerHolder> listeners = new CopyOnWriteArrayList<>();
    void setPlaybackState(boolean playWhenReady, int state) {
        for (ListenerHolder holder : listeners) {
            holder.listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    /** Stand-in for the listener holder: wraps one player event listener. */
    public static class ListenerHolder {
        public final Player.EventListener listener;

        public ListenerHolder(Player.EventListener listener) {
            this.listener = listener;
        }
    }
}
