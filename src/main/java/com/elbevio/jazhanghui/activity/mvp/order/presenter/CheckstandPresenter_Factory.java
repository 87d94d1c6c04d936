/*
 * Dagger factory for CheckstandPresenter. get takes an API from its provider, calls the
 * constructor, then runs the members injector on the new object before returning it. create wraps
 * both dependencies in a new factory.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckstandPresenter_Factory implements Factory<CheckstandPresenter> {
  private final MembersInjector<CheckstandPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public CheckstandPresenter_Factory(
      MembersInjector<CheckstandPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public CheckstandPresenter get() {
    CheckstandPresenter presenter = new CheckstandPresenter(APIProvider.get());
    // Member injection runs on the built presenter, so injected members are set before get returns
    // it.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<CheckstandPresenter> create(
      MembersInjector<CheckstandPresenter> membersInjector, Provider<API> APIProvider) {
    return new CheckstandPresenter_Factory(membersInjector, APIProvider);
  }
}
