// Stand-in for the Google mobile ads SDK's loader builder task (obfuscated c.c.b.d.f.a.bk2; not
// served): b() makes the native ad loader builder through the client API. The stand-in always
// builds locally, so the context and flag of b() are not needed.
package c.c.b.d.f.a;

import android.content.Context;

public final class bk2 {
    private final sj2 clientApi;
    private final Context context;
    private final String adUnitId;
    private final jb adapterCreator;

    public bk2(sj2 clientApi, Context context, String adUnitId, jb adapterCreator) {
        this.clientApi = clientApi;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object b(Context context, boolean remote) {
        return clientApi.a(this.context, adUnitId, adapterCreator);
    }
}
