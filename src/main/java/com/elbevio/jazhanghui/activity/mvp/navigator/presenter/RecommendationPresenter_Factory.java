/*
 * Supplies RecommendationPresenter instances for dependency injection. get builds a new presenter
 * from the API the provider returns at that moment, then lets the members injector fill any
 * injectable fields or methods before handing it out. Each get call returns a new instance, and
 * create only wraps the two dependencies.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendationPresenter_Factory implements Factory<RecommendationPresenter> {
    private final MembersInjector<RecommendationPresenter> membersInjector;
    private final Provider<API> apiProvider;

    public RecommendationPresenter_Factory(MembersInjector<RecommendationPresenter> membersInjector, Provider<API> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public RecommendationPresenter get() {
        RecommendationPresenter presenter = new RecommendationPresenter(this.apiProvider.get());
        this.membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<RecommendationPresenter> create(MembersInjector<RecommendationPresenter> membersInjector, Provider<API> apiProvider) {
        return new RecommendationPresenter_Factory(membersInjector, apiProvider);
    }
}
