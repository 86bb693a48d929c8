/*
 * Dagger member injector for SettingsActivity. It keeps one provider for each injected field.
 * injectMembers asks each provider for a value and writes it into the activity's field. The static
 * inject methods set a single field from a provider passed in. The fields are package-private,
 * which is what lets this class in the same package assign them.
 */
package com.priroto.batteryrepair_java.view.setting;

import com.priroto.batteryrepair_java.data.SharedVariables;
import com.priroto.batteryrepair_java.database.DatabaseManager;
import com.priroto.batteryrepair_java.util.SupportAction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SharedVariables> mSharedVariablesProvider;

  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  private final Provider<SupportAction> mSupportActionProvider;

  public SettingsActivity_MembersInjector(
      Provider<SharedVariables> mSharedVariablesProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider,
      Provider<SupportAction> mSupportActionProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider is accepted here
    // and surfaces as a NullPointerException on its first get.
    assert mSharedVariablesProvider != null;
    this.mSharedVariablesProvider = mSharedVariablesProvider;
    assert mDatabaseManagerProvider != null;
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
    assert mSupportActionProvider != null;
    this.mSupportActionProvider = mSupportActionProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SharedVariables> mSharedVariablesProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider,
      Provider<SupportAction> mSupportActionProvider) {
    return new SettingsActivity_MembersInjector(
        mSharedVariablesProvider, mDatabaseManagerProvider, mSupportActionProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether two activities share an instance depends on
    // how the provider is scoped.
    instance.mSharedVariables = mSharedVariablesProvider.get();
    instance.mDatabaseManager = mDatabaseManagerProvider.get();
    instance.mSupportAction = mSupportActionProvider.get();
  }

  public static void injectMSharedVariables(
      SettingsActivity instance, Provider<SharedVariables> mSharedVariablesProvider) {
    instance.mSharedVariables = mSharedVariablesProvider.get();
  }

  public static void injectMDatabaseManager(
      SettingsActivity instance, Provider<DatabaseManager> mDatabaseManagerProvider) {
    instance.mDatabaseManager = mDatabaseManagerProvider.get();
  }

  public static void injectMSupportAction(
      SettingsActivity instance, Provider<SupportAction> mSupportActionProvider) {
    instance.mSupportAction = mSupportActionProvider.get();
  }
}
