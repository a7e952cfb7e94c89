// Stand-in for the Play Install Referrer library's client (obfuscated c.a.a.a.b_2; not served):
// its state (a: 0 disconnected, 1 connecting, 2 connected, 3 closed), context (b_4), bound service
// (c_4) and service connection (d, an inner b_3). The caller does the binding itself.
package c.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public class b_2 {

    public int a = 0;
    public final Context b_4;
    public IBinder c_4;
    public b_3 d;

    public b_2(Context context) {
        b_4 = context;
    }

    /** The connection to the referrer service: reports 0 to the listener once connected. */
    public class b_3 implements ServiceConnection {
        private final c_2 listener;

        public b_3(c_2 listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            b.h.b.b_2.Q("InstallReferrerClient", "Install Referrer service connected.");
            c_4 = service;
            a = 2;
            listener.a(0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            b.h.b.b_2.R("InstallReferrerClient", "Install Referrer service disconnected.");
            c_4 = null;
            a = 0;
        }
    }
}
