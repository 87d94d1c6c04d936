/*
 * Builds PYComfirmOrderPresenter instances for Dagger. get() takes an API from the provider,
 * passes it to the constructor, then runs the members injector on the new object before returning
 * it, so field injection always follows construction. create() is the static entry point that
 * wraps both dependencies in a new factory.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PYComfirmOrderPresenter_Factory implements Factory<PYComfirmOrderPresenter> {
  private final MembersInjector<PYComfirmOrderPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public PYComfirmOrderPresenter_Factory(
      MembersInjector<PYComfirmOrderPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public PYComfirmOrderPresenter get() {
    // Each get() call constructs a fresh presenter; nothing is cached between calls.
    PYComfirmOrderPresenter instance = new PYComfirmOrderPresenter(APIProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PYComfirmOrderPresenter> create(
      MembersInjector<PYComfirmOrderPresenter> membersInjector, Provider<API> APIProvider) {
    return new PYComfirmOrderPresenter_Factory(membersInjector, APIProvider);
  }
}
