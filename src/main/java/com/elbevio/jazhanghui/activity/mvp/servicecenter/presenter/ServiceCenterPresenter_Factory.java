/*
 * Dagger factory that builds a ServiceCenterPresenter. get() creates a new instance from the API
 * provider on every call and then runs the members injector on it; create() wraps both
 * dependencies into a factory.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceCenterPresenter_Factory implements Factory<ServiceCenterPresenter> {
  private final MembersInjector<ServiceCenterPresenter> membersInjector;

  private final Provider<API> APIProvider;

  public ServiceCenterPresenter_Factory(
      MembersInjector<ServiceCenterPresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public ServiceCenterPresenter get() {
    ServiceCenterPresenter presenter = new ServiceCenterPresenter(APIProvider.get());
    // Member injection runs after the constructor, so injected members are in place before the
    // presenter is returned.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ServiceCenterPresenter> create(
      MembersInjector<ServiceCenterPresenter> membersInjector, Provider<API> APIProvider) {
    return new ServiceCenterPresenter_Factory(membersInjector, APIProvider);
  }
}
