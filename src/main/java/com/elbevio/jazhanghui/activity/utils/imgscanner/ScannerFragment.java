/*
 * One page of the image viewer: reads an image URL from its arguments, loads it with Glide as a
 * bitmap, scales it to the screen width and shows it in a ZoomImageView, hiding the progress bar
 * once it has loaded. Long press, the download icon and the close icon all act through the host
 * activity, which must be a ScannerActivity for the casts to succeed. initEventAndData relies on
 * getView() being non-null, so it must run after the layout from getLayoutId has been inflated.
 */
package com.elbevio.jazhanghui.activity.utils.imgscanner;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrora.xes.app.common.ktx.utils.XesRequestPermissionHelper;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.base.BaseBKFragment;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;

public class ScannerFragment extends BaseBKFragment {
    ZoomImageView mIvScanner;

    ProgressBar bar;

    ImageView mIvClose;
    ImageView mIvDownImage;

    /**
     * Null until initEventAndData reads the arguments; if it stays null or empty, no image is
     * loaded.
     */
    private String url = null;

    public static ScannerFragment newInstance(String json) {
        Bundle args = new Bundle();
        // Stored with putSerializable and read back with getCharSequence, which works because the
        // stored value is a String.
        args.putSerializable("object", json);
        ScannerFragment fragment = new ScannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scanner;
    }

    @Override
    protected void initEventAndData() {
        mIvScanner = (ZoomImageView) getView().findViewById(R.id.img_scanner);
        bar = (ProgressBar) getView().findViewById(R.id.probar);
        mIvClose = (ImageView) getView().findViewById(R.id.close);
        mIvDownImage = (ImageView) getView().findViewById(R.id.iv_download);
        if (getArguments() != null) {
            url = (String) getArguments().getCharSequence("object");

        }
        // With no URL the progress bar stays visible and the long-press save is never set up.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext())
                    .asBitmap()
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The null checks guard against views that may be missing by the time
                            // the load finishes.
                            if (bar != null) {
                                bar.setVisibility(View.GONE);
                            }
                            if (mIvScanner != null) {

                                // Long press is attached only after the load succeeds, so an image
                                // that never loaded offers no save dialog.
                                mIvScanner.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        if (null != getActivity()) {
                                            ((ScannerActivity) getActivity()).showAlertDialog(url);
                                        }
                                        return true;
                                    }
                                });
                                mIvScanner.setVisibility(View.VISIBLE);
                                Bitmap bitmap1 = resource;
                                // Scales up or down to the screen width: a 540-pixel-wide image on
                                // a 1080-pixel screen is scaled by 2 to 1080.
                                if (resource.getWidth() != ScreenUtil.getScreenWidth(getContext())) {
                                    bitmap1 = zoomImg(resource, ScreenUtil.getScreenWidth(getContext()));
                                }
                                mIvScanner.setImageBitmap(bitmap1);
                            }

                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });

        }

        // Close delegates to the activity's back handling.
        mIvClose.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            getActivity().onBackPressed();
        });

        mIvDownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                // When trackSwitch is set, the click is only recorded and the save is skipped.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (null != getActivity()) {
                    XesRequestPermissionHelper.INSTANCE.requestReadWriteSdcard(getActivity(),
                            () -> ((ScannerActivity) getActivity()).saveImageNew(url));
                }
            }
        });
    }

    /**
     * Scales a bitmap uniformly to the given width: 2000x1000 to 1080 uses factor 0.54, which
     * gives 1080x540.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        // The same factor on both axes keeps the aspect ratio, and the true filter flag smooths
        // the scaled pixels.
        matrix.postScale(scaleWidth, scaleWidth);
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }
}
