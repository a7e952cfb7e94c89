// Stand-in for ExoPlayer's Player interface (obfuscated c.c.b.b.q0; not served): only its event
// listener (a_2), with the callbacks the project overrides.
package c.c.b.b;

import c.c.b.b.h1.j0;
import c.c.b.b.j1.h_2;

public interface q0 {

    interface a_2 {
        default void c() {
        }

        default void A(j0 trackGroups, h_2 trackSelections) {
        }

        default void F(n0 error) {
        }

        default void D(boolean isPlaying) {
        }

        /** The playback state changed: 1 idle, 2 buffering, 3 ready, 4 ended. */
        default void f(boolean playWhenReady, int playbackState) {
        }

        default void g(boolean isLoading) {
        }

        default void h(int reason) {
        }

        default void o(a0 playbackParameters) {
        }

        default void e(int reason) {
        }

        default void s(x0 timeline, int reason) {
        }

        default void n(int repeatMode) {
        }

        default void L(boolean shuffleModeEnabled) {
        }
    }
}
