// Stand-in for the OneSignal push notification SDK (not served): init only. startInit(context)
// gives a Builder whose init() keeps the settings and logs them; nothing is sent.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    /** How a notification is shown while the app is in focus. */
    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public static Context appContext;
    public static OSInFocusDisplayOption inFocusDisplayType;
    public static boolean unsubscribeWhenNotificationsDisabled;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private OSInFocusDisplayOption displayType = OSInFocusDisplayOption.InAppAlert;
        private boolean unsubscribe;

        Builder(Context context) {
            this.context = context;
        }

        public void inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            displayType = displayOption;
        }

        public void unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribe = set;
        }

        public void init() {
            appContext = context.getApplicationContext();
            inFocusDisplayType = displayType;
            unsubscribeWhenNotificationsDisabled = unsubscribe;
            Log.d("OneSignal", "Initialised: in-focus display " + displayType
                    + ", unsubscribe when notifications disabled " + unsubscribe);
        }
    }
}
