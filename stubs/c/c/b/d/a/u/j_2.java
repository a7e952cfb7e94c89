// Stand-in for the Google mobile ads SDK's UnifiedNativeAd (obfuscated c.c.b.d.a.u.j_2; not
// served): the assets of a native ad; null means the ad has no such asset.
package c.c.b.d.a.u;

public abstract class j_2 {
    /** Advertiser. */
    public abstract String a();

    /** Body text. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Price. */
    public abstract String e();

    /** Star rating. */
    public abstract Double f();

    /** Store. */
    public abstract String g();

    /** Stand-in for OnUnifiedNativeAdLoadedListener. */
    public interface a_2 {
        /** A native ad was loaded. */
        void c(j_2 ad);
    }
}
