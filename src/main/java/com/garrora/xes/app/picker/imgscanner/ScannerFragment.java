/*
 * Shows one image, given by a URL or path in the fragment arguments, in a zoomable view, loading
 * it with Glide into a CustomTarget while an ArcProgressBar follows download progress. Progress
 * arrives through onProgress because the fragment registers itself, weakly, under its URL in
 * ImgLoadProgressInterceptor.PRO_LISTENER. That entry is removed when the load is ready, fails or
 * is cleared, and again in onDestroy. After a successful load it shows the download icon and
 * long-press save menu for http URLs, plus an optional rotate button. Save actions cast
 * getActivity() to ScannerActivity, so the fragment must be hosted there.
 */
package com.garrora.xes.app.picker.imgscanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.album.ui.widget.MultiTouchZoomableImageView;
import com.garrora.xes.app.resource.base.BaseFragment;
import com.garrora.xes.app.resource.glide.progressmodel.ImgLoadProgressInterceptor;
import com.garrora.xes.app.resource.glide.progressmodel.ProgressListener;
import com.garrora.xes.app.resource.widget.ArcProgressBar;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.lang.ref.WeakReference;

public class ScannerFragment extends BaseFragment implements ProgressListener {
    public static final String SCANNER_FIT_FULL_SCREEN_KEY = "scanner_fit_full_screen_key";
    private MultiTouchZoomableImageView mIvScanner;
    private ImageView mIvDownImage;
    private String url = null;
    private ArcProgressBar bar;
    private boolean isFitScreen = false;
    private boolean showRotation = false;
    private Bitmap bitmap, rotationBitmap;
    private ImageView mIvRotation;

    /**
     * The URL is stored with putSerializable and read back with getCharSequence, which works
     * because a String is a CharSequence.
     */
    public static ScannerFragment newInstance(String url, boolean isFitScreen, boolean showRotation) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", url);
        bundle.putBoolean(SCANNER_FIT_FULL_SCREEN_KEY, isFitScreen);
        bundle.putBoolean("show_rotation_icon", showRotation);
        ScannerFragment scannerFragment = new ScannerFragment();
        scannerFragment.setArguments(bundle);
        return scannerFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.photo_fragment_scanner;
    }

    @Override
    protected void initEventAndData() {
        // mView is inherited from BaseFragment; each of these ids must exist in
        // photo_fragment_scanner.
        mIvScanner = mView.findViewById(R.id.img_scanner);
        bar = mView.findViewById(R.id.probar);
        mIvDownImage = mView.findViewById(R.id.iv_download);
        mIvRotation = mView.findViewById(R.id.iv_rotation);

        // Without arguments, url stays null and both flags stay false, so nothing is loaded.
        if (getArguments() != null) {
            url = (String) getArguments().getCharSequence("object");
            isFitScreen = getArguments().getBoolean(SCANNER_FIT_FULL_SCREEN_KEY, false);
            showRotation = getArguments().getBoolean("show_rotation_icon", false);
        }
        if (!TextUtils.isEmpty(url)) {
            // The map holds only a WeakReference, so a registered fragment can still be garbage
            // collected if it goes away before the entry is removed.
            ImgLoadProgressInterceptor.PRO_LISTENER.put(url, new WeakReference<ProgressListener>(this));
            CustomTarget<Drawable> customTarget = new CustomTarget<Drawable>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    Log.d("TAGTAG", "onLoadCleared: --");
                    ImgLoadProgressInterceptor.PRO_LISTENER.remove(url);
                }

                // Reuses the bitmap of a BitmapDrawable; any other drawable is drawn into a new
                // ARGB_8888 bitmap of its intrinsic size, or 1x1 when a side is not positive, as
                // with color drawables that report -1. Example: a 400x300 drawable yields a
                // 400x300 bitmap of 480000 bytes at 4 bytes per pixel.
                private Bitmap drawableToBitmap(Drawable drawable) {

                    // 取 drawable 的长宽
                    int w = drawable.getIntrinsicWidth();
                    int h = drawable.getIntrinsicHeight();

                    // 建立对应 bitmap
                    Bitmap bitmap = null;

                    if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                        return ((BitmapDrawable) drawable).getBitmap();
                    } else if (w > 0 && h > 0) {
                        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    } else {
                        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    }


                    // 建立对应 bitmap 的画布
                    Canvas canvas = new Canvas(bitmap);
                    // Bounds are set to the whole canvas so the drawable fills the bitmap instead
                    // of drawing at its previous bounds.
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    // 把 drawable 内容画到画布中
                    drawable.draw(canvas);
                    return bitmap;
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Log.d("TAGTAG", "onResourceReady:-- " + resource);
                    // The progress bar is hidden once the image is ready, whatever progress it
                    // last showed.
                    if (bar != null) {
                        bar.setVisibility(View.GONE);
                    }
                    if (mIvScanner != null) {
                        // startsWith("http") already matches https; only such URLs get the
                        // long-press save menu and a visible download icon, while local paths get
                        // INVISIBLE, which keeps the icon's layout space.
                        if (url.startsWith("http") || url.startsWith("https")) {
                            mIvScanner.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    if (getActivity() != null) {
                                        ((ScannerActivity) getActivity()).showAlertDialog(url);
                                    }
                                    return true;
                                }
                            });
                            mIvDownImage.setVisibility(View.VISIBLE);
                        } else {
                            mIvDownImage.setVisibility(View.INVISIBLE);
                        }
                        mIvScanner.setVisibility(View.VISIBLE);
                        mIvScanner.setImageBitmap(drawableToBitmap(resource), isFitScreen);

                        if (showRotation) {
                            mIvRotation.setVisibility(View.VISIBLE);
                            mIvRotation.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MethodAgent.onViewClicked(view);
                                    MethodAgent.visualizedOnViewClicked(view);
                                    if (MethodAgent.trackSwitch) {
                                        return;
                                    }
                                    // Each tap rotates the view's current bitmap by -90 degrees,
                                    // counterclockwise on screen, into a new bitmap and shows it,
                                    // so four taps return to the start; a 400x300 image becomes
                                    // 300x400.
                                    Matrix matrix = new Matrix();
                                    matrix.postRotate(-90);
                                    mIvScanner.setImageMatrix(matrix);
                                    bitmap = mIvScanner.getImageBitmap();
                                    int bWidth = bitmap.getWidth();
                                    int bHeight = bitmap.getHeight();
                                    rotationBitmap = Bitmap.createBitmap(bitmap, 0, 0, bWidth, bHeight, matrix, true);
                                    mIvScanner.setImageBitmap(rotationBitmap, isFitScreen);
                                }
                            });
                        } else {
                            mIvRotation.setVisibility(View.GONE);
                        }
                    }
                    // Unregistering after success stops further progress updates to this fragment.
                    ImgLoadProgressInterceptor.PRO_LISTENER.remove(url);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    Log.e("ScannerFragment", "CustomTarget onLoadFailed, url=" + url);
                    super.onLoadFailed(errorDrawable);
                    if (bar != null) {
                        bar.setVisibility(View.GONE);
                    }
                    mIvScanner.setVisibility(View.VISIBLE);
                    // The failure image is shown with fit turned off, and a toast reports the
                    // failure.
                    mIvScanner.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.photo_image_download_failed), false);
                    ToastUtil.show(getActivity(), getString(R.string.photo_download_picture_fail));
                    ImgLoadProgressInterceptor.PRO_LISTENER.remove(url);
                }
            };
            // DiskCacheStrategy.DATA keeps the downloaded source data on disk, so reopening the
            // same URL decodes from the cache instead of fetching again.
            Glide.with(this).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(R.drawable.photo_image_download_failed)
                    .listener(new RequestListener<Drawable>() {
                        // Both listener methods return false, so Glide still delivers the result
                        // or the failure to customTarget; the failure method only adds logging.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            Log.e("ScannerFragment", "Glide onLoadFailed, url=" + url, e);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(customTarget);
        }

        // Starts the same permission and save flow in ScannerActivity as the long-press menu, for
        // this fragment's url.
        mIvDownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (getActivity() != null) {
                    ((ScannerActivity) getActivity()).requsetPermission(url);
                }
            }
        });
    }

    /**
     * Receives progress for this url through the PRO_LISTENER entry and passes each value straight
     * to the progress bar.
     */
    @Override
    public void onProgress(int progress) {
        if (bar != null) {
            bar.setProgress(progress);
        }
    }

    /**
     * Removes the entry in case the load never became ready, failed or was cleared before the
     * fragment was destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(url)) {
            ImgLoadProgressInterceptor.PRO_LISTENER.remove(url);
        }
    }
}
