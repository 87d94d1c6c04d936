/*
 * Dagger factory for MyConcernPresenter: each get() constructs a new presenter with an API taken
 * from apiProvider, then lets membersInjector fill any injected members.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyConcernPresenter_Factory implements Factory<MyConcernPresenter> {
  private final MembersInjector<MyConcernPresenter> membersInjector;

  private final Provider<API> apiProvider;

  public MyConcernPresenter_Factory(
      MembersInjector<MyConcernPresenter> membersInjector, Provider<API> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public MyConcernPresenter get() {
    MyConcernPresenter presenter = new MyConcernPresenter(apiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyConcernPresenter> create(
      MembersInjector<MyConcernPresenter> membersInjector, Provider<API> apiProvider) {
    // Static entry point that wraps the two providers in a factory; nothing is created until get()
    // is called.
    return new MyConcernPresenter_Factory(membersInjector, apiProvider);
  }
}
