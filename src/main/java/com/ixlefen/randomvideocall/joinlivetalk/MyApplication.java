package com.ixlefen.randomvideocall.joinlivetalk;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import c.c.b.b.m1.e_2;
import c.c.b.d.a.x.c_2;
import c.f.g2;

import com.facebook.ads.AudienceNetworkAds;

public class MyApplication extends MultiDexApplication {

    /**
     * Set in onCreate; stays null until the application has been created, and activities fall back
     * on it when they have no context.
     */
    public static MyApplication instance;


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, before any other setup, so code started from here can already read it.
        instance = this;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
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
