package com.evrirex.jiuzhang.modules.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garrora.photo.camera.widget.CropImageView;
import com.evrirex.ubiqask.sdk.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop panel of the camera edit screen: the photo (a captured bitmap or a picked file) under a crop frame the
 * user drags, the crop tips, and cancel / confirm buttons. Confirm crops the photo to the frame, writes it as a JPEG
 * to the app's cache and hands the file's Uri to the listener; the buttons stay disabled until resetButtonStatus.
 * Cancel tells the listener. It starts hidden and shows itself when given a photo.
 */
public class AICropView extends RelativeLayout {
    private static final String TAG = "AICropView";
    /** Longest side a picked photo is decoded at. */
    private static final int MAX_DECODE_SIDE = 2048;

    public interface CropListener {
        void onCropConfirm(Uri imageUri);

        void onCropCancel();
    }

    private final CropImageView cropImageView;
    private final TextView tvCropTips;
    private final TextView btnConfirm;
    private final TextView btnCancel;
    private CropListener cropListener;
    private LifecycleOwner lifecycleOwner;
    private final LifecycleEventObserver lifecycleObserver = (owner, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    };

    public AICropView(Context context) {
        this(context, null);
    }

    public AICropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.qa_ai_crop_view, this, true);
        cropImageView = findViewById(R.id.qa_crop_image);
        tvCropTips = findViewById(R.id.qa_crop_tips);
        btnConfirm = findViewById(R.id.qa_crop_confirm);
        btnCancel = findViewById(R.id.qa_crop_cancel);
        btnConfirm.setOnClickListener(v -> confirm());
        btnCancel.setOnClickListener(v -> {
            if (cropListener != null) {
                cropListener.onCropCancel();
            }
        });
        setVisibility(GONE);
    }

    /** The panel lets go of its photo when the owner is destroyed; null: the caller calls onDestroy. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    public void setCropListener(CropListener listener) {
        cropListener = listener;
    }

    public void setCropTips(String cropTips) {
        tvCropTips.setText(cropTips);
        tvCropTips.setVisibility(TextUtils.isEmpty(cropTips) ? GONE : VISIBLE);
    }

    /** OCR: the confirm button sends the cropped photo to recognition; otherwise it uploads it. */
    public void setOcr(boolean isOcr) {
        btnConfirm.setText(isOcr ? R.string.qa_crop_confirm_ocr : R.string.qa_crop_confirm_upload);
    }

    /** The tips and buttons turn with the phone (angle in degrees); the photo stays as taken. */
    public void setCameraOrientation(int orientation, float angle) {
        tvCropTips.setRotation(angle);
        btnConfirm.setRotation(angle);
        btnCancel.setRotation(angle);
    }

    /** A captured photo, shown as taken (the orientation and frame rect of the capture are not used here); the crop frame starts inset from it. */
    public void setImageBitmap(Bitmap bitmap, int orientation, RectF rectF) {
        if (bitmap == null) {
            Log.e(TAG, "setImageBitmap: no photo");
            return;
        }
        cropImageView.setImageBitmap(bitmap);
        resetButtonStatus();
        showView();
    }

    /** A photo file (a path or a content:// Uri), decoded at most MAX_DECODE_SIDE pixels on its longest side and shown as stored. */
    public void setImageUri(String path, int orientation) {
        Bitmap bitmap = decode(path);
        if (bitmap == null) {
            Log.e(TAG, "setImageUri: cannot decode " + path);
            return;
        }
        cropImageView.setImageBitmap(bitmap);
        resetButtonStatus();
        showView();
    }

    public void resetButtonStatus() {
        btnConfirm.setEnabled(true);
        btnCancel.setEnabled(true);
    }

    public void showView() {
        setVisibility(VISIBLE);
    }

    public void hideView() {
        setVisibility(GONE);
    }

    /** The page goes away: the panel hides. */
    public void onStop() {
        hideView();
    }

    public void onDestroy() {
        setLifecycleOwner(null);
        cropListener = null;
        cropImageView.setImageBitmap(null);
    }

    private void confirm() {
        Bitmap cropped = cropImageView.getCroppedImage();
        if (cropped == null) {
            Log.e(TAG, "confirm: no photo to crop");
            return;
        }
        btnConfirm.setEnabled(false);
        btnCancel.setEnabled(false);
        File dir = new File(getContext().getCacheDir(), "qa_crop");
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "confirm: cannot create " + dir);
            resetButtonStatus();
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "confirm: cannot write " + file, e);
            resetButtonStatus();
            return;
        }
        if (cropListener != null) {
            cropListener.onCropConfirm(Uri.fromFile(file));
        }
    }

    private Bitmap decode(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_DECODE_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return decode(path, options);
    }

    private Bitmap decode(String path, BitmapFactory.Options options) {
        if (!path.startsWith("content:")) {
            return BitmapFactory.decodeFile(path.startsWith("file:") ? Uri.parse(path).getPath() : path, options);
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(Uri.parse(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "decode: " + path, e);
            return null;
        }
    }
}
