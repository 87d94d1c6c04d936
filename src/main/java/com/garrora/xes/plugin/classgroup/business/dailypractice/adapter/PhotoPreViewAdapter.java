/*
 * Pages through a list of upload photos in a ViewPager, each page being a zoomable PhotoView.
 * instantiateItem builds the page, shows the shared progress dialog and loads the image as a
 * bitmap with Glide. The dialog is dismissed on success, failure or clear. A tap on the photo is
 * passed to the PhotoOnClick listener. setPhotoData only swaps the list and does not call
 * notifyDataSetChanged.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.UpLoadFileBean;
import com.garrora.xes.plugin.classgroup.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * @InnerClass:PhotoPreViewAdapter
 * @Description:图片浏览器适配器
 */
public class PhotoPreViewAdapter extends PagerAdapter {

    private final Activity mContext;
    private List<UpLoadFileBean> mPhotos;//所有照片
    private PhotoOnClick mListener;
    /**
     * One dialog serves every page: each page's load calls onStart, and each outcome calls
     * dismissDialog.
     */
    private ProgressDialogUtils progressDialogUtils;

    public PhotoPreViewAdapter(Activity mContext) {
        this.mContext = mContext;
        mPhotos = new ArrayList<>();
        progressDialogUtils = new ProgressDialogUtils(mContext);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoView photoView = new PhotoView(mContext);


        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            // Only taps on the photo itself reach the listener; taps outside it do nothing.
            public void onPhotoTap(View view, float x, float y) {
                if (mListener != null) {
                    mListener.photoOnClick();
                }
            }

            public void onOutsidePhotoTap() {

            }
        });

        // Zoom is capped at 4x, and the image starts fitted inside the page.
        photoView.setMaximumScale(4);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        String url = mPhotos.get(position).imageUrl;
        // A null or empty URL leaves the page blank, and no dialog is shown.
        if (!TextUtils.isEmpty(url)) {
            progressDialogUtils.onStart();

            // Remote URLs use the default image as placeholder and on error. Other values, such as
            // local paths, have no placeholder but cache both source and decoded forms on disk.
            if (url.startsWith("http")) {
                Glide.with(mContext).asBitmap().load(url).placeholder(R.drawable.classgroup_bcm_default_image).error(R.drawable.classgroup_bcm_default_image).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        if (resource != null) {
                            photoView.setImageBitmap(resource);
                        }
                        progressDialogUtils.dismissDialog();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        progressDialogUtils.dismissDialog();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // When Glide clears the target, the view swaps its bitmap for the
                        // placeholder, which may be null, so a released bitmap is not drawn.
                        photoView.setImageDrawable(placeholder);
                        progressDialogUtils.dismissDialog();
                    }
                });
            } else {

                Glide.with(mContext).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.classgroup_bcm_default_image).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        if (resource != null) {
                            photoView.setImageBitmap(resource);
                        }
                        progressDialogUtils.dismissDialog();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        progressDialogUtils.dismissDialog();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        photoView.setImageDrawable(placeholder);
                        progressDialogUtils.dismissDialog();
                    }
                });

            }
        }
        // The page view is also its own key, which isViewFromObject matches by identity.
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each key is the PhotoView returned by instantiateItem, so this cast holds.
        ImageView iv = (ImageView) object;
        if (iv == null) {
            return;
        }
        container.removeView(iv);
    }

    @Override
    public int getCount() {
        return mPhotos.size();
    }

    /**
     * A null list is ignored. Otherwise the list is kept by reference, and the pager is not
     * notified.
     */
    public void setPhotoData(List<UpLoadFileBean> list) {
        if (list == null) {
            return;
        }
        mPhotos = list;
    }

    public void setPhotoOnClickListener(PhotoOnClick listener) {

        mListener = listener;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public interface PhotoOnClick {
        void photoOnClick();
    }

}
