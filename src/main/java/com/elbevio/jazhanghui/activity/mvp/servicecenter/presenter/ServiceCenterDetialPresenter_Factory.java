/*
 * Dagger factory for ServiceCenterDetialPresenter. On every get() it builds a new presenter around
 * an API taken from the provider, then hands that instance to the members injector before
 * returning it.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceCenterDetialPresenter_Factory
    implements Factory<ServiceCenterDetialPresenter> {
  /**
   * Fills the new presenter's injectable members once the constructor has run.
   */
  private final MembersInjector<ServiceCenterDetialPresenter> membersInjector;

  /**
   * Source of the API passed to each new presenter's constructor.
   */
  private final Provider<API> APIProvider;

  public ServiceCenterDetialPresenter_Factory(
      MembersInjector<ServiceCenterDetialPresenter> membersInjector,
      Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public ServiceCenterDetialPresenter get() {
    // Each call creates a separate presenter, and nothing is cached between calls.
    ServiceCenterDetialPresenter instance =
        new ServiceCenterDetialPresenter(APIProvider.get());
    // Runs after construction, so constructor-set state such as mApi is already in place when
    // members are injected.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that wires the factory with its injector and API provider.
   */
  public static Factory<ServiceCenterDetialPresenter> create(
      MembersInjector<ServiceCenterDetialPresenter> membersInjector,
      Provider<API> APIProvider) {
    return new ServiceCenterDetialPresenter_Factory(membersInjector, APIProvider);
  }
}
