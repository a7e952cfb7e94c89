package app.api.internal;

import android.util.Log;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * API client state shared with its handler: whether it is resuming after its connection was
 * suspended, guarded by lock.
 */
public class ApiClientImpl {
    public final Lock lock = new ReentrantLock();
    /**
     * Set when the connection is suspended; cleared by resume() or by the resume timeout.
     */
    public boolean resuming;

    public boolean isResuming() {
        return resuming;
    }

    /**
     * Ends the resuming state; callers hold lock.
     */
    public void resume() {
        resuming = false;
    }

    /**
     * The client did not resume in time: it stops resuming and logs it.
     */
    public static void onResumeTimeout(ApiClientImpl client) {
        client.lock.lock();
        try {
            if (client.isResuming()) {
                client.resuming = false;
                Log.w("GoogleApiClientImpl", "Timed out while resuming the connection.");
            }
        } finally {
            client.lock.unlock();
        }
    }
}
