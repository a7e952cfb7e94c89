package app.api.internal;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Told when a pending result is done and must leave the set that holds it.
 */
public interface ResultRemovalListener {
    void removeResult(BasePendingResult<?> result);
}
