/*
 * Root application-wide graph built from AppModule. It exposes the singleton SharedVariables and
 * DatabaseManager and creates the activity and fragment subcomponents, which reuse its singleton
 * instances.
 */
package com.priroto.batteryrepair_java.di.component;

import com.priroto.batteryrepair_java.data.SharedVariables;
import com.priroto.batteryrepair_java.database.DatabaseManager;
import com.priroto.batteryrepair_java.di.module.ActivityModule;
import com.priroto.batteryrepair_java.di.module.AppModule;
import com.priroto.batteryrepair_java.di.module.FragmentModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    SharedVariables sharedVariables();
    DatabaseManager databaseManager();
    FragmentComponent plus(FragmentModule fragmentModule);
    // Each call is meant to yield a fresh subcomponent.
    ActivityComponent plus(ActivityModule activityModule);
}
