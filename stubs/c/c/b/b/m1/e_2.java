// Stand-in for a Google mobile ads SDK helper class (obfuscated c.c.b.b.m1.e_2; not served): a
// null check, and the SDK initialisation, which reports completion on the main looper (the
// stand-in has nothing to set up).
package c.c.b.b.m1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.d.a.x.b_2;
import c.c.b.d.a.x.c_2;

public final class e_2 {

    /** Returns the object, or throws with the message when it is null. */
    public static <T> T o(T object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }

    /** Initialises the SDK and tells the listener when it is done. */
    public static void w(Context context, final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.a(new b_2());
            }
        });
    }
}
