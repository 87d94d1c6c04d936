/*
 * Builds a ShortVideoListPresenter in two steps. First it calls the constructor with an API taken
 * from the provider, then it runs member injection on the new object. create is the static way to
 * get the factory from its two inputs.
 */
package com.elbevio.jazhanghui.activity.mvp.live.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ShortVideoListPresenter. Each get() returns a new instance, because nothing here
 * caches it.
 */
public final class ShortVideoListPresenter_Factory implements Factory<ShortVideoListPresenter> {
  private final MembersInjector<ShortVideoListPresenter> membersInjector;
  private final Provider<API> mApiProvider;

  public ShortVideoListPresenter_Factory(
      MembersInjector<ShortVideoListPresenter> membersInjector, Provider<API> mApiProvider) {

    this.membersInjector = membersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public ShortVideoListPresenter get() {
    // The provider is asked on every get(), so whether presenters share one API depends on the
    // provider's scope.
    ShortVideoListPresenter instance = new ShortVideoListPresenter(mApiProvider.get());
    // Runs after construction, so any member-injected fields are still unset while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShortVideoListPresenter> create(
      MembersInjector<ShortVideoListPresenter> membersInjector, Provider<API> mApiProvider) {
    return new ShortVideoListPresenter_Factory(membersInjector, mApiProvider);
  }
}
