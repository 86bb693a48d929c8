package com.priroto.batteryrepair_java.view.saver;

import com.priroto.batteryrepair_java.data.SharedVariables;
import com.priroto.batteryrepair_java.database.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaverModeActivity_MembersInjector implements MembersInjector<SaverModeActivity> {
  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  private final Provider<SharedVariables> mSharedVariablesProvider;

  public SaverModeActivity_MembersInjector(
      Provider<DatabaseManager> mDatabaseManagerProvider,
      Provider<SharedVariables> mSharedVariablesProvider) {
    assert mDatabaseManagerProvider != null;
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
    assert mSharedVariablesProvider != null;
    this.mSharedVariablesProvider = mSharedVariablesProvider;
  }

  public static MembersInjector<SaverModeActivity> create(
      Provider<DatabaseManager> mDatabaseManagerProvider,
      Provider<SharedVariables> mSharedVariablesProvider) {
    return new SaverModeActivity_MembersInjector(mDatabaseManagerProvider, mSharedVariablesProvider);
  }

  @Override
  public void injectMembers(SaverModeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDatabaseManager = mDatabaseManagerProvider.get();
    instance.mSharedVariables = mSharedVariablesProvider.get();
  }

  public static void injectMDatabaseManager(
      SaverModeActivity instance, Provider<DatabaseManager> mDatabaseManagerProvider) {
    instance.mDatabaseManager = mDatabaseManagerProvider.get();
  }

  public static void injectMSharedVariables(
      SaverModeActivity instance, Provider<SharedVariables> mSharedVariablesProvider) {
    instance.mSharedVariables = mSharedVariablesProvider.get();
  }
}
