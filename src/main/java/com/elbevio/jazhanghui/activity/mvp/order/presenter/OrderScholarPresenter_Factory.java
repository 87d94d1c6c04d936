/*
 * Dagger factory for OrderScholarPresenter: get builds a presenter with the API from its provider
 * and then runs the members injector on it, so each call yields a new instance.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderScholarPresenter_Factory implements Factory<OrderScholarPresenter> {
  private final MembersInjector<OrderScholarPresenter> membersInjector;
  private final Provider<API> APIProvider;

  public OrderScholarPresenter_Factory(
      MembersInjector<OrderScholarPresenter> membersInjector, Provider<API> APIProvider) {  
    this.membersInjector = membersInjector;
    this.APIProvider = APIProvider;
  }

  @Override
  public OrderScholarPresenter get() {  
    OrderScholarPresenter presenter = new OrderScholarPresenter(APIProvider.get());
    // Members injection runs after construction, so fields injected this way are not yet set while
    // the constructor runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<OrderScholarPresenter> create(
      MembersInjector<OrderScholarPresenter> membersInjector, Provider<API> APIProvider) {  
    return new OrderScholarPresenter_Factory(membersInjector, APIProvider);
  }
}
