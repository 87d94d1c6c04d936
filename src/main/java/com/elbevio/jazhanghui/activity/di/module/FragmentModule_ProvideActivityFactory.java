/*
 * Dagger factory for FragmentModule.provideActivity: each get asks the module again; a fragment
 * not attached to an activity yields null, which throws NullPointerException here.
 */
package com.elbevio.jazhanghui.activity.di.module;

import android.app.Activity;

import java.util.Objects;

import dagger.internal.Factory;

public final class FragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentModule_ProvideActivityFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Objects.requireNonNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentModule_ProvideActivityFactory(module);
  }
}
