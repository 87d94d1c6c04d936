/*
 * Supplies MySettingPresenter instances to Dagger. get() constructs a presenter with an API from
 * the provider, runs the members injector on it, and returns a new instance on each call.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySettingPresenter_Factory implements Factory<MySettingPresenter> {
  private final MembersInjector<MySettingPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public MySettingPresenter_Factory(
      MembersInjector<MySettingPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public MySettingPresenter get() {
    MySettingPresenter instance = new MySettingPresenter(APIProvider.get());
    // Runs after the constructor, so member injection sees a fully built presenter that already
    // holds its API.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MySettingPresenter> create(
      MembersInjector<MySettingPresenter> membersInjector, Provider<API> APIProvider) {
    // Static entry point equivalent to calling the constructor directly.
    return new MySettingPresenter_Factory(membersInjector, APIProvider);
  }
}
