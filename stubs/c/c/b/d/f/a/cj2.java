// Stand-in for the Google mobile ads SDK's wrapper of an AdListener (obfuscated c.c.b.d.f.a.cj2;
// not served).
package c.c.b.d.f.a;

import c.c.b.d.a.c_2;

public final class cj2 {
    final c_2 listener;

    public cj2(c_2 listener) {
        this.listener = listener;
    }
}
