/*
 * Dagger factory for StartPresenter. get() builds a new presenter with the API from the provider
 * and then runs the members injector on it, so constructor injection always comes before member
 * injection. Each get() call returns a new instance. create() is the static entry that pairs an
 * injector with a provider.
 */
package com.elbevio.jazhanghui.activity.mvp.start.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  private final MembersInjector<StartPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public StartPresenter_Factory(
      MembersInjector<StartPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public StartPresenter get() {
    StartPresenter presenter = new StartPresenter(APIProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<StartPresenter> create(
      MembersInjector<StartPresenter> membersInjector, Provider<API> APIProvider) {
    return new StartPresenter_Factory(membersInjector, APIProvider);
  }
}
