/*
 * Stand-in for dagger.internal.MembersInjectors as the Dagger 2.0 runtime had it: the tree's generated components
 * (di/component/Dagger*Component) call noOp() and delegatingTo(), and the served Dagger versions (2.22.1, 2.44.2,
 * 2.56+) keep only noOp(). This class takes the served one's place on the class path (target/classes comes first).
 */
package dagger.internal;

import dagger.MembersInjector;

public final class MembersInjectors {
    private MembersInjectors() {
    }

    /** An injector for a type with no injected members of its own: it does nothing. */
    @SuppressWarnings("unchecked")
    public static <T> MembersInjector<T> noOp() {
        return (MembersInjector<T>) NoOp.INSTANCE;
    }

    /** An injector for a subtype that adds no injected members: the supertype's injector does the work. */
    @SuppressWarnings("unchecked")
    public static <T> MembersInjector<T> delegatingTo(MembersInjector<? super T> delegate) {
        return (MembersInjector<T>) delegate;
    }

    private enum NoOp implements MembersInjector<Object> {
        INSTANCE;

        @Override
        public void injectMembers(Object instance) {
            if (instance == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            }
        }
    }
}
