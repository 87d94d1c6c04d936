/*
 * Shows a captured or picked image for checking before use. setImageUri loads it into a zoomable
 * PhotoView through Glide and reveals the view; the rotate button turns the preview in 90-degree
 * steps; back reports onVerifyCancel to the VerifyListener. The angle accumulated in lastAngle is
 * what fileRotate applies when writing a rotated JPEG, and fileCompress writes a downsampled JPEG
 * for large images. Both write timestamped files into the image subfolder of the directory chosen
 * by getInternalAppCacheDirPath. The view stays hidden until setImageUri or showView.
 */
package com.evrirex.jiuzhang.modules.camera;

import app.context.AppContextHolder;
import app.util.FileUtils2;
import app.util.ScreenUtils2;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jiuzhang.picture.lib.photoview.PhotoView;
import com.evrirex.jiuzhang.modules.camera.utils.QaThemeUtils;
import com.evrirex.jiuzhang.modules.utils.FileConfig;
import com.evrirex.ubiqask.sdk.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CustomVerifyView extends RelativeLayout {
    public static final String TAG = "CustomVerifyView";
    private PhotoView mPreviewImageView;
    private ImageView mBtnCropImageView;
    private TextView mTvCropTips;
    private VerifyListener mVerifyListener;
    private Uri mPictureUri;
    private Context mContext;
    private View mRootView;

    private String getInternalAppCacheDirPath() {
        Application app;
        synchronized (AppContextHolder.class) {
            app = AppContextHolder.instance.application;
        }
        // Below API 24 this returns the app data directory; from 24 on it returns the external
        // cache directory, or the internal one when external storage is unavailable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return app.getApplicationInfo().dataDir;
        } else {
            File externalCacheDir = app.getExternalCacheDir();
            return externalCacheDir != null ? externalCacheDir.getAbsolutePath()
                    : app.getCacheDir().getAbsolutePath();
        }
    }

    /**
     * uri must be non-null, since it is logged through toString. The crop button stays disabled
     * until loadImageWithGlide enables it.
     */
    public void setImageUri(Uri uri) {
        mPictureUri = uri;
        Log.d(TAG, "setImageUri =" + uri.toString());
        mBtnCropImageView.setEnabled(false);
        loadImageWithGlide(uri);
        showView();
    }

    public CustomVerifyView(Context context) {
        this(context, null);
    }

    public CustomVerifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVerifyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // With attachToRoot true this returns this view itself, so hiding or showing mRootView
        // hides or shows the whole component.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.camera_verify_view, this, true);
        initViews();
    }

    /**
     * Decodes the whole file and applies lastAngle with filtering; for example, after three rotate
     * taps the angle is 270. Saves the result at JPEG quality 100 as rotate_ plus the current
     * millis. Write failures are rethrown as unchecked exceptions.
     */
    private File fileRotate(File oppositeToUploadFile) {
        //解码
        Bitmap bitmap = BitmapFactory.decodeFile(oppositeToUploadFile.getAbsolutePath());
        Matrix matrix = new Matrix();
        //设置图片的旋转角度
        matrix.postRotate(lastAngle);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        //保存
        File folder = FileUtils2.ensureDirectory(getInternalAppCacheDirPath() + File.separator + FileConfig.savePathImageDir);
        File file = new File(folder, "rotate_" + System.currentTimeMillis() + ".jpg");

        try {
            OutputStream fos = null;
            fos = new FileOutputStream(file);
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            newBitmap.recycle();
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }


    private void initViews() {
        mRootView.setVisibility(View.GONE);
        mBtnCropImageView = findViewById(R.id.btn_crop);
        mBtnCropImageView.setImageResource(QaThemeUtils.Companion.getConfirmEditPicBg());
        mPreviewImageView = findViewById(R.id.preview_image);
        // Lets the user zoom out to half the fitted size.
        mPreviewImageView.setMinimumScale(0.5f);
        mTvCropTips = findViewById(R.id.tv_crop_tip);

        mBtnCropImageView.setOnClickListener(view -> {
            // Disabled at once, so repeated taps are ignored.
            mBtnCropImageView.setEnabled(false);
            lubanCompress(mPictureUri);
        });
        rotateView = findViewById(R.id.btn_rotate);
        rotateView.setOnClickListener(v -> {
            setRotate();
        });
        backView = findViewById(R.id.btn_back);
        backView.setOnClickListener(v -> {
            if (mVerifyListener != null) {
                mVerifyListener.onVerifyCancel();
            }
        });
        ScreenUtils2.isLandscape();
    }

    private void loadImageWithGlide(Uri imageUri) {
        Glide.with(getContext())
                .load(imageUri)
                .into(mPreviewImageView);
        // into() starts an asynchronous load, so the button is enabled once the request is made,
        // not when the image has arrived.
        mBtnCropImageView.setEnabled(true);
    }

    private void lubanCompress(Uri imageUri) {
        FileUtils2.ensureDirectory(getInternalAppCacheDirPath() + File.separator + FileConfig.savePathImageDir);
    }

    private int lastAngle = 0;
    public static int ROTATE_ANGLE = 90;

    /**
     * The angle keeps growing (90, 180, 270, 360, 450...) and is passed as an absolute rotation,
     * so four taps show the image upright again while lastAngle holds 360.
     */
    private void setRotate() {
        int angle = lastAngle + ROTATE_ANGLE;
        mPreviewImageView.setRotationTo(angle);
        lastAngle = angle;
    }

    public interface VerifyListener {
        void onVerifyConfirm(Uri uri);

        void onVerifyCancel();
    }

    private View rotateView = null;
    private View backView = null;

    public File fileCompress(File source) {
        try {
            //开始解析，获取原始尺寸
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), boundsOptions);
            int width = boundsOptions.outWidth;
            int height = boundsOptions.outHeight;
            // Only images wider than 1080 or taller than 1920 are re-encoded. All others, and a
            // file whose bounds cannot be read, return source itself.
            if (width > 1080 || height > 1920) {
                int heightScale = height / 1920;
                int widthScale = width / 1080;
                // Integer division gives the factor. A 4000 x 3000 image yields max(3, 1) = 3, and
                // the decoder uses a power of two at or below it, here 2. A 1200 x 1000 image
                // yields max(1, 0) = 1, so it is re-encoded at full size with quality 90.
                int scale = Math.max(widthScale, heightScale);
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inSampleSize = scale;
                Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), decodeOptions);
                int quality = 90;
                File folder = FileUtils2.ensureDirectory(getInternalAppCacheDirPath() + File.separator + FileConfig.savePathImageDir);
                File file = new File(folder, "compress_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
                bitmap.recycle();
                return file;
            }
        } catch (Exception e) {
            // On any failure the stack trace is printed and the untouched source is returned
            // instead.
            e.printStackTrace();
        }
        return source;
    }

    public void hideView() {
        mRootView.setVisibility(View.GONE);
    }

    /**
     * Reports only this component's own visibility, unlike the default, which also requires every
     * ancestor to be visible.
     */
    @Override
    public boolean isShown() {
        return mRootView.getVisibility() == View.VISIBLE;
    }

    public void onDestroy() {
    }

    public void setCropTips(String cropTips) {
        if (mTvCropTips != null) {
            mTvCropTips.setText(cropTips);
        }
    }

    public void setVerifyListener(VerifyListener listener) {
        mVerifyListener = listener;
    }

    public void showView() {
        mRootView.setVisibility(View.VISIBLE);
        ScreenUtils2.isLandscape();
    }

}
