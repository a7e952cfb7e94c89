// Stand-in for the Google mobile ads SDK's client API registry (not served): the single
// instance holds the client API.
package com.google.android.gms.internal.ads;

public final class ClientApiRegistry {
    public static final ClientApiRegistry instance = new ClientApiRegistry();

    public final ClientApi clientApi = new ClientApi();

    private ClientApiRegistry() {
    }
}
