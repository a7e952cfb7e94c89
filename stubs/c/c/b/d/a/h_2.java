// Stand-in for the Google mobile ads SDK's banner AdView (obfuscated c.c.b.d.a.h_2; not served):
// all of its work is in the base view j_2.
package c.c.b.d.a;

import android.content.Context;
import android.util.AttributeSet;

public final class h_2 extends j_2 {

    public h_2(Context context) {
        super(context);
    }

    public h_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
