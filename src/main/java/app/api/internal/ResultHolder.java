package app.api.internal;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Owns the pending results that have not been delivered yet.
 */
public class ResultHolder {
    /**
     * Synchronized, as results are added and removed from different threads.
     */
    public final Set<BasePendingResult<?>> pendingResults = Collections.synchronizedSet(new HashSet<BasePendingResult<?>>());
}
