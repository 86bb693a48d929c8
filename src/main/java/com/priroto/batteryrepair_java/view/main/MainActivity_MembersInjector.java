/*
 * Dagger MembersInjector for MainActivity that fills its two @Inject fields, mSharedVariables and
 * mDatabaseManager, from their Providers. injectMembers sets both fields, while each static helper
 * sets just one. Every assignment calls get() afresh, so the providers' scoping decides whether
 * instances are shared.
 */
package com.priroto.batteryrepair_java.view.main;

import com.priroto.batteryrepair_java.data.SharedVariables;
import com.priroto.batteryrepair_java.database.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SharedVariables> mSharedVariablesProvider;

  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public MainActivity_MembersInjector(
      Provider<SharedVariables> mSharedVariablesProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    // Providers are checked only by assert, which runs only when assertions are enabled.
    assert mSharedVariablesProvider != null;
    this.mSharedVariablesProvider = mSharedVariablesProvider;
    assert mDatabaseManagerProvider != null;
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SharedVariables> mSharedVariablesProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new MainActivity_MembersInjector(mSharedVariablesProvider, mDatabaseManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity fails fast with a clear message instead of a bare dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSharedVariables = mSharedVariablesProvider.get();
    instance.mDatabaseManager = mDatabaseManagerProvider.get();
  }

  /**
   * Sets one field without needing an injector instance.
   */
  public static void injectMSharedVariables(
      MainActivity instance, Provider<SharedVariables> mSharedVariablesProvider) {
    instance.mSharedVariables = mSharedVariablesProvider.get();
  }

  public static void injectMDatabaseManager(
      MainActivity instance, Provider<DatabaseManager> mDatabaseManagerProvider) {
    instance.mDatabaseManager = mDatabaseManagerProvider.get();
  }
}
