// Stand-in for the Google mobile ads SDK's AdLoader (obfuscated c.c.b.d.a.d_2; not served): loads
// native ads through the loader its builder made.
package c.c.b.d.a;

import android.content.Context;

import c.c.b.d.f.a.lk2;

public final class d_2 {
    private final lk2 loader;

    public d_2(Context context, lk2 loader) {
        this.loader = loader;
    }

    /** Loads one native ad for the request. */
    public void a(e_2 request) {
        loader.a(request);
    }
}
