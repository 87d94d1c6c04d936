/*
 * Dagger factory that builds a new ChangeStudentPresenter on each get call. It takes an API from
 * the provider for the constructor, then runs the members injector on the new instance before
 * returning it.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeStudentPresenter_Factory implements Factory<ChangeStudentPresenter> {
    private final MembersInjector<ChangeStudentPresenter> membersInjector;

    private final Provider<API> APIProvider;

    public ChangeStudentPresenter_Factory(
            MembersInjector<ChangeStudentPresenter> membersInjector, Provider<API> APIProvider) {
        this.membersInjector = membersInjector;
        this.APIProvider = APIProvider;
    }

    @Override
    public ChangeStudentPresenter get() {
        ChangeStudentPresenter presenter = new ChangeStudentPresenter(APIProvider.get());
        // Members injection runs after construction, so any injected fields or methods of the
        // presenter or its base class are filled only once the constructor has finished.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<ChangeStudentPresenter> create(
            MembersInjector<ChangeStudentPresenter> membersInjector, Provider<API> APIProvider) {
        return new ChangeStudentPresenter_Factory(membersInjector, APIProvider);
    }
}
