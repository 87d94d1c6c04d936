/*
 * Holds the two LiveData fields through which a photo compression reports either its result file
 * or a failure flag.
 */
package com.tormetra.lele.basic_business.online.live.takephoto.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

public class TakePhotoLiveData {

    public MutableLiveData<File> compressPhoto = new MutableLiveData<>();
    public MutableLiveData<Boolean> compressErr = new MutableLiveData<>();



}
