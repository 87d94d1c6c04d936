/*
 * Dagger factory that builds an AllOrderPresenter on demand. On each get(), it takes an API from
 * the provider, constructs a new presenter with it, and then lets the members injector fill any
 * injected fields. Each call returns a separate presenter.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllOrderPresenter_Factory implements Factory<AllOrderPresenter> {
    private final MembersInjector<AllOrderPresenter> allOrderPresenterMembersInjector;
    private final Provider<API> apiProvider;

    public AllOrderPresenter_Factory(
            MembersInjector<AllOrderPresenter> allOrderPresenterMembersInjector,
            Provider<API> apiProvider) {
        this.allOrderPresenterMembersInjector = allOrderPresenterMembersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public AllOrderPresenter get() {
        AllOrderPresenter presenter = new AllOrderPresenter(apiProvider.get());
        // Members injection runs after construction, so injected fields are still unset while the
        // constructor runs.
        allOrderPresenterMembersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<AllOrderPresenter> create(
            MembersInjector<AllOrderPresenter> allOrderPresenterMembersInjector,
            Provider<API> apiProvider) {
        return new AllOrderPresenter_Factory(allOrderPresenterMembersInjector, apiProvider);
    }
}
