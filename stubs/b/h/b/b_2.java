// Stand-in for the Play Install Referrer library's logging helper (obfuscated b.h.b.b_2; not
// served): Q logs verbose, R logs a warning.
package b.h.b;

import android.util.Log;

public class b_2 {

    public static void Q(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void R(String tag, String msg) {
        Log.w(tag, msg);
    }
}
