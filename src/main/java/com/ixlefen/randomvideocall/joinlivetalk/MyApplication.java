package com.ixlefen.randomvideocall.joinlivetalk;

import android.content.Context;

import b.b.c.j_2;
import b.r.a_2;
import b.r.b_2;

import c.c.b.b.m1.e_2;
import c.c.b.d.a.x.c_2;
import c.f.g2;

import com.facebook.ads.AudienceNetworkAds;

public class MyApplication extends b_2 {

    /**
     * Set in onCreate; stays null until the application has been created, and activities fall back
     * on it when they have no context.
     */
    public static MyApplication instance;


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        a_2.e(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, before any other setup, so code started from here can already read it.
        instance = this;
        j_2.u(true);
        AudienceNetworkAds.initialize(this);
        e_2.w(this, new c_2() {
            @Override
            public void a(c.c.b.d.a.x.b_2 status) {
            }
        });

        g2.g_2 builder = g2.G(this);
        builder.a(g2.n.Notification);
        builder.c(true);
        builder.b();
    }

}
