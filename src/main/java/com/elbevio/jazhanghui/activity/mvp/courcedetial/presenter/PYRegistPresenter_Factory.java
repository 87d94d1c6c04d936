/*
 * Dagger factory that builds a new PYRegistPresenter on every get() call. It takes an API from the
 * provider for the constructor, then runs the members injector on the new presenter. Field
 * injection therefore happens after construction. The static create() builds the factory from its
 * two dependencies.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PYRegistPresenter_Factory implements Factory<PYRegistPresenter> {
  private final MembersInjector<PYRegistPresenter> pYRegistPresenterMembersInjector;

  private final Provider<API> APIProvider;

  public PYRegistPresenter_Factory(
      MembersInjector<PYRegistPresenter> pYRegistPresenterMembersInjector,
      Provider<API> APIProvider) {
    this.pYRegistPresenterMembersInjector = pYRegistPresenterMembersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public PYRegistPresenter get() {
    PYRegistPresenter presenter = new PYRegistPresenter(APIProvider.get());
    // Members are injected only after the constructor returns, so injected fields are still unset
    // while the constructor runs.
    pYRegistPresenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PYRegistPresenter> create(
      MembersInjector<PYRegistPresenter> pYRegistPresenterMembersInjector,
      Provider<API> APIProvider) {
    return new PYRegistPresenter_Factory(pYRegistPresenterMembersInjector, APIProvider);
  }
}
