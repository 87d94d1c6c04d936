/*
 * Shows one note-seal image page: a main image, a separate placeholder image and a page indicator.
 * setData stores the note and reply URL lists and wires the indicator so that picking a page
 * reloads the main image. It then loads the current page, fills the placeholder and, after layout,
 * preloads every note image through Glide. The two seal setters switch the same page between its
 * reply image and its note image.
 */
package com.tormetra.lele.interact.interact.noteseal.view.sub;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;

import java.util.List;

/**
 * @desc : 笔记章页面的图片item view
 */

public class NoteSealDetailImageView extends ConstraintLayout {

    /**
     * Zero-based page index that getImageUrl uses to pick from both lists.
     */
    private int imageIndex = 0;
    private ImageView mItemImage;
    private ImageView mItemImagePlaceHolder;
    private NoteSealImageIndicator mItemIndicator;

    private List<String> noteImgList;
    private List<String> replyImgList;
    /**
     * When true, getImageUrl ignores replyImgList and serves only note images.
     */
    private boolean isHiddenSeal = false;

    public NoteSealDetailImageView(Context context) {
        super(context);
        init();
    }

    public NoteSealDetailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoteSealDetailImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_interact_note_seal_detail_image, this, true);
        mItemImage = findViewById(R.id.note_seal_image_item);
        mItemImagePlaceHolder = findViewById(R.id.note_seal_image_item_placeholder);
        mItemIndicator = findViewById(R.id.note_seal_image_indicator);
        setBackgroundResource(R.drawable.lele_note_seal_item_image_background);
        setClipToOutline(true);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            adapterPhoneLayout();
        }
    }

    /**
     * Phones get a fixed 20dp indicator height in place of the layout's value.
     */
    private void adapterPhoneLayout() {
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) mItemIndicator.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(getContext(), 20);
        mItemIndicator.setLayoutParams(layoutParams);
    }

    /**
     * Reloads the current page so the toggle shows at once.
     */
    public void setSealVisibility(boolean isHidden) {
        this.isHiddenSeal = isHidden;
        ImageManager.getInstance(getContext()).showImageWithoutScaleType(mItemImage, getImageUrl(imageIndex));
    }
    /**
     * Works like setSealVisibility, but may also change page: a non-numeric sealIndex, or one not
     * below the reply list size, keeps the current imageIndex. With three reply images, "2"
     * selects the third page and "3" is ignored.
     */
    public void setSealIndexVisibility(boolean isHidden , String sealIndex) {
        this.isHiddenSeal = isHidden;
        try {
            int index = Integer.parseInt(sealIndex);
            if (index < replyImgList.size())
            this.imageIndex = index;
        } catch (Exception ignored) {}
        ImageManager.getInstance(getContext()).showImageWithoutScaleType(mItemImage, getImageUrl(imageIndex));
    }

    public void setIndicatorVisibility(boolean isVisibility) {
        mItemIndicator.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    public void setData(List<String> noteImgs, List<String> replyImgs, String thumbnailUrl) {
        this.replyImgList = replyImgs;
        this.noteImgList = noteImgs;
        // noteImgs must be non-null, because its size sets the indicator's page count. The
        // callback treats the reported page as one-based, so page 1 becomes imageIndex 0.
        mItemIndicator.initPageData(noteImgs.size(), index -> {
            this.imageIndex = index - 1;
            ImageManager.getInstance(getContext()).showImageWithoutScaleType(mItemImage, getImageUrl(imageIndex));
        });
        ImageManager.getInstance(getContext()).showImageWithoutScaleType(mItemImage, getImageUrl(imageIndex), R.drawable.lele_note_seal_image_placeholder);
        preloadPlaceHolder(thumbnailUrl);
        // Posted so preloading runs after layout, when mItemImage usually has a measured size.
        mItemImage.post(this::preloadNoteList);
    }

    /**
     * Returns the reply image when the seal is shown and the reply list reaches position, else the
     * note image, else an empty string. With two replies and four notes, position 1 gives reply 1
     * and position 3 gives note 3.
     */
    private String getImageUrl(int position) {
        boolean modifyList = !isHiddenSeal && replyImgList != null && replyImgList.size() > position;
        return modifyList ? replyImgList.get(position)
                : noteImgList != null && noteImgList.size() > position ? noteImgList.get(position) : "";
    }

    /**
     * Uses the thumbnail first, then the first note image; with neither, the placeholder is left
     * as it is.
     */
    private void preloadPlaceHolder(String thumbnailUrl) {
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            ImageManager.getInstance(getContext()).showImageWithoutScaleType(mItemImagePlaceHolder, thumbnailUrl);
        } else if (noteImgList != null && noteImgList.size() > 0){
            ImageManager.getInstance(getContext()).showImageWithoutScaleType(mItemImagePlaceHolder, noteImgList.get(0));
        }
    }

    /**
     * preload note image
     */
    private void preloadNoteList() {
        int detailImgWidth = mItemImage.getWidth();
        int detailImgHeight = mItemImage.getHeight();
        for (String noteImgUrl : noteImgList) {
            RequestBuilder<Drawable> preloadBuilder = Glide.with(getContext()).load(noteImgUrl);
            // A measured size is passed to the preload; an unmeasured view preloads at Glide's
            // default size.
            if (detailImgWidth > 0 && detailImgHeight > 0) {
                preloadBuilder.preload(detailImgWidth, detailImgHeight);
            } else {
                preloadBuilder.preload();
            }
        }
    }

}
