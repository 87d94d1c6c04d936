/*
 * Dagger factory for ScholarshipSelectClassPresenter: get() calls the no-argument constructor and
 * then runs the members injector on that fresh instance, so every call returns a new presenter.
 * create() only wraps the injector in a new factory. Injection has to follow construction, because
 * injectMembers works on an existing object.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ScholarshipSelectClassPresenter_Factory
        implements Factory<ScholarshipSelectClassPresenter> {
    private final MembersInjector<ScholarshipSelectClassPresenter> membersInjector;

    public ScholarshipSelectClassPresenter_Factory(
            MembersInjector<ScholarshipSelectClassPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public ScholarshipSelectClassPresenter get() {
        ScholarshipSelectClassPresenter instance = new ScholarshipSelectClassPresenter();

        membersInjector.injectMembers(instance);

        return instance;
    }

    public static Factory<ScholarshipSelectClassPresenter> create(
            MembersInjector<ScholarshipSelectClassPresenter> membersInjector) {
        return new ScholarshipSelectClassPresenter_Factory(membersInjector);
    }
}
