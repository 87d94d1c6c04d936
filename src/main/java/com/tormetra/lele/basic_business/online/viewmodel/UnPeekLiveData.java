package com.tormetra.lele.basic_business.online.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Delivers only values set after observe is called; the value already held at that moment is not
 * replayed to the new observer.
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {

    private final AtomicInteger mVersion = new AtomicInteger(0);

    private volatile int observerVersion = 0;

    private static final String TAG = "UnPeekLiveData";

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        observerVersion = mVersion.get();
        LogUtil.d(TAG, "[observe>] mVersion == " + mVersion);
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                LogUtil.d(TAG, "[observe> onChanged] mVersion == " + mVersion + ", observerVersion == " + observerVersion);
                // Equal versions mean no setValue has happened since the last observe call, so the
                // held value is dropped.
                if (mVersion.get() != observerVersion) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        // The version is bumped before super.setValue dispatches, so observers see the new version
        // when this value reaches them.
        mVersion.addAndGet(1);
        super.setValue(value);
    }
}
