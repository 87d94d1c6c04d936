/*
 * Supplies ServiceCenterMapPresenter to Dagger. Each get() asks the provider for an API,
 * constructs a new presenter with it, then lets the members injector fill in any remaining members
 * before returning the instance.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceCenterMapPresenter_Factory
    implements Factory<ServiceCenterMapPresenter> {
  /**
   * Applied to each presenter after it has been constructed.
   */
  private final MembersInjector<ServiceCenterMapPresenter> membersInjector;

  /**
   * Queried once per get(), so each presenter receives whatever API the provider returns at that
   * time.
   */
  private final Provider<API> APIProvider;

  public ServiceCenterMapPresenter_Factory(
      MembersInjector<ServiceCenterMapPresenter> membersInjector,
      Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public ServiceCenterMapPresenter get() {
    // A new presenter is built on every call, and this factory does not reuse instances.
    ServiceCenterMapPresenter instance = new ServiceCenterMapPresenter(APIProvider.get());
    // Injection follows the constructor, so members are set only after mApi has been assigned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that pairs the members injector with the API provider.
   */
  public static Factory<ServiceCenterMapPresenter> create(
      MembersInjector<ServiceCenterMapPresenter> membersInjector,
      Provider<API> APIProvider) {
    return new ServiceCenterMapPresenter_Factory(membersInjector, APIProvider);
  }
}
