/*
 * Fills RepairActivity's SharedVariables field from a Provider, taking a new value from get() on
 * each call. injectMembers refuses a null activity by throwing NullPointerException. The static
 * injectMSharedVariables sets the same field with no null check on the instance.
 */
package com.priroto.batteryrepair_java.view.repair;

import com.priroto.batteryrepair_java.data.SharedVariables;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairActivity_MembersInjector implements MembersInjector<RepairActivity> {
  private final Provider<SharedVariables> mSharedVariablesProvider;

  public RepairActivity_MembersInjector(Provider<SharedVariables> mSharedVariablesProvider) {
    // This assert is checked only when assertions are enabled. Otherwise a null provider is stored
    // and fails later, when get() is called.
    assert mSharedVariablesProvider != null;
    this.mSharedVariablesProvider = mSharedVariablesProvider;
  }

  public static MembersInjector<RepairActivity> create(
      Provider<SharedVariables> mSharedVariablesProvider) {
    return new RepairActivity_MembersInjector(mSharedVariablesProvider);
  }

  @Override
  public void injectMembers(RepairActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSharedVariables = mSharedVariablesProvider.get();
  }

  public static void injectMSharedVariables(
      RepairActivity instance, Provider<SharedVariables> mSharedVariablesProvider) {
    instance.mSharedVariables = mSharedVariablesProvider.get();
  }
}
