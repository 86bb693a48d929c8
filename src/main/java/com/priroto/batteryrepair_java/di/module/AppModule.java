/*
 * Supplies the application-level bindings: the BatteryApplication as the Context, plus one
 * DatabaseManagerImpl and one SupportAction for the whole root component, the latter built from
 * that same context.
 */
package com.priroto.batteryrepair_java.di.module;

import android.content.Context;

import com.priroto.batteryrepair_java.BatteryApplication;
import com.priroto.batteryrepair_java.database.DatabaseManager;
import com.priroto.batteryrepair_java.database.DatabaseManagerImpl;
import com.priroto.batteryrepair_java.di.scope.ApplicationScope;
import com.priroto.batteryrepair_java.util.SupportAction;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private BatteryApplication application;
    public AppModule(BatteryApplication application) {
        this.application = application;
    }

    /**
     * The ApplicationScope annotation matches the one on provideSupportAction's parameter, so that
     * parameter receives the application object rather than an activity.
     */
    @Provides
    @ApplicationScope
    public Context provideContext () {
        return application;
    }
    
    /**
     * Singleton holds only through the component's caching; calling this method directly builds a
     * new instance each time.
     */
    @Singleton
    @Provides
    public DatabaseManager provideDatabaseManager () {
        return new DatabaseManagerImpl();
    }

    @Singleton
    @Provides
    public SupportAction provideSupportAction (@ApplicationScope Context context) {
        return new SupportAction(context);
    }
}
