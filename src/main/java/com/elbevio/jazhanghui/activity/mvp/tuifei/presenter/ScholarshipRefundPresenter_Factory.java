/*
 * Dagger factory for ScholarshipRefundPresenter: each get builds the presenter with an API from
 * apiProvider, then runs the members injector on that same instance.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 里程奖学金退费
 */
public final class ScholarshipRefundPresenter_Factory implements Factory<ScholarshipRefundPresenter> {
    private final MembersInjector<ScholarshipRefundPresenter> membersInjector;
    private final Provider<API> apiProvider;

    public ScholarshipRefundPresenter_Factory(MembersInjector<ScholarshipRefundPresenter> membersInjector, Provider<API> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public ScholarshipRefundPresenter get() {
        ScholarshipRefundPresenter presenter = new ScholarshipRefundPresenter(apiProvider.get());
        // Runs after the constructor, so any @Inject fields or methods the presenter declares are
        // filled on the object just built.
        this.membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Only stores both providers, and nothing is built until get is called.
     */
    public static Factory<ScholarshipRefundPresenter> create(MembersInjector<ScholarshipRefundPresenter> membersInjector, Provider<API> apiProvider) {
        return new ScholarshipRefundPresenter_Factory(membersInjector, apiProvider);
    }
}
