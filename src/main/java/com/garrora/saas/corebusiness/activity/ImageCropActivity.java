package com.garrora.saas.corebusiness.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garrora.saas.corebusiness.R;
import com.garrora.xes.app.picker.photo.widget.CropImageView;
import com.garrora.xes.app.resource.base.BaseActivity;

import java.io.File;

/**
 * Crops a picture file to a frame of the given proportions (aspectX:aspectY) that the learner moves over it. The
 * caller's listener hears the cropped file ({@link OnCropListener#onSucceed}: the new file's path as input, the
 * original as url) or why there is none ({@link OnCropListener#onError}: "load" when the picture can't be read,
 * "save" when the crop can't be written, "cancel" when the learner leaves).
 */
public class ImageCropActivity extends BaseActivity {

    private static final String EXTRA_PATH = "filePath";
    private static final String EXTRA_ASPECT_X = "aspectX";
    private static final String EXTRA_ASPECT_Y = "aspectY";

    /** The listener of the screen being shown (one crop at a time). */
    private static OnCropListener sListener;

    private CropImageView cropImageView;
    private String filePath;

    public interface OnCropListener {
        void onSucceed(String input, String url);

        void onError(String code);
    }

    public static void start(Activity activity, String filePath, int aspectX, int aspectY, OnCropListener listener) {
        sListener = listener;
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra(EXTRA_PATH, filePath);
        intent.putExtra(EXTRA_ASPECT_X, aspectX);
        intent.putExtra(EXTRA_ASPECT_Y, aspectY);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.cb_activity_image_crop;
    }

    @Override
    protected void initEventAndData() {
        setHasToolBar(false);
        cropImageView = findViewById(R.id.cb_crop_image);
        filePath = getIntent().getStringExtra(EXTRA_PATH);
        Bitmap bitmap = filePath == null || !new File(filePath).isFile() ? null : BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            finishWith(null, "load");
            return;
        }
        int aspectX = getIntent().getIntExtra(EXTRA_ASPECT_X, 1);
        int aspectY = getIntent().getIntExtra(EXTRA_ASPECT_Y, 1);
        cropImageView.setDrawable(new BitmapDrawable(getResources(), bitmap), aspectX, aspectY);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.cb_crop_cancel).setOnClickListener(v -> finishWith(null, "cancel"));
        findViewById(R.id.cb_crop_confirm).setOnClickListener(v -> {
            File cropped = cropImageView.getCropImage(0);
            if (cropped == null) {
                finishWith(null, "save");
            } else {
                finishWith(cropped.getAbsolutePath(), null);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishWith(null, "cancel");
    }

    private void finishWith(String croppedPath, String errorCode) {
        OnCropListener listener = sListener;
        sListener = null;
        if (listener != null) {
            if (croppedPath != null) {
                listener.onSucceed(croppedPath, filePath);
            } else {
                listener.onError(errorCode);
            }
        }
        finish();
    }
}
