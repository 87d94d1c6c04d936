/*
 * Dagger factory that creates DiscountCoursePackageListPresenter instances. get() first constructs
 * the presenter with an API taken from the provider, then runs the members injector on it.
 * Construction has to come first because member injection needs an existing instance.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountCoursePackageListPresenter_Factory implements Factory<DiscountCoursePackageListPresenter> {
    private final MembersInjector<DiscountCoursePackageListPresenter> membersInjector;
    private final Provider<API> apiProvider;

    public DiscountCoursePackageListPresenter_Factory(
            MembersInjector<DiscountCoursePackageListPresenter> membersInjector, Provider<API> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public DiscountCoursePackageListPresenter get() {
        // Every get() call asks the provider again and builds a new presenter. This factory keeps
        // no cached instance.
        DiscountCoursePackageListPresenter instance = new DiscountCoursePackageListPresenter(apiProvider.get());
        // Members are filled only after the constructor has stored the API.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DiscountCoursePackageListPresenter> create(
            MembersInjector<DiscountCoursePackageListPresenter> membersInjector, Provider<API> apiProvider) {
        return new DiscountCoursePackageListPresenter_Factory(membersInjector, apiProvider);
    }

}
