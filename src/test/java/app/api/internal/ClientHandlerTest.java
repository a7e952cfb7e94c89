/*
 * Exercises two helpers of the API client under Robolectric: how ClientHandler acts on message ids
 * 1, 2 and other ids, and how PendingResultRemover takes a result out of its owner's set. The
 * handler test drains the main looper after each message, so each assertion sees the effect of
 * that message alone. The Client subclass records whether the client's lock was held at each
 * resume. The second test needs only a minimal BasePendingResult whose failed result is the status
 * itself.
 */
package app.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

@RunWith(RobolectricTestRunner.class)
public class ClientHandlerTest {

    /** Records, for each resume, whether the client's lock was held. */
    static class Client extends ApiClientImpl {
        /**
         * One entry per resume call: true if the calling thread held the lock on entry.
         */
        final List<Boolean> resumes = new ArrayList<>();

        @Override
        public void resume() {
            // Casts the lock to ReentrantLock, so the test expects that type, and reads it before
            // super.resume() to see the state on entry.
            resumes.add(((ReentrantLock) lock).isHeldByCurrentThread());
            super.resume();
        }
    }

    @Test
    public void handlerResumesOnlyWhileResumingTimesOutAndLogsOtherIds() {
        Client client = new Client();
        ClientHandler handler = new ClientHandler(client, Looper.getMainLooper());
        // With resuming still false, message 1 must not call resume.
        handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.resumes.isEmpty());
        // Sets the field directly to put the client into the resuming state.
        client.resuming = true;
        handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one resume, made under the lock; afterwards resuming is cleared and no thread
        // holds the lock.
        assertEquals(List.of(true), client.resumes);
        assertFalse(client.isResuming());
        assertFalse(((ReentrantLock) client.lock).isLocked());

        client.resuming = true;
        // Message 2 clears resuming without a resume call, so the list keeps its single entry.
        handler.sendEmptyMessage(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(client.isResuming());
        assertEquals(1, client.resumes.size());

        handler.sendEmptyMessage(7);
        shadowOf(Looper.getMainLooper()).idle();
        // Any other id is logged; the test expects this warning as the second entry under that
        // tag, after one earlier entry from this test.
        assertEquals("Unknown message id: 7", ShadowLog.getLogsForTag("GoogleApiClientImpl").get(1).msg);
    }

    @Test
    public void removerTakesTheResultOutOfItsOwnersSet() {
        ResultHolder owner = new ResultHolder();
        // createFailedResult must be supplied; Status is itself a Result, so the status can be
        // returned as is.
        BasePendingResult<Result> result = new BasePendingResult<Result>(Looper.getMainLooper()) {
            @Override
            protected Result createFailedResult(Status status) {
                return status;
            }
        };
        owner.pendingResults.add(result);
        // Removing through the remover must empty the owner's pendingResults.
        new PendingResultRemover(owner).removeResult(result);
        assertTrue(owner.pendingResults.isEmpty());
    }
}
