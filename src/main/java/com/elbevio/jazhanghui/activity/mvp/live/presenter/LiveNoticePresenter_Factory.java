/*
 * Dagger factory for LiveNoticePresenter. It takes an API from mApiProvider, passes it to the
 * constructor, and then applies the members injector. Every get() builds and returns a new
 * presenter.
 */
package com.elbevio.jazhanghui.activity.mvp.live.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveNoticePresenter_Factory implements Factory<LiveNoticePresenter> {
  private final MembersInjector<LiveNoticePresenter> membersInjector;
  private final Provider<API> mApiProvider;

  public LiveNoticePresenter_Factory(
      MembersInjector<LiveNoticePresenter> membersInjector, Provider<API> mApiProvider) {

    this.membersInjector = membersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public LiveNoticePresenter get() {
    LiveNoticePresenter instance = new LiveNoticePresenter(mApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Builds a new factory from the members injector and API provider it is given.
   */
  public static Factory<LiveNoticePresenter> create(
      MembersInjector<LiveNoticePresenter> membersInjector, Provider<API> mApiProvider) {
    return new LiveNoticePresenter_Factory(membersInjector, mApiProvider);
  }
}
