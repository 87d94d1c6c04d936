/*
 * Builds QRCodePresenter instances for Dagger. get() takes a fresh API from the provider, passes
 * it to the constructor, then runs member injection before returning the presenter, so injected
 * fields are set only after construction.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QRCodePresenter_Factory implements Factory<QRCodePresenter> {
  private final MembersInjector<QRCodePresenter> membersInjector;

  private final Provider<API> APIProvider;

  public QRCodePresenter_Factory(
      MembersInjector<QRCodePresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public QRCodePresenter get() {
    QRCodePresenter presenter = new QRCodePresenter(APIProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that wraps the two arguments in a new factory.
   */
  public static Factory<QRCodePresenter> create(
      MembersInjector<QRCodePresenter> membersInjector, Provider<API> APIProvider) {
    return new QRCodePresenter_Factory(membersInjector, APIProvider);
  }
}
