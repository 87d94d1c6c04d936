/*
 * Supplies ParentsModifyPresenter instances to Dagger. get() constructs a presenter with an API
 * from the provider, runs the members injector on it, and returns a new instance on each call.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParentsModifyPresenter_Factory implements Factory<ParentsModifyPresenter> {
  private final MembersInjector<ParentsModifyPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public ParentsModifyPresenter_Factory(
      MembersInjector<ParentsModifyPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public ParentsModifyPresenter get() {
    ParentsModifyPresenter instance = new ParentsModifyPresenter(APIProvider.get());
    // Runs after the constructor, so member injection sees a fully built presenter that already
    // holds its API.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ParentsModifyPresenter> create(
      MembersInjector<ParentsModifyPresenter> membersInjector, Provider<API> APIProvider) {
    // Static entry point equivalent to calling the constructor directly.
    return new ParentsModifyPresenter_Factory(membersInjector, APIProvider);
  }
}
