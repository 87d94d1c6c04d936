package com.garrora.xol.newclass.business.signin.submodel.headpick;

import android.content.Intent;
import android.net.Uri;

/**
 * Picks a head picture for the learner: from the camera or the album, then cut to a square; the result goes to
 * the {@link ImageHeadPick.ImagePickResult} listener.
 */
public interface IImageHeadPick {
    void setImageResultListener(ImageHeadPick.ImagePickResult imageResultListener);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void openCamera();

    void openPhotoAlbum();

    //裁剪
    void openPhotoCut(Uri uri);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    //正在进行的请求，没有时为-1
    int getCurrentRequestCode();

    void release();
}
