/*
 * Produces MyElectronicAgreementPresenter instances for Dagger. Each get builds a new presenter
 * from apiProvider's API, then lets membersInjector fill its injectable members before returning
 * it. create is a static shortcut to the constructor.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyElectronicAgreementPresenter_Factory implements Factory<MyElectronicAgreementPresenter> {
  private final MembersInjector<MyElectronicAgreementPresenter> membersInjector;
  private final Provider<API> apiProvider;

  public MyElectronicAgreementPresenter_Factory(
      MembersInjector<MyElectronicAgreementPresenter> membersInjector, Provider<API> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public MyElectronicAgreementPresenter get() {
    // Member injection runs on the fully constructed object, so it cannot happen before the
    // constructor call.
    MyElectronicAgreementPresenter instance = new MyElectronicAgreementPresenter(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyElectronicAgreementPresenter> create(
      MembersInjector<MyElectronicAgreementPresenter> membersInjector, Provider<API> apiProvider) {
    return new MyElectronicAgreementPresenter_Factory(membersInjector, apiProvider);
  }
}
