// Stand-in for ExoPlayer's ExoPlayerImpl (obfuscated c.c.b.b.s; not served): holds the listeners
// (h) and tells each of them the new playback state.
package c.c.b.b;

import java.util.concurrent.CopyOnWriteArrayList;

public class s {

    public final CopyOnWriteArrayList<a_2> h = new CopyOnWriteArrayList<>();
    void setPlaybackState(boolean playWhenReady, int state) {
        for (a_2 holder : h) {
            holder.a.f(playWhenReady, state);
        }
    }

    /** Stand-in for the listener holder: wraps one player event listener. */
    public static class a_2 {
        public final q0.a_2 a;

        public a_2(q0.a_2 listener) {
            a = listener;
        }
    }
}
