/*
 * Supplies NoticePresenter objects: each get builds a new presenter from an API taken from the
 * provider, then passes it to the members injector. create returns the same kind of factory as the
 * constructor.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticePresenter_Factory implements Factory<NoticePresenter> {
  private final MembersInjector<NoticePresenter> membersInjector;

  private final Provider<API> APIProvider;

  public NoticePresenter_Factory(
      MembersInjector<NoticePresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public NoticePresenter get() {
    NoticePresenter presenter = new NoticePresenter(APIProvider.get());
    // Members are injected only after the constructor returns, so injected fields are still unset
    // while NoticePresenter's constructor runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NoticePresenter> create(
      MembersInjector<NoticePresenter> membersInjector, Provider<API> APIProvider) {
    return new NoticePresenter_Factory(membersInjector, APIProvider);
  }
}
