/*
 * Fills in the dependencies of a FullScreenMvpActivity through Dagger's MembersInjector contract.
 * The injector is built with create from an injector for FullScreenActivity and a presenter
 * provider. injectMembers first lets the supertype injector fill the inherited fields, then sets
 * mPresenter from the provider.
 */
package com.elbevio.jazhanghui.activity.base;

import com.garrora.xes.app.resource.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenMvpActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<FullScreenMvpActivity<T>> {
    private final MembersInjector<FullScreenActivity> supertypeInjector;
    private final Provider<T> mPresenterProvider;
    
    public FullScreenMvpActivity_MembersInjector(MembersInjector<FullScreenActivity> membersInjector, Provider<T> provider) {
        this.supertypeInjector = membersInjector;
        this.mPresenterProvider = provider;
    }
    
    public void injectMembers(FullScreenMvpActivity<T> fullScreenMvpActivity) {
        // A null target is rejected with a NullPointerException before either injector is used.
        if (fullScreenMvpActivity != null) {
            // The supertype runs first so that inherited fields are set before the subclass's own
            // field, the same order as the class hierarchy.
            this.supertypeInjector.injectMembers(fullScreenMvpActivity);
            fullScreenMvpActivity.mPresenter = this.mPresenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    public static <T extends BasePresenter> MembersInjector<FullScreenMvpActivity<T>> create(MembersInjector<FullScreenActivity> membersInjector, Provider<T> provider) {
        return new FullScreenMvpActivity_MembersInjector<>(membersInjector, provider);
    }
}
