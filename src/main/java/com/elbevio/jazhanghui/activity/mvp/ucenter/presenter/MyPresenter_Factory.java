package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MyPresenter.
 */
public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final MembersInjector<MyPresenter> membersInjector;
  private final Provider<API> APIProvider;

  public MyPresenter_Factory(
      MembersInjector<MyPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public MyPresenter get() {
    // Constructor injection comes first, with the API taken from the provider. Member injection
    // then runs on the new instance before it is returned.
    MyPresenter instance = new MyPresenter(APIProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyPresenter> create(
      MembersInjector<MyPresenter> membersInjector, Provider<API> APIProvider) {
    return new MyPresenter_Factory(membersInjector, APIProvider);
  }
}
