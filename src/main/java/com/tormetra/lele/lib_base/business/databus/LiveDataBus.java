/*
 * Keeps one process-wide bus of named LiveData channels, each created on its first request by key
 * and reused after that. Channels from with are BusLiveData: each observer is wrapped in a
 * SkipHeldValueObserver, which records how many values the channel had been set to at subscription
 * and passes on only later ones. Channels from withSticky are plain MutableLiveData. The two maps
 * are separate, so one key names two different channels in with and withSticky.
 */
package com.tormetra.lele.lib_base.business.databus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * An event bus of LiveData channels, one per key. {@link #with} channels deliver only values set after an observer
 * subscribes; {@link #withSticky} channels also hand a new observer the last value. {@link #destroy} drops all
 * channels (at the end of a class).
 */
public final class LiveDataBus {

    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();
    private final Map<String, MutableLiveData<Object>> stickyBus = new HashMap<>();

    private LiveDataBus() {
    }

    /**
     * Initialised on the first get call; the JVM's class initialisation creates the single
     * instance without extra locking.
     */
    private static class Holder {
        private static final LiveDataBus INSTANCE = new LiveDataBus();
    }

    public static LiveDataBus get() {
        return Holder.INSTANCE;
    }

    /**
     * type only fixes the compile-time type: the same key gives back the same channel whatever
     * type is passed, through an unchecked cast.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        BusLiveData<Object> liveData = bus.get(key);
        if (liveData == null) {
            liveData = new BusLiveData<>();
            bus.put(key, liveData);
        }
        return (MutableLiveData<T>) liveData;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> withSticky(String key, Class<T> type) {
        MutableLiveData<Object> liveData = stickyBus.get(key);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            stickyBus.put(key, liveData);
        }
        return (MutableLiveData<T>) liveData;
    }

    public MutableLiveData<Object> withSticky(String key) {
        return withSticky(key, Object.class);
    }

    /**
     * Observers already on the dropped channels stay attached to them, but the next call for the
     * same key makes a new channel, so values set there never reach those observers.
     */
    public synchronized void destroy() {
        bus.clear();
        stickyBus.clear();
    }

    /**
     * A LiveData whose observers skip the value it already held when they subscribed.
     */
    private static class BusLiveData<T> extends MutableLiveData<T> {
        /**
         * Counts setValue calls; postValue also ends in setValue on the main thread, so posted
         * values count too.
         */
        private int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // Each call registers a new wrapper, so one observer added twice receives each value
            // twice.
            super.observe(owner, new SkipHeldValueObserver<>(this, observer));
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            super.observeForever(new SkipHeldValueObserver<>(this, observer));
        }

        @Override
        @SuppressWarnings("unchecked")
        public void removeObserver(@NonNull Observer<? super T> observer) {
            // LiveData hands in the registered wrapper itself, as when an owner is destroyed; only
            // that wrapper then leaves the registry.
            if (observer instanceof SkipHeldValueObserver) {
                SkipHeldValueObserver.forget((SkipHeldValueObserver<?>) observer);
                super.removeObserver(observer);
                return;
            }
            // A caller's own observer was never registered directly, so each wrapper made for it
            // on this channel is removed instead.
            for (SkipHeldValueObserver<T> wrapper : SkipHeldValueObserver.of(this, observer)) {
                super.removeObserver(wrapper);
            }
        }
    }

    private static class SkipHeldValueObserver<T> implements Observer<T> {
        /**
         * Weak keys are the callers' observers; one list can hold wrappers for several channels.
         */
        private static final Map<Observer<?>, java.util.List<SkipHeldValueObserver<?>>> WRAPPERS = new java.util.WeakHashMap<>();
        private final BusLiveData<T> liveData;
        private final Observer<? super T> observer;
        private final int startVersion;

        SkipHeldValueObserver(BusLiveData<T> liveData, Observer<? super T> observer) {
            this.liveData = liveData;
            this.observer = observer;
            // Example: subscribing at version 3 stores 3, so the held value LiveData replays is
            // skipped, and the next setValue, at version 4, is passed on.
            this.startVersion = liveData.version;
            synchronized (WRAPPERS) {
                java.util.List<SkipHeldValueObserver<?>> list = WRAPPERS.get(observer);
                if (list == null) {
                    list = new java.util.ArrayList<>();
                    WRAPPERS.put(observer, list);
                }
                list.add(this);
            }
        }

        @SuppressWarnings("unchecked")
        static <T> java.util.List<SkipHeldValueObserver<T>> of(BusLiveData<T> liveData, Observer<? super T> observer) {
            java.util.List<SkipHeldValueObserver<T>> result = new java.util.ArrayList<>();
            synchronized (WRAPPERS) {
                java.util.List<SkipHeldValueObserver<?>> list = WRAPPERS.get(observer);
                if (list != null) {
                    for (java.util.Iterator<SkipHeldValueObserver<?>> it = list.iterator(); it.hasNext(); ) {
                        SkipHeldValueObserver<?> wrapper = it.next();
                        if (wrapper.liveData == liveData) {
                            result.add((SkipHeldValueObserver<T>) wrapper);
                            it.remove();
                        }
                    }
                }
            }
            return result;
        }

        private static void forget(SkipHeldValueObserver<?> wrapper) {
            synchronized (WRAPPERS) {
                java.util.List<SkipHeldValueObserver<?>> list = WRAPPERS.get(wrapper.observer);
                if (list != null) {
                    list.remove(wrapper);
                    if (list.isEmpty()) {
                        WRAPPERS.remove(wrapper.observer);
                    }
                }
            }
        }

        @Override
        public void onChanged(T t) {
            if (liveData.version > startVersion) {
                observer.onChanged(t);
            }
        }
    }
}
