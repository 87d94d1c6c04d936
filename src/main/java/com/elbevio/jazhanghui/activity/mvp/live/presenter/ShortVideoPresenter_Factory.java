/*
 * Makes ShortVideoPresenter objects for Dagger. The API comes from the provider and is passed to
 * the constructor. Member injection then fills the rest of the finished object. create only wraps
 * the constructor.
 */
package com.elbevio.jazhanghui.activity.mvp.live.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ShortVideoPresenter. Each get() returns a new instance, because nothing here
 * caches it.
 */
public final class ShortVideoPresenter_Factory implements Factory<ShortVideoPresenter> {
  private final MembersInjector<ShortVideoPresenter> membersInjector;
  private final Provider<API> mApiProvider;

  public ShortVideoPresenter_Factory(
      MembersInjector<ShortVideoPresenter> membersInjector, Provider<API> mApiProvider) {

    this.membersInjector = membersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public ShortVideoPresenter get() {
    // A fresh API lookup each time; sharing depends on how mApiProvider is scoped.
    ShortVideoPresenter instance = new ShortVideoPresenter(mApiProvider.get());
    // Injected members become usable only after this line, never inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShortVideoPresenter> create(
      MembersInjector<ShortVideoPresenter> membersInjector, Provider<API> mApiProvider) {
    return new ShortVideoPresenter_Factory(membersInjector, mApiProvider);
  }
}
