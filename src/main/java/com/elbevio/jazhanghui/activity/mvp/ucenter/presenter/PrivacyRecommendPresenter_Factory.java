/*
 * Supplies PrivacyRecommendPresenter instances to Dagger. get() passes an API from the provider to
 * the constructor, runs the members injector on the new object, and returns a new instance on each
 * call.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyRecommendPresenter_Factory implements Factory<PrivacyRecommendPresenter> {
  private final MembersInjector<PrivacyRecommendPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public PrivacyRecommendPresenter_Factory(
      MembersInjector<PrivacyRecommendPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public PrivacyRecommendPresenter get() {
    PrivacyRecommendPresenter instance = new PrivacyRecommendPresenter(APIProvider.get());
    // Runs after the constructor, so member injection sees a fully built presenter that already
    // holds its API.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PrivacyRecommendPresenter> create(
      MembersInjector<PrivacyRecommendPresenter> membersInjector, Provider<API> APIProvider) {
    // Static entry point equivalent to calling the constructor directly.
    return new PrivacyRecommendPresenter_Factory(membersInjector, APIProvider);
  }
}
