// Stand-in for the WebRTC native engine's ThreadUtils (not served): its ThreadChecker remembers
// the thread it was made on and rejects calls from any other thread.
package org.webrtc;

public class ThreadUtils {
    public final ThreadChecker threadChecker = new ThreadChecker();

    public static class ThreadChecker {
        private final Thread thread = Thread.currentThread();

        public void checkIsOnValidThread() {
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Wrong thread");
            }
        }
    }
}
