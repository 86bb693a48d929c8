/*
 * Implements AppComponent by wiring providers built from an AppModule. Builder collects the
 * module, the constructor runs initialize once to build every provider, and the accessors and
 * inject methods then pull instances through them. SharedVariables, DatabaseManager and
 * SupportAction are wrapped in DoubleCheck, so one component hands out a single instance of each,
 * while the Context provider calls the module every time. Each plus call creates a new nested
 * subcomponent that reuses the outer providers, so singletons are shared across every activity
 * injected through any ActivityComponent.
 */
package com.priroto.batteryrepair_java.di.component;

import android.content.Context;

import com.priroto.batteryrepair_java.data.SharedVariables;
import com.priroto.batteryrepair_java.data.SharedVariables_Factory;
import com.priroto.batteryrepair_java.database.DatabaseManager;
import com.priroto.batteryrepair_java.di.module.ActivityModule;
import com.priroto.batteryrepair_java.di.module.AppModule;
import com.priroto.batteryrepair_java.di.module.AppModule_ProvideContextFactory;
import com.priroto.batteryrepair_java.di.module.AppModule_ProvideDatabaseManagerFactory;
import com.priroto.batteryrepair_java.di.module.AppModule_ProvideSupportActionFactory;
import com.priroto.batteryrepair_java.di.module.FragmentModule;
import com.priroto.batteryrepair_java.util.SupportAction;
import com.priroto.batteryrepair_java.view.charger.FastChargeActivity;
import com.priroto.batteryrepair_java.view.charger.FastChargeActivity_MembersInjector;
import com.priroto.batteryrepair_java.view.main.MainActivity;
import com.priroto.batteryrepair_java.view.main.MainActivity_MembersInjector;
import com.priroto.batteryrepair_java.view.main.OptimizeActivity;
import com.priroto.batteryrepair_java.view.main.OptimizeActivity_MembersInjector;
import com.priroto.batteryrepair_java.view.repair.RepairActivity;
import com.priroto.batteryrepair_java.view.repair.RepairActivity_MembersInjector;
import com.priroto.batteryrepair_java.view.saver.AddNewModeActivity;
import com.priroto.batteryrepair_java.view.saver.AddNewModeActivity_MembersInjector;
import com.priroto.batteryrepair_java.view.saver.SaverModeActivity;
import com.priroto.batteryrepair_java.view.saver.SaverModeActivity_MembersInjector;
import com.priroto.batteryrepair_java.view.setting.SettingsActivity;
import com.priroto.batteryrepair_java.view.setting.SettingsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Creates one SharedVariables from the application context on the first get and returns that
   * same instance afterwards.
   */
  private Provider<SharedVariables> sharedVariablesProvider;

  /**
   * Not cached: each get calls AppModule.provideContext, which returns the application object held
   * by the module.
   */
  private Provider<Context> provideContextProvider;

  private Provider<DatabaseManager> provideDatabaseManagerProvider;

  /**
   * Cached singleton built with the context from provideContextProvider; of the activity
   * injectors, only SettingsActivity's uses it.
   */
  private Provider<SupportAction> provideSupportActionProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: provideContextProvider must be assigned first, because the SharedVariables and
   * SupportAction factories receive the provider reference when they are created and would
   * otherwise be given null.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    // DoubleCheck.provider makes the first get create the instance under a lock and every later
    // get return it, which is what enforces Singleton scope.
    this.sharedVariablesProvider =
        DoubleCheck.provider(SharedVariables_Factory.create(provideContextProvider));
    this.provideDatabaseManagerProvider =
        DoubleCheck.provider(AppModule_ProvideDatabaseManagerFactory.create(builder.appModule));
    this.provideSupportActionProvider =
        DoubleCheck.provider(
            AppModule_ProvideSupportActionFactory.create(builder.appModule, provideContextProvider));
  }

  @Override
  public SharedVariables sharedVariables() {
    return sharedVariablesProvider.get();
  }

  @Override
  public DatabaseManager databaseManager() {
    return provideDatabaseManagerProvider.get();
  }

  @Override
  public FragmentComponent plus(FragmentModule fragmentModule) {
    // FragmentComponent declares no members, so this subcomponent only holds its module and wires
    // nothing else.
    return new FragmentComponentImpl(fragmentModule);
  }

  @Override
  public ActivityComponent plus(ActivityModule activityModule) {
    // Returns a new subcomponent on every call; its injectors are built immediately but read this
    // component's providers, so singletons stay shared.
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * appModule must be set before build, otherwise build throws IllegalStateException; passing null
   * to appModule fails earlier with a NullPointerException from Preconditions.checkNotNull.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Returns the builder for chaining; calling it twice keeps the last module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Holds one MembersInjector per activity type, each built with only the providers that activity
   * needs, e.g. SettingsActivity gets SharedVariables, DatabaseManager and SupportAction, while
   * RepairActivity gets SharedVariables alone.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private MembersInjector<RepairActivity> repairActivityMembersInjector;

    private MembersInjector<AddNewModeActivity> addNewModeActivityMembersInjector;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MembersInjector<FastChargeActivity> fastChargeActivityMembersInjector;

    private MembersInjector<SaverModeActivity> saverModeActivityMembersInjector;

    private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

    private MembersInjector<OptimizeActivity> optimizeActivityMembersInjector;

    private final ActivityModule activityModule;

    private ActivityComponentImpl(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.repairActivityMembersInjector =
          RepairActivity_MembersInjector.create(DaggerAppComponent.this.sharedVariablesProvider);
      this.addNewModeActivityMembersInjector =
          AddNewModeActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider);
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              DaggerAppComponent.this.sharedVariablesProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider);
      this.fastChargeActivityMembersInjector =
          FastChargeActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider);
      this.saverModeActivityMembersInjector =
          SaverModeActivity_MembersInjector.create(
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.sharedVariablesProvider);
      this.settingsActivityMembersInjector =
          SettingsActivity_MembersInjector.create(
              DaggerAppComponent.this.sharedVariablesProvider,
              DaggerAppComponent.this.provideDatabaseManagerProvider,
              DaggerAppComponent.this.provideSupportActionProvider);
      this.optimizeActivityMembersInjector =
          OptimizeActivity_MembersInjector.create(DaggerAppComponent.this.sharedVariablesProvider);
    }

    /**
     * Each inject call sets the activity's injected fields; it must run before the activity reads
     * them, or they stay null.
     */
    @Override
    public void inject(RepairActivity repairActivity) {
      repairActivityMembersInjector.injectMembers(repairActivity);
    }

    @Override
    public void inject(AddNewModeActivity addNewModeActivity) {
      addNewModeActivityMembersInjector.injectMembers(addNewModeActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(FastChargeActivity fastChargeActivity) {
      fastChargeActivityMembersInjector.injectMembers(fastChargeActivity);
    }

    @Override
    public void inject(SaverModeActivity saverModeActivity) {
      saverModeActivityMembersInjector.injectMembers(saverModeActivity);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      settingsActivityMembersInjector.injectMembers(settingsActivity);
    }

    @Override
    public void inject(OptimizeActivity optimizeActivity) {
      optimizeActivityMembersInjector.injectMembers(optimizeActivity);
    }
  }

  /**
   * Only checks and stores the module, because FragmentComponent exposes nothing to implement.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    private final FragmentModule fragmentModule;

    private FragmentComponentImpl(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
    }
  }
}
