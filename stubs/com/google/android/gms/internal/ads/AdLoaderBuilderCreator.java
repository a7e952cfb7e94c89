// Stand-in for the Google mobile ads SDK's loader builder creator (not served): create() makes
// the native ad loader builder through the client API. The stand-in always builds locally, so the
// context and flag of create() are not needed.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdLoaderBuilderCreator {
    private final ClientApi clientApi;
    private final Context context;
    private final String adUnitId;
    private final AdapterCreator adapterCreator;

    public AdLoaderBuilderCreator(ClientApi clientApi, Context context, String adUnitId,
            AdapterCreator adapterCreator) {
        this.clientApi = clientApi;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object create(Context context, boolean remote) {
        return clientApi.newAdLoaderBuilder(this.context, adUnitId, adapterCreator);
    }
}
