// Stand-in for the OneSignal push notification SDK (obfuscated c.f.g2; not served): init only.
// G(context) gives a builder (g_2) whose b() keeps the settings and logs them; nothing is sent.
package c.f;

import android.content.Context;
import android.util.Log;

public class g2 {

    /** How a notification is shown while the app is in focus. */
    public enum n {
        None, InAppAlert, Notification
    }

    public static Context appContext;
    public static n inFocusDisplayType;
    public static boolean unsubscribeWhenNotificationsDisabled;

    public static g_2 G(Context context) {
        return new g_2(context);
    }

    public static class g_2 {
        private final Context context;
        private n displayType = n.InAppAlert;
        private boolean unsubscribe;

        g_2(Context context) {
            this.context = context;
        }

        public void a(n displayOption) {
            displayType = displayOption;
        }

        public void c(boolean set) {
            unsubscribe = set;
        }

        public void b() {
            appContext = context.getApplicationContext();
            inFocusDisplayType = displayType;
            unsubscribeWhenNotificationsDisabled = unsubscribe;
            Log.d("OneSignal", "Initialised: in-focus display " + displayType
                    + ", unsubscribe when notifications disabled " + unsubscribe);
        }
    }
}
