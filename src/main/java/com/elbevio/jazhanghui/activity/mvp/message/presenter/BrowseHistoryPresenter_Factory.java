/*
 * Dagger factory for BrowseHistoryPresenter. Each get() pulls an API from its provider, constructs
 * a new presenter with it, and then applies the members injector. Construction therefore always
 * comes before field injection. The static create method only wraps both dependencies in a new
 * factory.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseHistoryPresenter_Factory implements Factory<BrowseHistoryPresenter> {
    private final MembersInjector<BrowseHistoryPresenter> browseHistoryPresenterMembersInjector;
    private final Provider<API> apiProvider;

    public BrowseHistoryPresenter_Factory(
            MembersInjector<BrowseHistoryPresenter> browseHistoryPresenterMembersInjector,
            Provider<API> apiProvider) {
        this.browseHistoryPresenterMembersInjector = browseHistoryPresenterMembersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public BrowseHistoryPresenter get() {
        BrowseHistoryPresenter presenter = new BrowseHistoryPresenter(apiProvider.get());
        // Because members are injected before returning, callers never receive a presenter whose
        // injected fields are still unset.
        browseHistoryPresenterMembersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<BrowseHistoryPresenter> create(
            MembersInjector<BrowseHistoryPresenter> browseHistoryPresenterMembersInjector,
            Provider<API> apiProvider) {
        return new BrowseHistoryPresenter_Factory(browseHistoryPresenterMembersInjector, apiProvider);
    }
}
