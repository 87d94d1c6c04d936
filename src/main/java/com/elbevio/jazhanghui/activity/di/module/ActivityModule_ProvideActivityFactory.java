/*
 * Dagger factory for ActivityModule.provideActivity: each get asks the module again and throws
 * NullPointerException if it returns null, because the method is not marked @Nullable.
 */
package com.elbevio.jazhanghui.activity.di.module;

import android.app.Activity;

import java.util.Objects;

import dagger.internal.Factory;

public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Objects.requireNonNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }
}
