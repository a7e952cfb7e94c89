// Stand-in for the Google mobile ads SDK's native ad loader builder (obfuscated c.c.b.d.f.a.nk2;
// not served): collects the listeners, I2() makes the loader.
package c.c.b.d.f.a;

import android.os.RemoteException;

public final class nk2 {
    private final String adUnitId;
    private i5 nativeListener;
    private cj2 adListener;

    nk2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener that receives each loaded native ad. */
    public void F1(i5 listener) throws RemoteException {
        nativeListener = listener;
    }

    /** Sets the AdListener of the loaded ads. */
    public void C1(cj2 listener) throws RemoteException {
        adListener = listener;
    }

    /** Makes the loader. */
    public lk2 I2() throws RemoteException {
        return new lk2(adUnitId, nativeListener, adListener);
    }
}
