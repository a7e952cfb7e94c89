// Stand-in for the Google mobile ads SDK's mediation adapter creator (not served):
// the stand-in has no mediation adapters, so it holds nothing.
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
