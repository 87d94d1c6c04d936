/*
 * Shows one student's work in a wall cell: an image when one is available, otherwise an
 * empty-state text. init inflates the layout into this view and picks a phone or tablet
 * background, clipped to its outline. showData first uses the current student's own bitmap from
 * the view model in certain course states. Failing that, it loads the first answer entry with
 * Glide, and otherwise falls back to the empty text. setPageID only changes the size of the empty
 * text.
 */
package com.tormetra.lele.interact.interact.workswall.view.sub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.workswall.helper.WorksWallConstant;
import com.tormetra.lele.interact.interact.workswall.model.WorksWallGroupData;
import com.tormetra.lele.interact.interact.workswall.vm.WorksWallVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

public class WorkWallStudentImageView extends ConstraintLayout {
    public WorkWallStudentImageView(@NonNull Context context) {
        super(context);
        init();
    }

    public WorkWallStudentImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WorkWallStudentImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private ImageView mItemImage;
    private TextView mItemEmpty;

    private void init() {

        // Attaching to this view makes the inflated children its own, so the findViewById calls
        // below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.lele_interact_works_wall_stu_image, this, true);

        mItemImage = findViewById(R.id.works_wall_image_item);
        mItemEmpty = findViewById(R.id.works_wall_text_empty);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            setBackgroundResource(R.drawable.lele_works_wall_item_image_bg_phone);
        } else {
            setBackgroundResource(R.drawable.lele_works_wall_item_image_bg);
        }
        // Children are cut to the background's outline shape, so the image follows the
        // background's edges.
        setClipToOutline(true);
    }

    public void setPageID(String pageID) {
        // Page "2" gets the larger size of 24 on any device; other pages use 10 on phones and 14
        // otherwise, each scaled by LayerSizeAdapterUtil.
        if (TextUtils.equals(pageID, "2")) {
            mItemEmpty.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(24));
        } else {
            if (AppGlobal.getInstance().isPhoneDevice()) {
                mItemEmpty.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(10));
            } else {
                mItemEmpty.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(14));
            }
        }
    }

    public void emptyData() {
        mItemImage.setVisibility(GONE);
        mItemEmpty.setVisibility(VISIBLE);
    }

    public void showImage() {
        mItemImage.setVisibility(VISIBLE);
        mItemEmpty.setVisibility(GONE);
    }

    /**
     * data must be non-null. worksWallVM may be null, which only skips the local-image path.
     */
    public void showData(final WorksWallVM worksWallVM, final WorksWallGroupData.WorksWallStudent data) {
        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        // The current student's own work is shown from the local image when the screen is synced or in a recorded lesson
        if (userInfo != null && data.getStuId() == userInfo.stuId && worksWallVM != null &&
                (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()
                        && worksWallVM.syncScreenStatus == WorksWallConstant.NO_SYNC_SCREEN
                        || AppGlobal.getInstance().getCourseStatusType() == CourseStatusType.RECORD_LESSON)
                && worksWallVM.getMyWorksImage().getValue() != null) {
            // The bitmap already held by the view model is shown directly, without a network load.
            showImage();
            mItemImage.setImageBitmap(worksWallVM.getMyWorksImage().getValue());
            return;
        }

        if (hasAnswer(data)) {
            showImage();
            // Only the first answer entry is loaded. The image is made visible before loading
            // finishes, and a failed load switches back to the empty text.
            Glide.with(getContext()).asBitmap().load(data.getAnswer().get(0)).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    mItemImage.setImageBitmap(resource);
                    showImage();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // Glide calls this when it releases the request; showing the placeholder drops
                    // the view's hold on the released bitmap.
                    mItemImage.setImageDrawable(placeholder);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    emptyData();
                }
            });
            return;
        }
        emptyData();

    }


    /**
     * True only when the answer list exists, is non-empty and its first entry is non-empty; later
     * entries are not checked.
     */
    private boolean hasAnswer(WorksWallGroupData.WorksWallStudent stuData) {
        if (stuData.getAnswer() != null && !stuData.getAnswer().isEmpty() && !TextUtils.isEmpty(stuData.getAnswer().get(0))) {
            return true;
        } else {
            return false;
        }
    }
}
