/*
 * Fills AddNewModeActivity's DatabaseManager field by calling get() on the Provider it was built
 * with, once per injection. injectMembers throws NullPointerException for a null activity before
 * touching the provider. The static injectMDatabaseManager sets the same field for a given
 * instance without that check.
 */
package com.priroto.batteryrepair_java.view.saver;

import com.priroto.batteryrepair_java.database.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewModeActivity_MembersInjector
    implements MembersInjector<AddNewModeActivity> {
  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public AddNewModeActivity_MembersInjector(Provider<DatabaseManager> mDatabaseManagerProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider shows up later, as a
    // failure in get().
    assert mDatabaseManagerProvider != null;
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  public static MembersInjector<AddNewModeActivity> create(
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new AddNewModeActivity_MembersInjector(mDatabaseManagerProvider);
  }

  @Override
  public void injectMembers(AddNewModeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDatabaseManager = mDatabaseManagerProvider.get();
  }

  public static void injectMDatabaseManager(
      AddNewModeActivity instance, Provider<DatabaseManager> mDatabaseManagerProvider) {
    instance.mDatabaseManager = mDatabaseManagerProvider.get();
  }
}
