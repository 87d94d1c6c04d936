/*
 * Dagger factory that builds a new MessagePresenter on each get(). It takes an API from the
 * provider, passes it to the constructor, and then runs the members injector on the instance
 * before returning it.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> membersInjector;

  private final Provider<API> APIProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public MessagePresenter get() {
    MessagePresenter instance = new MessagePresenter(APIProvider.get());
    // Injection comes after construction, so injected fields are set only once the API-based
    // constructor has run.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps both arguments in a new factory.
   */
  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> membersInjector, Provider<API> APIProvider) {
    return new MessagePresenter_Factory(membersInjector, APIProvider);
  }
}
