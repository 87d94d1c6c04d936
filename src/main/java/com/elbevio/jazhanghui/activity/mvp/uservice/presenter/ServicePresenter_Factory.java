package com.elbevio.jazhanghui.activity.mvp.uservice.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ServicePresenter. get() builds a presenter from the provided API, runs member
 * injection on it and returns it. Each call creates a new presenter.
 */
public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
  private final MembersInjector<ServicePresenter> membersInjector;

  private final Provider<API> APIProvider;

  public ServicePresenter_Factory(
      MembersInjector<ServicePresenter> membersInjector, Provider<API> APIProvider) {
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public ServicePresenter get() {
    ServicePresenter instance = new ServicePresenter(APIProvider.get());
    // Runs after the constructor, so member-injected fields are unset during construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that only forwards to the constructor.
   */
  public static Factory<ServicePresenter> create(
      MembersInjector<ServicePresenter> membersInjector, Provider<API> APIProvider) {
    return new ServicePresenter_Factory(membersInjector, APIProvider);
  }
}
