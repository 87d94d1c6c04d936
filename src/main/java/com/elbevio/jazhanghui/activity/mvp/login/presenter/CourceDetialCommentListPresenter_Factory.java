/*
 * Builds comment-list presenters for dependency injection. get() takes an API from the provider,
 * constructs a new presenter each call, then lets the members injector fill its injected fields
 * before returning it.
 */
package com.elbevio.jazhanghui.activity.mvp.login.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourceDetialCommentListPresenter_Factory implements Factory<CourceDetialCommentListPresenter> {
  private final MembersInjector<CourceDetialCommentListPresenter> membersInjector;
  private final Provider<API> APIProvider;

  public CourceDetialCommentListPresenter_Factory(
      MembersInjector<CourceDetialCommentListPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public CourceDetialCommentListPresenter get() {
    CourceDetialCommentListPresenter instance =
        new CourceDetialCommentListPresenter(APIProvider.get());
    // Members injection works on an existing object, so it must follow construction; returning
    // before this line would hand out a presenter whose field-injected members are still unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CourceDetialCommentListPresenter> create(
      MembersInjector<CourceDetialCommentListPresenter> membersInjector, Provider<API> APIProvider) {
    return new CourceDetialCommentListPresenter_Factory(membersInjector, APIProvider);
  }
}
