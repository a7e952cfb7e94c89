// Stand-in for the Google mobile ads SDK's UnifiedNativeAd implementation (obfuscated
// c.c.b.d.f.a.y4; not served): a placeholder ad built from the ad unit id (headline, body, call
// to action and a plain icon; no advertiser, price, rating or store). a is its engine, c_4 its
// icon. A destroyed ad has no texts.
package c.c.b.d.f.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import c.c.b.d.a.u.j_2;

public final class y4 extends j_2 {
    public final x4 a;
    public final a3 c_4;
    private final String headline;
    private final String body;

    y4(x4 engine, String adUnitId) {
        this.a = engine;
        this.c_4 = new a3(new ColorDrawable(Color.LTGRAY));
        this.headline = "Ad " + adUnitId;
        this.body = "Placeholder native ad for " + adUnitId;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return a.isDestroyed() ? null : body;
    }

    @Override
    public String c() {
        return a.isDestroyed() ? null : "Open";
    }

    @Override
    public String d() {
        return a.isDestroyed() ? null : headline;
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public Double f() {
        return null;
    }

    @Override
    public String g() {
        return null;
    }
}
