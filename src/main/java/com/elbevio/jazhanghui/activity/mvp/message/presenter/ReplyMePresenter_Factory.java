/*
 * Supplies ReplyMePresenter objects: each get asks the provider for an API, builds a new presenter
 * with it and then has the members injector fill its injected fields. create is a static path to
 * the same factory.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplyMePresenter_Factory implements Factory<ReplyMePresenter> {
  private final MembersInjector<ReplyMePresenter> membersInjector;

  private final Provider<API> APIProvider;

  public ReplyMePresenter_Factory(
      MembersInjector<ReplyMePresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public ReplyMePresenter get() {
    ReplyMePresenter presenter = new ReplyMePresenter(APIProvider.get());
    // This injection comes after construction, so ReplyMePresenter's constructor must not rely on
    // its injected fields.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ReplyMePresenter> create(
      MembersInjector<ReplyMePresenter> membersInjector, Provider<API> APIProvider) {
    return new ReplyMePresenter_Factory(membersInjector, APIProvider);
  }
}
