// Stand-in for the Google mobile ads SDK's native ad image (obfuscated c.c.b.d.f.a.a3; not
// served): b is the image's drawable.
package c.c.b.d.f.a;

import android.graphics.drawable.Drawable;

public final class a3 {
    public final Drawable b;

    public a3(Drawable drawable) {
        this.b = drawable;
    }
}
