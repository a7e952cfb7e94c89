// Stand-in for the Google mobile ads SDK's wrapper of a native-ad-loaded listener (obfuscated
// c.c.b.d.f.a.i5; not served).
package c.c.b.d.f.a;

import c.c.b.d.a.u.j_2;

public final class i5 {
    final j_2.a_2 listener;

    public i5(j_2.a_2 listener) {
        this.listener = listener;
    }
}
