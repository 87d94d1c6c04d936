/*
 * Dagger factory that returns a new CurrentSchoolPresenter on each get call. The presenter is
 * built with an API from the provider and then passed to the members injector.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentSchoolPresenter_Factory implements Factory<CurrentSchoolPresenter> {
    private final MembersInjector<CurrentSchoolPresenter> membersInjector;

    private final Provider<API> APIProvider;

    public CurrentSchoolPresenter_Factory(
            MembersInjector<CurrentSchoolPresenter> membersInjector, Provider<API> APIProvider) {
        this.membersInjector = membersInjector;
        this.APIProvider = APIProvider;
    }

    @Override
    public CurrentSchoolPresenter get() {
        CurrentSchoolPresenter presenter = new CurrentSchoolPresenter(APIProvider.get());
        // injectMembers needs the instance, so it can only run after the constructor has received
        // the provided API.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Static entry point that wraps both dependencies in a new factory.
     */
    public static Factory<CurrentSchoolPresenter> create(
            MembersInjector<CurrentSchoolPresenter> membersInjector, Provider<API> APIProvider) {
        return new CurrentSchoolPresenter_Factory(membersInjector, APIProvider);
    }
}
