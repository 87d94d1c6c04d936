package com.garrora.xol.newclass.interact.photowall.model;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.List;

/**
 * What the photo wall's view model tells its fragment (PhotoWallVM sets, AbstractPhotoWallFragment
 * observes): the question body was read or not, the photo was compressed or not, posted or not,
 * the recommended students' ids, the answer picture to show, and a failed answer message.
 */
public class PhotoWallModel {
    /** The question body was read (true). */
    public final MutableLiveData<Boolean> questionSuccess = new MutableLiveData<>();
    /** The question body could not be read (true). */
    public final MutableLiveData<Boolean> questionErr = new MutableLiveData<>();
    /** The compressed photo, ready to post. */
    public final MutableLiveData<File> compressPhoto = new MutableLiveData<>();
    /** Compressing the photo failed (true). */
    public final MutableLiveData<Boolean> compressErr = new MutableLiveData<>();
    /** The photo was posted (true). */
    public final MutableLiveData<Boolean> postPhotoSuccess = new MutableLiveData<>();
    /** Why posting the photo failed. */
    public final MutableLiveData<String> postPhotoErr = new MutableLiveData<>();
    /** The ids of the students whose answers are recommended. */
    public final MutableLiveData<List<String>> recommendAnswer = new MutableLiveData<>();
    /** The url of the answer picture as the server keeps it. */
    public final MutableLiveData<String> photoCompatible = new MutableLiveData<>();
    /** Sending the answer message failed (true). */
    public final MutableLiveData<Boolean> sendMessageErr = new MutableLiveData<>();
}
