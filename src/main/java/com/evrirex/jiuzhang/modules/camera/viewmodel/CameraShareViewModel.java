/*
 * Keeps one process-wide MutableLiveData of CameraSharedBean behind a singleton, so every caller
 * of getInstance() observes and posts to the same holder. The nested holder class builds the
 * instance on the first getInstance() call, and the LiveData is created on first access.
 */
package com.evrirex.jiuzhang.modules.camera.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.evrirex.jiuzhang.modules.camera.domain.CameraSharedBean;

public class CameraShareViewModel {

    private MutableLiveData<CameraSharedBean> cameraSharedBeanMutableLiveData;

    private CameraShareViewModel() {}

    public static final class InstanceHolder{
       private static final CameraShareViewModel INSTANCE=new CameraShareViewModel();

       private InstanceHolder() {}
    }

    public static CameraShareViewModel getInstance(){
       return InstanceHolder.INSTANCE;
    }

    public MutableLiveData<CameraSharedBean> getCameraSharedBeanMutableLiveData() {
        if(null==cameraSharedBeanMutableLiveData){
            cameraSharedBeanMutableLiveData=new MutableLiveData<>();
        }
        return cameraSharedBeanMutableLiveData;
    }
}
