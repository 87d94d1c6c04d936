/*
 * A Dagger Factory that returns the Application from AppModule.provideApplicationContext on each
 * get() call. A null result throws NullPointerException with the given message, and create() is a
 * static shorthand for the constructor.
 */
package com.elbevio.jazhanghui.activity.di.module;

import android.app.Application;

import dagger.internal.Factory;

import java.util.Objects;

public final class AppModule_ProvideApplicationContextFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return Objects.requireNonNull(
        module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(
      AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}
