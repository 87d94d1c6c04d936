/*
 * Supplies RefundApplySuccPresenter instances to Dagger. get() constructs the presenter with an
 * API taken from the provider, then runs the members injector on it before returning. Injection
 * therefore never happens on a half-built object. create() is the static factory method that
 * stores both dependencies in a new instance.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundApplySuccPresenter_Factory implements Factory<RefundApplySuccPresenter> {
  private final MembersInjector<RefundApplySuccPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public RefundApplySuccPresenter_Factory(
      MembersInjector<RefundApplySuccPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public RefundApplySuccPresenter get() {
    // A fresh presenter is created on each call; the factory keeps no instance.
    RefundApplySuccPresenter instance = new RefundApplySuccPresenter(APIProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RefundApplySuccPresenter> create(
      MembersInjector<RefundApplySuccPresenter> membersInjector, Provider<API> APIProvider) {
    return new RefundApplySuccPresenter_Factory(membersInjector, APIProvider);
  }
}
