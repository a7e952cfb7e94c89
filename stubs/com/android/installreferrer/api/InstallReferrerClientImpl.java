// Stand-in for the Play Install Referrer library's client (not served): its state (0
// disconnected, 1 connecting, 2 connected, 3 closed), context, bound service and service
// connection. The caller does the binding itself.
package com.android.installreferrer.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.installreferrer.commons.InstallReferrerCommons;

public class InstallReferrerClientImpl {

    public int clientState = 0;
    public final Context applicationContext;
    public IBinder service;
    public InstallReferrerServiceConnection serviceConnection;

    public InstallReferrerClientImpl(Context context) {
        applicationContext = context;
    }

    /** The connection to the referrer service: reports 0 to the listener once connected. */
    public class InstallReferrerServiceConnection implements ServiceConnection {
        private final InstallReferrerStateListener listener;

        public InstallReferrerServiceConnection(InstallReferrerStateListener listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            InstallReferrerCommons.logVerbose("InstallReferrerClient", "Install Referrer service connected.");
            InstallReferrerClientImpl.this.service = service;
            clientState = 2;
            listener.onInstallReferrerSetupFinished(0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            InstallReferrerCommons.logWarn("InstallReferrerClient", "Install Referrer service disconnected.");
            service = null;
            clientState = 0;
        }
    }
}
