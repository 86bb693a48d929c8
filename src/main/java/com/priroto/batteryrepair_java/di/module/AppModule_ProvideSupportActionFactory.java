/*
 * Adapts AppModule.provideSupportAction to a Provider, resolving its Context argument from
 * contextProvider on each get. The factory itself does not cache; one instance per component comes
 * from DaggerAppComponent's DoubleCheck wrapper.
 */
package com.priroto.batteryrepair_java.di.module;

import android.content.Context;

import com.priroto.batteryrepair_java.util.SupportAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSupportActionFactory
    implements Factory<SupportAction> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSupportActionFactory(
      AppModule module, Provider<Context> contextProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null module or
    // provider fails later, inside get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SupportAction get() {
    // A null SupportAction throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideSupportAction(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SupportAction> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSupportActionFactory(module, contextProvider);
  }
}
