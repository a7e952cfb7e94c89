package app.api.internal;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import app.base.BaseHandler;

/**
 * Handler that runs delayed work for the API client on its looper.
 */
public final class ClientHandler extends BaseHandler {
    /**
     * The client this handler works for.
     */
    public final ApiClientImpl client;

    /**
     * Instantiates a new Client handler.
     *
     * @param client the client
     * @param looper the looper
     */
    public ClientHandler(ApiClientImpl client, Looper looper) {
        super(looper);
        this.client = client;
    }

    /**
     * Handles message 1 (resume under the client's lock) and message 2; other ids are logged.
     *
     * @param msg a {@link Message Message} object
     */
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The isResuming check and resume run under the client's lock, so the state cannot
                // change between them; finally releases the lock even if resume throws.
                client.lock.lock();
                try {
                    if (client.isResuming()) {
                        client.resume();
                    }
                } finally {
                    client.lock.unlock();
                }
                return;
            case 2:
                ApiClientImpl.onResumeTimeout(this.client);
                return;
            default:
                // Unknown ids are only logged and otherwise dropped.
                Log.w("GoogleApiClientImpl", "Unknown message id: " + msg.what);
                return;
        }
    }
}
