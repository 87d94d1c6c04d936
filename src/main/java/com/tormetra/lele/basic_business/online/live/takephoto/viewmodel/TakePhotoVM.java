/*
 * Compresses a Bitmap by handing it to an AsyncPhotoTask run on the app's IO task service, then
 * publishes the outcome through TakePhotoLiveData: the compressed File on success, true on
 * failure. The task is kept in a field so that onCleared can cancel it.
 */
package com.tormetra.lele.basic_business.online.live.takephoto.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.tormetra.lele.basic_business.online.live.takephoto.base.AsyncPhotoTask;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.garrora.xol.thread.AppTaskServiceMan;

import java.io.File;

public class TakePhotoVM extends BaseViewModel {
    private final static String TAG = "TakePhotoVM";
    private final TakePhotoLiveData mTakePhotoLiveData = new TakePhotoLiveData();

    /**
     * Holds only the latest task, because each compressPhoto call replaces it, and onCleared
     * checks only this one.
     */
    private AsyncPhotoTask mCompressPhotoTask;
    public TakePhotoLiveData getTakePhotoLiveData() {
        return mTakePhotoLiveData;
    }

    public TakePhotoVM(@NonNull Application application) {
        super(application);
    }

    public void compressPhoto(Bitmap bitmap) {
        mCompressPhotoTask = new AsyncPhotoTask(new AsyncPhotoTask.CompressCallback() {
            @Override
            public void onCompressSuccess(File file) {
                // setValue is the main-thread form of a LiveData update and throws if it is called
                // from another thread.
                mTakePhotoLiveData.compressPhoto.setValue(file);
            }

            @Override
            public void onComperssError() {
                mTakePhotoLiveData.compressErr.setValue(true);
            }
        });
        AppTaskServiceMan.getInstance().getIOTaskService().execute(mCompressPhotoTask, bitmap);
        LogUtil.d(TAG, "compressPhoto");
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mCompressPhotoTask != null && !mCompressPhotoTask.isCancelled()) {
            mCompressPhotoTask.cancel(false);
        }
    }

}
