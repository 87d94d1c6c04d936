package com.elbevio.jazhanghui.activity.mvp.common.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The presenter is built with the API from the provider, and then member injection runs on it.
 * Each get() returns a new instance.
 */
public final class PaintPresenter_Factory implements Factory<PaintPresenter> {
  private final MembersInjector<PaintPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public PaintPresenter_Factory(
      MembersInjector<PaintPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public PaintPresenter get() {
    PaintPresenter presenter = new PaintPresenter(APIProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PaintPresenter> create(
      MembersInjector<PaintPresenter> membersInjector, Provider<API> APIProvider) {
    return new PaintPresenter_Factory(membersInjector, APIProvider);
  }
}
