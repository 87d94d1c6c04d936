/*
 * Carries whiteboard events between users of one view model: undo state, destroy requests, error
 * codes and history-sync completion. Each travels as LiveData holding a tagged DataWrapper.
 */
package com.tormetra.lele.graffiti.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class InnerVm extends AndroidViewModel {
    public MutableLiveData<DataWrapper<Boolean>> whiteBoardUndoStatusChanged = new MutableLiveData<>();
    public MutableLiveData<DataWrapper<String>> whiteBoardDestroyAction = new MutableLiveData<>();
    public MutableLiveData<DataWrapper<Integer>> errorData = new MutableLiveData<>();
    public MutableLiveData<DataWrapper<Boolean>> onTEBHistoryDataSyncCompleted = new MutableLiveData<>();

    public InnerVm(@NonNull Application application) {
        super(application);
    }

    /**
     * Pairs a value with a string tag; both fields are public and can be changed after posting.
     */
    public static class DataWrapper<T> {
        public String tag;
        public T data;

        public DataWrapper(String tag, T data) {
            this.tag = tag;
            this.data = data;
        }
    }

    /**
     * Adds one long, delayRebuildMillions, beside the inherited tag and data.
     */
    public static class ErrorDataWrapper<T> extends DataWrapper<T> {
        public long delayRebuildMillions;

        public ErrorDataWrapper(String tag, T data, long delayRebuildMillions) {
            super(tag, data);
            this.delayRebuildMillions = delayRebuildMillions;
        }
    }
}
