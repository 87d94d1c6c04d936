/*
 * Factory that builds DtDetailFragmentPresenter with an API taken from its provider and then runs
 * member injection on the new instance. Each get call makes a new presenter and asks the provider
 * again.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DtDetailFragmentPresenter_Factory implements Factory<DtDetailFragmentPresenter> {
  private final MembersInjector<DtDetailFragmentPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public DtDetailFragmentPresenter_Factory(
      MembersInjector<DtDetailFragmentPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public DtDetailFragmentPresenter get() {
    // Constructor injection must come first; members are injected into the finished instance
    // afterwards.
    DtDetailFragmentPresenter instance = new DtDetailFragmentPresenter(APIProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DtDetailFragmentPresenter> create(
      MembersInjector<DtDetailFragmentPresenter> membersInjector, Provider<API> APIProvider) {
    return new DtDetailFragmentPresenter_Factory(membersInjector, APIProvider);
  }
}
