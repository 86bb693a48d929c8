/*
 * Sets FastChargeActivity's mDatabaseManager field from a provider, either through an instance
 * made by create or through the static helper.
 */
package com.priroto.batteryrepair_java.view.charger;

import com.priroto.batteryrepair_java.database.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link FastChargeActivity}
 *
 */
public final class FastChargeActivity_MembersInjector implements MembersInjector<FastChargeActivity> {
  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public FastChargeActivity_MembersInjector(Provider<DatabaseManager> mDatabaseManagerProvider) {
    assert mDatabaseManagerProvider != null;
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  public static MembersInjector<FastChargeActivity> create(
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new FastChargeActivity_MembersInjector(mDatabaseManagerProvider);
  }

  @Override
  public void injectMembers(FastChargeActivity instance) {
    // A null activity fails fast with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether activities share one manager depends on the
    // provider's scope.
    instance.mDatabaseManager = mDatabaseManagerProvider.get();
  }

  public static void injectMDatabaseManager(
      FastChargeActivity instance, Provider<DatabaseManager> mDatabaseManagerProvider) {
    instance.mDatabaseManager = mDatabaseManagerProvider.get();
  }
}
