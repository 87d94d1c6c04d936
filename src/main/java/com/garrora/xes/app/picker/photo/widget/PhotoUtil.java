package com.garrora.xes.app.picker.photo.widget;

import android.app.Activity;
import android.content.Intent;

import com.garrora.xes.app.picker.album.ui.activity.PickerAlbumActivityNew;
import com.garrora.xes.app.picker.imgscanner.ScannerActivity;
import com.garrora.xes.app.picker.imgscanner.ScannerFragment;
import com.garrora.xes.app.picker.photo.activity.CameraActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The way into the picture screens: previewing pictures (ScannerActivity, its "json" extra) and the camera
 * screen in its modes (CameraActivity); results come back to the activity under requestCode with the file
 * path as CameraActivity.FILE_PATH.
 */
public class PhotoUtil {

    /** Shows the pictures (urls or file paths), starting at index current. */
    public static void previewPhoto(Activity activity, int current, List<String> urls) {
        previewPhoto(activity, current, urls, false, false);
    }

    /**
     * Shows the pictures, starting at index current; fitFullScreen: a picture fills the screen's width;
     * showRotation: a button turns the picture.
     */
    public static void previewPhoto(Activity activity, int current, List<String> urls, boolean fitFullScreen, boolean showRotation) {
        if (activity == null || urls == null || urls.isEmpty()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("urls", new JSONArray(urls));
            json.put("current", Math.max(0, Math.min(current, urls.size() - 1)));
            json.put(ScannerFragment.SCANNER_FIT_FULL_SCREEN_KEY, fitFullScreen);
            json.put("showRotation", showRotation);
        } catch (JSONException e) {
            return;
        }
        Intent intent = new Intent(activity, ScannerActivity.class);
        intent.putExtra("json", json.toString());
        activity.startActivity(intent);
    }

    /** Takes a photo and hands it back as it is. */
    public static void takePhoto(Activity activity, int requestCode) {
        CameraActivity.requestCameraActivity(activity, requestCode, CameraActivity.REQUEST_MODE_PHOTO_ONLY);
    }

    /** Takes a photo, then crops it. */
    public static void takePhotoAndCrop(Activity activity, int requestCode) {
        CameraActivity.requestCameraActivity(activity, requestCode, CameraActivity.REQUEST_MODE_PHOTO_CROP);
    }

    /** Takes a photo of a fixed size (document camera): not cropped, only turned. */
    public static void takePhotoRegular(Activity activity, int requestCode) {
        CameraActivity.requestCameraActivity(activity, requestCode, CameraActivity.REQUEST_MODE_TAKE_PHOTO_REGULAR_SIZE);
    }

    /** Takes a photo that the learner may turn, not cropped (Mode chosen: the document camera's mode, which only turns). */
    public static void takePhotoAndRotation(Activity activity, int requestCode) {
        CameraActivity.requestCameraActivity(activity, requestCode, CameraActivity.REQUEST_MODE_TAKE_PHOTO_REGULAR_SIZE);
    }

    /** A picture from the album, then cropped: the camera screen in take-and-crop mode, whose album button picks it. */
    public static void selectPhotoAndcrop(Activity activity, int requestCode) {
        CameraActivity.requestCameraActivity(activity, requestCode, CameraActivity.REQUEST_MODE_PHOTO_CROP);
    }

    /**
     * Pictures from the album picker (isMulti: several, at most maxCount); they come back as its "photo_list"
     * extra.
     */
    public static void selectPhoto(Activity activity, int requestCode, boolean isMulti, int maxCount) {
        Intent intent = new Intent(activity, PickerAlbumActivityNew.class);
        intent.putExtra("type", PickerAlbumActivityNew.PHOTO_TYPE);
        intent.putExtra("muti_select_mode", isMulti);
        intent.putExtra("muti_select_size_limit", Math.max(1, maxCount));
        activity.startActivityForResult(intent, requestCode);
    }

    /** Crops the picture at filePath. */
    public static void cropPhoto(Activity activity, int requestCode, String filePath) {
        CameraActivity.requestCameraActivity(activity, requestCode, CameraActivity.REQUEST_MODE_CROP_ONLY, filePath);
    }
}
