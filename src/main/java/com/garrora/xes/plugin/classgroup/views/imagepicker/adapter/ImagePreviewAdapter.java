/*
 * Builds ViewPager pages that preview media in a GraffitiView, which shows a loading bitmap first.
 * Type 1 items decode mediaPath as a bitmap on the calling thread and show an error image if that
 * fails. Other items first show the first image FileUtil finds, or the loading image. A single
 * background thread then makes a video thumbnail, saves it through FileUtil and posts it to the
 * view on the main looper. These items also get a play button that opens LongVideoPreActivity with
 * the path. After shutdown, new pages skip the thumbnail job, and destroyItem clears each page's
 * view before removing it.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoPreActivity;
import com.garrora.xes.plugin.classgroup.views.imagepicker.bean.Photo;
import com.garrora.xes.plugin.classgroup.views.imagepicker.ui.GraffitiView;
import com.garrora.xes.plugin.classgroup.views.imagepicker.util.FileUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 预览图片适配器
 */
public class ImagePreviewAdapter extends PagerAdapter {
    private final List<Photo> mData;
    private final Activity mActivity;
    private final ViewPager mViewPager;
    /**
     * With one worker, thumbnail jobs run one at a time in submission order, so pages opened by
     * fast swiping wait behind each other.
     */
    private final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);
    /**
     * The list is held by reference, and getCount reads its size on each call.
     */
    public ImagePreviewAdapter(Activity activity, ViewPager viewPager, List<Photo> data) {
        mActivity = activity;
        mData = data;
        mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated without a parent because it is added to the container by hand
        // further down.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.classgroup_bcm_picker_preview_item, null);
        GraffitiView imgPhoto = view.findViewById(R.id.img_photo);
        ImageView startImage = view.findViewById(R.id.img_start);
        // The placeholder keeps the page from being blank while the real image decodes. It is
        // skipped if decoding the resource returns null.
        Bitmap loadingBitmap = BitmapFactory.decodeResource(NimHelper.getmContext().getResources(), R.drawable.classgroup_bcm_loading);
        if (loadingBitmap != null) {
            imgPhoto.setBitmap(loadingBitmap, 1);
        }
        if (mData.get(position).type == 1) {
            startImage.setVisibility(View.GONE);
            // If decoding throws or yields no bitmap, the error image is shown and the pager is never
            // attached to this page.
            try{
                Bitmap bitmap = BitmapFactory.decodeFile(mData.get(position).mediaPath);
                if (bitmap == null) {
                    // A null decode is turned into an exception so that both failure cases reach
                    // the same catch block.
                    throw new IllegalArgumentException("Image could not be decoded");
                }
                imgPhoto.setBitmap(bitmap, 1);
                imgPhoto.setViewPager(mViewPager);
            }catch (Exception e){
                Bitmap errorBitmap = BitmapFactory.decodeResource(NimHelper.getmContext().getResources(), R.drawable.classgroup_bcm_error);
                if (errorBitmap != null) {
                    imgPhoto.setBitmap(errorBitmap, 1);
                }
            }
        } else {
            startImage.setVisibility(View.VISIBLE);
            // For these items, the pager is attached only after the view reports a finished draw.
            imgPhoto.setDrawFinish(new GraffitiView.DrawFinish() {
                @Override
                public void onDrawFinish(){
                    imgPhoto.setViewPager(mViewPager);
                }
            });

            String firstImage = FileUtil.findFirstImage(mData.get(position).mediaPath);
            if(!TextUtils.isEmpty(firstImage)){
                imgPhoto.setBitmap(BitmapFactory.decodeFile(firstImage),1);
            }else{
                imgPhoto.setBitmap(BitmapFactory.decodeResource(NimHelper.getmContext().getResources(), R.drawable.classgroup_bcm_loading),1);
            }
            // After shutdown, submit would be rejected, so no job is queued and the page keeps its
            // first image or loading bitmap.
            if(!fixedThreadPool.isShutdown()){
                fixedThreadPool.submit(() -> {
                    // This runs on the worker thread and reads mData by position when the job
                    // runs. Kind 3 is the platform's MICRO_KIND size.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(mData.get(position).mediaPath, 3);
                    if(bitmap!=null){
                        FileUtil.saveBitmapToSDCard(bitmap,mData.get(position).mediaPath);
                    }
                    // Views may only be touched on the main thread, so the result is posted to the
                    // main looper. A null thumbnail leaves the page unchanged.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // 在主线程中更新 UI
                            if(bitmap!=null) imgPhoto.setBitmap(bitmap,1);
                        }
                    });
                });

            }
            // The path is read when the button is tapped, not when the page is built.
            startImage.setOnClickListener(v -> {
                String videoUrl = mData.get(position).mediaPath;
                Intent intent = new Intent(mActivity, LongVideoPreActivity.class);
                intent.putExtra("video_url", videoUrl);
                mActivity.startActivity(intent);
            });
        }
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is its own key because instantiateItem returns the view itself.
        return view == o;
    }
    public void shutdown() {
        if (fixedThreadPool != null) {
            // shutdownNow interrupts a running job and drops any queued ones.
            fixedThreadPool.shutdownNow();
        }
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast relies on the object being the inflated root returned by instantiateItem.
        ViewGroup view = (ViewGroup) object;
        GraffitiView imgPhoto = view.findViewById(R.id.img_photo);
        if(imgPhoto!=null){
            // The GraffitiView is cleared before its page leaves the container.
            imgPhoto.clearAll();
        }
        container.removeView(view);
    }
}
