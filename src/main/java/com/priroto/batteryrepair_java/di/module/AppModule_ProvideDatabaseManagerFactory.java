/*
 * Adapts AppModule.provideDatabaseManager to a Provider: every get calls the module again, so
 * caching comes only from the DoubleCheck wrapper that DaggerAppComponent adds.
 */
package com.priroto.batteryrepair_java.di.module;

import com.priroto.batteryrepair_java.database.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDatabaseManagerFactory
    implements Factory<DatabaseManager> {
  private final AppModule module;

  public AppModule_ProvideDatabaseManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DatabaseManager get() {
    // A null result throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideDatabaseManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseManager> create(AppModule module) {
    return new AppModule_ProvideDatabaseManagerFactory(module);
  }
}
