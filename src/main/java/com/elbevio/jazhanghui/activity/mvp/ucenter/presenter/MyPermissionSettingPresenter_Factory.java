/*
 * Dagger factory that builds a MyPermissionSettingPresenter in two steps. get() first calls the
 * constructor with the value the API provider gives, then runs the members injector on the new
 * instance, so member injection happens only after construction. Each get() call builds a new
 * presenter; create() only wraps the two collaborators.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPermissionSettingPresenter_Factory implements Factory<MyPermissionSettingPresenter> {
  private final MembersInjector<MyPermissionSettingPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public MyPermissionSettingPresenter_Factory(
      MembersInjector<MyPermissionSettingPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public MyPermissionSettingPresenter get() {
    MyPermissionSettingPresenter instance = new MyPermissionSettingPresenter(APIProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyPermissionSettingPresenter> create(
      MembersInjector<MyPermissionSettingPresenter> membersInjector, Provider<API> APIProvider) {
    return new MyPermissionSettingPresenter_Factory(membersInjector, APIProvider);
  }
}
