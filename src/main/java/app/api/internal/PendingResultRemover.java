package app.api.internal;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Removes pending results from their owner.
 */
public final class PendingResultRemover implements ResultRemovalListener {
    /**
     * The Owner.
     */
    public final ResultHolder owner;

    /**
     * Removes a pending result from the owner.
     *
     * @param result The pending result that is being removed
     */
    @Override
    public final void removeResult(BasePendingResult<?> result) {
        // Only the owner's pendingResults collection changes; the result itself is neither
        // cancelled nor otherwise touched here.
        this.owner.pendingResults.remove(result);
    }

    /**
     * Instantiates a new Pending result remover.
     *
     * @param owner the owner
     */
    public PendingResultRemover(ResultHolder owner) {
        // Final, so each remover stays bound to one owner.
        this.owner = owner;
    }
}
