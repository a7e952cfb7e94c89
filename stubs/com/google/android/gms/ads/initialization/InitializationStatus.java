// Stand-in for the Google mobile ads SDK's InitializationStatus (not served):
// the stand-in has no mediation adapters, so the status carries nothing.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
