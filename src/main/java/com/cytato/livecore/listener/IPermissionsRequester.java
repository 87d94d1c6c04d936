package com.cytato.livecore.listener;

/**
 * Asks the app whether the user granted the permissions the room's camera, microphone and recordings need.
 */
public interface IPermissionsRequester {
    boolean isGrantedCameraPermission();

    boolean isGrantedExternalStoragePermission();

    boolean isGrantedRecordAudioPermission();
}
