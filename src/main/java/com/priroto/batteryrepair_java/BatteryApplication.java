/*
 * Sets up process-wide services when the app starts: onCreate publishes the instance through a
 * static accessor, initializes DBFlow, builds the Dagger component from an AppModule wrapping this
 * application, then initializes Mobile Ads with an app id read from resources.
 */
package com.priroto.batteryrepair_java;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.priroto.batteryrepair_java.di.component.AppComponent;
import com.priroto.batteryrepair_java.di.component.DaggerAppComponent;
import com.priroto.batteryrepair_java.di.module.AppModule;

public class BatteryApplication extends Application {
    private static BatteryApplication instance;
    private AppComponent appComponent;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized BatteryApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FlowManager.init(new FlowConfig.Builder(this).build());
        appComponent = initDagger(this);

        MobileAds.initialize(this, getString(R.string.app_id_ads));
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Protected so a subclass can return a different component.
     */
    protected AppComponent initDagger(BatteryApplication application) {
        return DaggerAppComponent.builder().appModule(new AppModule(application)).build();
    }
}
