/*
 * Dagger MembersInjector for OptimizeActivity that fills its single @Inject field,
 * mSharedVariables, from a Provider. injectMembers rejects a null activity, and the static helper
 * sets the same field directly. Each call takes a fresh get() from the provider.
 */
package com.priroto.batteryrepair_java.view.main;

import com.priroto.batteryrepair_java.data.SharedVariables;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptimizeActivity_MembersInjector implements MembersInjector<OptimizeActivity> {
  private final Provider<SharedVariables> mSharedVariablesProvider;

  public OptimizeActivity_MembersInjector(Provider<SharedVariables> mSharedVariablesProvider) {
    // Checked only by assert, which is active only when assertions are enabled.
    assert mSharedVariablesProvider != null;
    this.mSharedVariablesProvider = mSharedVariablesProvider;
  }

  public static MembersInjector<OptimizeActivity> create(
      Provider<SharedVariables> mSharedVariablesProvider) {
    return new OptimizeActivity_MembersInjector(mSharedVariablesProvider);
  }

  @Override
  public void injectMembers(OptimizeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSharedVariables = mSharedVariablesProvider.get();
  }

  public static void injectMSharedVariables(
      OptimizeActivity instance, Provider<SharedVariables> mSharedVariablesProvider) {
    instance.mSharedVariables = mSharedVariablesProvider.get();
  }
}
