/*
 * Dagger factory for CrossSuccessActivityPresenter. get() takes an API from the provider,
 * constructs the presenter, and then hands it to the MembersInjector before returning it. Each
 * call produces a new presenter instance.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrossSuccessActivityPresenter_Factory implements Factory<CrossSuccessActivityPresenter> {
  private final MembersInjector<CrossSuccessActivityPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public CrossSuccessActivityPresenter_Factory(
      MembersInjector<CrossSuccessActivityPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public CrossSuccessActivityPresenter get() {
    CrossSuccessActivityPresenter instance =
        new CrossSuccessActivityPresenter(APIProvider.get());
    // Member injection runs only after construction, so fields set here are unavailable inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that only wraps the constructor, so it can be called without new.
   */
  public static Factory<CrossSuccessActivityPresenter> create(
      MembersInjector<CrossSuccessActivityPresenter> membersInjector, Provider<API> APIProvider) {
    return new CrossSuccessActivityPresenter_Factory(membersInjector, APIProvider);
  }
}
