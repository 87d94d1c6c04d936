/*
 * Dagger factory for SelectScholarshipPresenter: get() constructs a new presenter with the
 * no-argument constructor, then hands it to the members injector before returning it. Each call
 * yields a separate instance. create() only wraps the injector in a new factory.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SelectScholarshipPresenter_Factory implements Factory<SelectScholarshipPresenter> {
    private final MembersInjector<SelectScholarshipPresenter> membersInjector;

    public SelectScholarshipPresenter_Factory(
            MembersInjector<SelectScholarshipPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public SelectScholarshipPresenter get() {
        SelectScholarshipPresenter instance = new SelectScholarshipPresenter();

        membersInjector.injectMembers(instance);

        return instance;
    }

    public static Factory<SelectScholarshipPresenter> create(
            MembersInjector<SelectScholarshipPresenter> membersInjector) {
        return new SelectScholarshipPresenter_Factory(membersInjector);
    }
}
