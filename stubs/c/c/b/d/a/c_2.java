// Stand-in for the Google mobile ads SDK's AdListener (obfuscated c.c.b.d.a.c_2; not served): every
// callback is empty, a caller overrides the ones it needs. Meanings as the callers imply them.
package c.c.b.d.a;

public abstract class c_2 {
    /** The ad was opened (an interstitial is shown). */
    public void H() {
    }

    /** The ad was clicked. */
    public void h() {
    }

    /** The ad was closed. */
    public void n() {
    }

    /** The load failed. */
    public void w(m error) {
    }

    /** The ad recorded an impression. */
    public void z() {
    }

    /** The ad was loaded. */
    public void F() {
    }
}
