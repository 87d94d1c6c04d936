/*
 * Dagger factory for TuifeiProgressPresenter: each get call builds a new presenter from the API in
 * APIProvider, then runs the members injector on it.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuifeiProgressPresenter_Factory implements Factory<TuifeiProgressPresenter> {
    private final MembersInjector<TuifeiProgressPresenter> membersInjector;
    private final Provider<API> APIProvider;

    public TuifeiProgressPresenter_Factory(MembersInjector<TuifeiProgressPresenter> membersInjector, Provider<API> APIProvider) {
        this.membersInjector = membersInjector;
        this.APIProvider = APIProvider;
    }

    @Override
    public TuifeiProgressPresenter get() {
        TuifeiProgressPresenter presenter = new TuifeiProgressPresenter(APIProvider.get());
        // Field and method injection run only after construction, on the instance the constructor
        // returned.
        this.membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Static creator that holds both providers and builds nothing until get is called.
     */
    public static Factory<TuifeiProgressPresenter> create(MembersInjector<TuifeiProgressPresenter> membersInjector, Provider<API> APIProvider) {
        return new TuifeiProgressPresenter_Factory(membersInjector, APIProvider);
    }
}
