// Stand-in for the WebRTC native engine's EglBase (not served): the shared GL context handed to
// renderers, texture helper and codec factories; nothing is drawn, so it is only a handle and
// release has nothing to free.
package org.webrtc;

public class EglBase {

    public static class Context {
    }

    private final Context context = new Context();

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
    }
}
