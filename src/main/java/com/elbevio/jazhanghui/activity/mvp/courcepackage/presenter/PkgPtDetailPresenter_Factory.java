/*
 * Dagger factory that creates PkgPtDetailPresenter instances. Each get() builds a new presenter
 * with an API from the provider, then runs the members injector on that finished instance.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PkgPtDetailPresenter_Factory implements Factory<PkgPtDetailPresenter> {
    private final MembersInjector<PkgPtDetailPresenter> membersInjector;
    private final Provider<API> apiProvider;

    public PkgPtDetailPresenter_Factory(
            MembersInjector<PkgPtDetailPresenter> membersInjector, Provider<API> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public PkgPtDetailPresenter get() {
        // The provider is queried on every call, and nothing is cached between calls.
        PkgPtDetailPresenter instance = new PkgPtDetailPresenter(apiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PkgPtDetailPresenter> create(
            MembersInjector<PkgPtDetailPresenter> membersInjector, Provider<API> apiProvider) {
        return new PkgPtDetailPresenter_Factory(membersInjector, apiProvider);
    }

}
