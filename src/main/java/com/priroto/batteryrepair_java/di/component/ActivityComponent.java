/*
 * Declares the activity-level injection entry points: each inject method fills the injectable
 * fields of one screen from the bindings of ActivityModule and of the parent component. An
 * instance is obtained only through AppComponent.plus(ActivityModule), so every injected activity
 * shares the parent's singletons.
 */
package com.priroto.batteryrepair_java.di.component;

import com.priroto.batteryrepair_java.di.module.ActivityModule;
import com.priroto.batteryrepair_java.di.scope.ActivityScope;
import com.priroto.batteryrepair_java.view.charger.FastChargeActivity;
import com.priroto.batteryrepair_java.view.main.MainActivity;
import com.priroto.batteryrepair_java.view.main.OptimizeActivity;
import com.priroto.batteryrepair_java.view.repair.RepairActivity;
import com.priroto.batteryrepair_java.view.saver.AddNewModeActivity;
import com.priroto.batteryrepair_java.view.saver.SaverModeActivity;
import com.priroto.batteryrepair_java.view.setting.SettingsActivity;

import dagger.Subcomponent;

/**
 * A binding scoped with ActivityScope would be shared only within one instance of this
 * subcomponent, not across activities.
 */
@ActivityScope
@Subcomponent(modules = {ActivityModule.class})
public interface ActivityComponent {
    void inject(RepairActivity repairActivity);
    void inject(AddNewModeActivity addNewModeActivity);
    void inject(MainActivity mainActivity);
    void inject(FastChargeActivity fastChargeActivity);
    void inject(SaverModeActivity saverModeActivity);
    void inject(SettingsActivity settingsActivity);
    void inject(OptimizeActivity optimizeActivity);
}
