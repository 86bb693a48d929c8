/*
 * Dagger factory that builds a SharedVariables from the Context supplied by its provider; each
 * get() call constructs a new instance, so any sharing must come from scoping in the component.
 */
package com.priroto.batteryrepair_java.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedVariables_Factory implements Factory<SharedVariables> {
  private final Provider<Context> contextProvider;

  public SharedVariables_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedVariables get() {
    return new SharedVariables(contextProvider.get());
  }

  public static Factory<SharedVariables> create(Provider<Context> contextProvider) {
    return new SharedVariables_Factory(contextProvider);
  }
}
