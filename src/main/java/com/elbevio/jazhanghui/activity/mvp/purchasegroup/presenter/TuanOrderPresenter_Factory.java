/*
 * Dagger factory for TuanOrderPresenter. get() calls the constructor with an API from mApiProvider
 * and then runs the members injector on the instance before returning it. Every call builds a new
 * presenter, and the static create method only wraps the constructor with the same two arguments.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuanOrderPresenter_Factory implements Factory<TuanOrderPresenter> {
  private final MembersInjector<TuanOrderPresenter> membersInjector;

  private final Provider<API> mApiProvider;

  public TuanOrderPresenter_Factory(
      MembersInjector<TuanOrderPresenter> membersInjector, Provider<API> mApiProvider) {
    this.membersInjector = membersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public TuanOrderPresenter get() {
    TuanOrderPresenter instance = new TuanOrderPresenter(mApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TuanOrderPresenter> create(
      MembersInjector<TuanOrderPresenter> membersInjector, Provider<API> mApiProvider) {
    return new TuanOrderPresenter_Factory(membersInjector, mApiProvider);
  }
}
