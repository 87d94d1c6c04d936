package com.garrora.xol.newclass.interact.utility;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.thread.AppTaskServiceMan;

/**
 * LiveData  跳转主线程的统一处理
 */
public final class LiveDataManager {

    private static LiveDataManager mInstance = null;

    /**
     * Lazily created. Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static LiveDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new LiveDataManager();
        }
        return mInstance;
    }

    private LiveDataManager() {
    }



    /**
     * 该方法适用于当前决定于多层不确定的任务中的不确定的位置更新
     */

    public <T> void setLiveDataValueInMainThread(final MutableLiveData<T> liveDataObject, final T value) {

        // setValue must run on the main thread, so it is posted. The value is applied later, not
        // before this method returns.
        AppTaskServiceMan.getInstance().getMainTaskService().execute(new Runnable() {
            @Override
            public void run() {
                liveDataObject.setValue(value);
            }
        });



    }
}
