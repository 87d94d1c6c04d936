/*
 * Dagger factory that creates a new ContactsPresenter on each get() call. It takes an API from the
 * provider, passes it to the constructor, and then runs the members injector over the new instance
 * before returning it. The static create method only wraps both dependencies in a new factory.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.elbevio.jazhanghui.activity.common.http.api.API;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsPresenter_Factory implements Factory<ContactsPresenter> {
    private final MembersInjector<ContactsPresenter> contactsPresenterMembersInjector;
    private final Provider<API> apiProvider;

    public ContactsPresenter_Factory(
            MembersInjector<ContactsPresenter> contactsPresenterMembersInjector,
            Provider<API> apiProvider) {
        this.contactsPresenterMembersInjector = contactsPresenterMembersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public ContactsPresenter get() {
        ContactsPresenter presenter = new ContactsPresenter(apiProvider.get());
        // Field injection follows construction, so anything injected this way is not available
        // inside the constructor.
        contactsPresenterMembersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<ContactsPresenter> create(
            MembersInjector<ContactsPresenter> contactsPresenterMembersInjector,
            Provider<API> apiProvider) {
        return new ContactsPresenter_Factory(contactsPresenterMembersInjector, apiProvider);
    }
}
