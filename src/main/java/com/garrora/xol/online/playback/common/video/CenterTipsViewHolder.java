/*
 * Shows a centred tip inside a given FrameLayout: section title, current time, total time and a
 * rounded cover image. The constructor inflates a phone layout or a larger-screen layout into the
 * container and hides it. Each text setter makes the container visible before writing its text.
 * Cover bitmaps are handed over through one shared pending field: setCatalogIv stores the newest
 * bitmap and keeps at most one apply task queued on the image view, and applyPendingCatalogBitmap
 * takes and draws it. hide clears the pending bitmap before hiding.
 */
package com.garrora.xol.online.playback.common.video;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.online.playback.R;

public class CenterTipsViewHolder {

    private FrameLayout mRootView;

    //目录时间
    private TextView mCatalogCurrentTimeTv;
    // 小结标题
    private TextView mCatalogTv;
    // 总时长
    private TextView mCatalogTotalTimeTv;
    //背景图
    private ImageView mCatalogIv;
    /**
     * 最新待渲染的封面图；仅保留最后一帧，避免 post 队列堆积大量 Bitmap。
     */
    private volatile Bitmap mPendingCatalogBitmap;
    /**
     * 是否已投递 applyPendingCatalogBitmap 的 post。
     */
    private volatile boolean mCatalogApplyScheduled;

    public CenterTipsViewHolder(FrameLayout contentView) {
        mRootView = contentView;
        initView();
    }

    /**
     * 加载页面
     */
    private void initView() {
        // With a null container nothing is inflated and every view field stays null, so the
        // setters below skip their text updates and setCatalogIv returns at once.
        if(mRootView == null){
            return;
        }
        mRootView.setVisibility(View.GONE);
        // Clearing first means building a second holder on the same container replaces the layout
        // instead of stacking another copy.
        mRootView.removeAllViews();
        View view;
        if(AppGlobal.getInstance().isPhoneDevice()){
            // No parent is passed, so the layout root's own layout_ attributes are not applied
            // when it is added below.
            view = LayoutInflater.from(mRootView.getContext()).inflate(R.layout.online_xolsc_tips_catalog_time_min, null);
        }else{
            //PAD和PC走统一布局
            view = LayoutInflater.from(mRootView.getContext()).inflate(R.layout.online_xolsc_tips_catalog_time, null);
        }
        mCatalogTv = view.findViewById(R.id.catalog_tv);
        mCatalogCurrentTimeTv = view.findViewById(R.id.catalog_currenttime_tv);
        mCatalogTotalTimeTv = view.findViewById(R.id.catalog_totletime_tv);
        mCatalogIv = view.findViewById(R.id.catalog_iv);
        mRootView.addView(view);
    }

    private void show() {
        // The visibility is written only when it actually changes, so frequent time updates do not
        // set it again each time.
        if (mRootView != null && mRootView.getVisibility() != View.VISIBLE) {
            mRootView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        clearPendingCatalog();
        if (mRootView != null) {
            mRootView.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏前释放主线程占位引用，减轻 post 队列对 Bitmap 的持有。
     */
    public void clearPendingCatalog() {
        mPendingCatalogBitmap = null;
    }

    /**
     * 设置目录
     * @param catalogName
     */
    public void setCatalogTitle(String catalogName) {
        show();
        if (mCatalogTv != null) {
            mCatalogTv.setText(catalogName);
        }
    }

    /**
     * 设置当前播放时间
     * @param str
     */
    public void setCatalogTime(String str) {
        show();
        if (mCatalogCurrentTimeTv != null) {
            mCatalogCurrentTimeTv.setText(str);
        }
    }

    /**
     * 设置总时间
     * @param str
     */
    public void setCatalogTotalTime(String str) {
        show();
        if (mCatalogTotalTimeTv != null) {
            mCatalogTotalTimeTv.setText(str);
        }
    }

    /**
     * 设置Catalog 封面
     * @param bitmap
     */
    public void setCatalogIv(Bitmap bitmap) {
        // A null bitmap, or an image view that is missing or not attached, drops the frame without
        // touching the pending slot.
        if(bitmap == null || mCatalogIv == null || !mCatalogIv.isAttachedToWindow()){
            return;
        }
        // The lock pairs with the read-and-clear in applyPendingCatalogBitmap, so a frame is
        // either replaced here or taken there, not lost halfway.
        synchronized (this) {
            mPendingCatalogBitmap = bitmap;
        }
        // If an apply task is already queued, the new frame just overwrites the older pending one.
        // For example, three frames arriving before the post runs leave only the third to be
        // drawn.
        if (mCatalogApplyScheduled) {
            return;
        }
        mCatalogApplyScheduled = true;
        mCatalogIv.post(this::applyPendingCatalogBitmap);
    }

    /**
     * 将最新一帧应用到 ImageView；若期间又来了新帧则再次投递。
     */
    private void applyPendingCatalogBitmap() {
        // The flag is cleared before the frame is taken, so a frame that arrives while this method
        // runs can queue its own post.
        mCatalogApplyScheduled = false;
        if (mCatalogIv == null || !mCatalogIv.isAttachedToWindow()) {
            return;
        }
        Bitmap b;
        synchronized (this) {
            b = mPendingCatalogBitmap;
            mPendingCatalogBitmap = null;
        }
        if (b == null) {
            return;
        }
        // A recycled bitmap cannot be drawn, so it is skipped; the slot is already empty at this
        // point.
        if (b.isRecycled()) {
            return;
        }
        if (mRootView == null || mRootView.getContext() == null) {
            return;
        }
        RoundedBitmapDrawable roundedBitmap = RoundedBitmapDrawableFactory.create(mCatalogIv.getResources(), b);
        // The 8dp corner radius is converted to pixels for the current screen density.
        roundedBitmap.setCornerRadius(DensityUtil.dip2px(mRootView.getContext(), 8));
        roundedBitmap.setAntiAlias(true);
        roundedBitmap.setFilterBitmap(true);
        mCatalogIv.setImageDrawable(roundedBitmap);
        // 渲染期间可能已有更新帧，再排队一帧避免停在旧封面
        if (mPendingCatalogBitmap != null) {
            // The pending slot was filled after it was taken above, so one more apply is queued
            // and the newest cover gets shown.
            mCatalogApplyScheduled = true;
            mCatalogIv.post(this::applyPendingCatalogBitmap);
        }
    }
}
