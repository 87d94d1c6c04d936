/*
 * Stand-in for dagger.internal.ScopedProvider of the Dagger 2.0 runtime, which the tree's generated components
 * (di/component/Dagger*Component) were generated against. Maven Central serves Dagger 2.22.1 and 2.56+ (the build
 * uses 2.44.2), none of which has this class. A scoped binding: the factory is asked once, on the first get(); every
 * later get() answers that same instance.
 */
package dagger.internal;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {
    private final Factory<T> factory;
    private volatile boolean made;
    private T instance;

    private ScopedProvider(Factory<T> factory) {
        this.factory = factory;
    }

    @Override
    public T get() {
        if (!made) {
            synchronized (this) {
                if (!made) {
                    instance = factory.get();
                    made = true;
                }
            }
        }
        return instance;
    }

    public static <T> Provider<T> create(Factory<T> factory) {
        if (factory == null) {
            throw new NullPointerException("factory");
        }
        return new ScopedProvider<>(factory);
    }
}
