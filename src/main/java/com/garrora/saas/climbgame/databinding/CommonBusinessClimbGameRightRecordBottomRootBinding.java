/*
 * Gives typed, non-null access to every view of the
 * common_business_climb_game_right_record_bottom_root layout, so callers reach them as fields
 * instead of looking each one up. Both inflate methods end in bind, and a caller that already
 * holds an inflated view can call bind directly. bind checks the required ids in a fixed order and
 * calls the private constructor only when every one is found. If any id is missing, it throws an
 * error naming the first missing id. The resulting object never changes after it is built, and its
 * fields point at the same view objects that live in the inflated hierarchy.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.smallteacher.view.record.SmallTeacherRecordBottomCircularCountdownView;
import com.garrora.saas.smallteacher.view.record.SmallTeacherRecordCircleProgressView;

/**
 * Every public field is final and is set once in the private constructor, which only bind calls,
 * so a built instance never holds a null view reference.
 */
public final class CommonBusinessClimbGameRightRecordBottomRootBinding implements ViewBinding {
    /**
     * The root of the layout. bind passes the same object here and as consRoot, so getRoot() and
     * consRoot return one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both circle views are custom classes from the smallteacher record package. They are looked
     * up like every other child, so a layout that lacks either one fails in bind.
     */
    @NonNull
    public final SmallTeacherRecordBottomCircularCountdownView bottomRedCircle;

    @NonNull
    public final SmallTeacherRecordCircleProgressView bottomUploadCircle;

    @NonNull
    public final ConstraintLayout consMiddleRoot;

    @NonNull
    public final ConstraintLayout consProgressRoot;

    @NonNull
    public final ConstraintLayout consRoot;

    @NonNull
    public final ImageView imgBottomDecorate;

    @NonNull
    public final ImageView imgBottomLeft;

    @NonNull
    public final ImageView imgBottomRight;

    @NonNull
    public final ImageView imgBottomStartRecord;

    @NonNull
    public final ImageView imgMiddleRecordTips;

    @NonNull
    public final ImageView imgMiddleTopBg;

    @NonNull
    public final TextView tvBottomLeftTitle;

    @NonNull
    public final TextView tvBottomRightTitle;

    @NonNull
    public final TextView tvBottomStartRecord;

    @NonNull
    public final TextView tvBottomStep1;

    @NonNull
    public final TextView tvBottomStep2;

    @NonNull
    public final TextView tvBottomStep3;

    @NonNull
    public final TextView tvBottomStep4;

    @NonNull
    public final TextView tvBottomUpload;

    @NonNull
    public final TextView tvMiddleRecordTipsTitle;

    @NonNull
    public final TextView tvMiddleRecordingProgress;

    @NonNull
    public final TextView tvMiddleRecordingTips;

    @NonNull
    public final TextView tvTopStep1;

    @NonNull
    public final TextView tvTopStep2;

    @NonNull
    public final TextView tvTopStep3;

    @NonNull
    public final TextView tvTopStep4;

    /**
     * These three are typed only as View, so bind accepts any view class that carries these ids.
     */
    @NonNull
    public final View viewProgressLineStep1;

    @NonNull
    public final View viewProgressLineStep2;

    @NonNull
    public final View viewProgressLineStep3;

    /**
     * The constructor does no checks and only copies references. It is private so that instances
     * come only from bind, after every argument has been checked.
     */
    private CommonBusinessClimbGameRightRecordBottomRootBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmallTeacherRecordBottomCircularCountdownView bottomRedCircle,
            @NonNull SmallTeacherRecordCircleProgressView bottomUploadCircle, @NonNull ConstraintLayout consMiddleRoot,
            @NonNull ConstraintLayout consProgressRoot, @NonNull ConstraintLayout consRoot,
            @NonNull ImageView imgBottomDecorate, @NonNull ImageView imgBottomLeft,
            @NonNull ImageView imgBottomRight, @NonNull ImageView imgBottomStartRecord,
            @NonNull ImageView imgMiddleRecordTips, @NonNull ImageView imgMiddleTopBg,
            @NonNull TextView tvBottomLeftTitle, @NonNull TextView tvBottomRightTitle,
            @NonNull TextView tvBottomStartRecord, @NonNull TextView tvBottomStep1, @NonNull TextView tvBottomStep2,
            @NonNull TextView tvBottomStep3, @NonNull TextView tvBottomStep4, @NonNull TextView tvBottomUpload,
            @NonNull TextView tvMiddleRecordTipsTitle, @NonNull TextView tvMiddleRecordingProgress,
            @NonNull TextView tvMiddleRecordingTips, @NonNull TextView tvTopStep1, @NonNull TextView tvTopStep2,
            @NonNull TextView tvTopStep3, @NonNull TextView tvTopStep4, @NonNull View viewProgressLineStep1,
            @NonNull View viewProgressLineStep2, @NonNull View viewProgressLineStep3) {
        this.rootView = rootView;
        this.bottomRedCircle = bottomRedCircle;
        this.bottomUploadCircle = bottomUploadCircle;
        this.consMiddleRoot = consMiddleRoot;
        this.consProgressRoot = consProgressRoot;
        this.consRoot = consRoot;
        this.imgBottomDecorate = imgBottomDecorate;
        this.imgBottomLeft = imgBottomLeft;
        this.imgBottomRight = imgBottomRight;
        this.imgBottomStartRecord = imgBottomStartRecord;
        this.imgMiddleRecordTips = imgMiddleRecordTips;
        this.imgMiddleTopBg = imgMiddleTopBg;
        this.tvBottomLeftTitle = tvBottomLeftTitle;
        this.tvBottomRightTitle = tvBottomRightTitle;
        this.tvBottomStartRecord = tvBottomStartRecord;
        this.tvBottomStep1 = tvBottomStep1;
        this.tvBottomStep2 = tvBottomStep2;
        this.tvBottomStep3 = tvBottomStep3;
        this.tvBottomStep4 = tvBottomStep4;
        this.tvBottomUpload = tvBottomUpload;
        this.tvMiddleRecordTipsTitle = tvMiddleRecordTipsTitle;
        this.tvMiddleRecordingProgress = tvMiddleRecordingProgress;
        this.tvMiddleRecordingTips = tvMiddleRecordingTips;
        this.tvTopStep1 = tvTopStep1;
        this.tvTopStep2 = tvTopStep2;
        this.tvTopStep3 = tvTopStep3;
        this.tvTopStep4 = tvTopStep4;
        this.viewProgressLineStep1 = viewProgressLineStep1;
        this.viewProgressLineStep2 = viewProgressLineStep2;
        this.viewProgressLineStep3 = viewProgressLineStep3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact view given to bind or built by inflate; this is the view a caller adds
        // to a hierarchy or sets as content.
        return rootView;
    }

    /**
     * Inflates with no parent. The root therefore gets no layout params from a container, and the
     * caller must add it to a hierarchy itself.
     */
    @NonNull
    public static CommonBusinessClimbGameRightRecordBottomRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonBusinessClimbGameRightRecordBottomRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build matching layout params, but attachToRoot is
        // always false. This makes the returned view the layout root rather than the parent, which
        // bind needs for its ConstraintLayout cast.
        View root = inflater.inflate(R.layout.common_business_climb_game_right_record_bottom_root, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view inflated from this layout anywhere, including one already placed in a larger
     * hierarchy. rootView must be a ConstraintLayout, or the casts below throw ClassCastException.
     */
    @NonNull
    public static CommonBusinessClimbGameRightRecordBottomRootBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when the block is left early it still names the
        // view that was not found.
        int id;
        // A labeled block used as a forward jump. Any failed lookup breaks out to the error path
        // below, and the block is left normally only through the return at its end.
        missingId: {
            id = R.id.bottomRedCircle;
            // findChildViewById searches the descendants of rootView. The result is assigned to a
            // typed local, so a view with this id but a different class throws ClassCastException
            // here instead of the missing-id error.
            SmallTeacherRecordBottomCircularCountdownView bottomRedCircle = ViewBindings.findChildViewById(rootView, id);
            if (bottomRedCircle == null) {
                break missingId;
            }

            id = R.id.bottomUploadCircle;
            SmallTeacherRecordCircleProgressView bottomUploadCircle = ViewBindings.findChildViewById(rootView, id);
            if (bottomUploadCircle == null) {
                break missingId;
            }

            // The nested ConstraintLayouts are looked up like any other child. They are separate
            // from the root, unlike consRoot.
            id = R.id.cons_middle_root;
            ConstraintLayout consMiddleRoot = ViewBindings.findChildViewById(rootView, id);
            if (consMiddleRoot == null) {
                break missingId;
            }

            id = R.id.cons_progress_root;
            ConstraintLayout consProgressRoot = ViewBindings.findChildViewById(rootView, id);
            if (consProgressRoot == null) {
                break missingId;
            }

            // consRoot is the root itself and needs no lookup. This cast throws ClassCastException
            // for a root of another type, before any of the ids after it are checked.
            ConstraintLayout consRoot = (ConstraintLayout) rootView;

            id = R.id.img_bottom_decorate;
            ImageView imgBottomDecorate = ViewBindings.findChildViewById(rootView, id);
            if (imgBottomDecorate == null) {
                break missingId;
            }

            id = R.id.img_bottom_left;
            ImageView imgBottomLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgBottomLeft == null) {
                break missingId;
            }

            id = R.id.img_bottom_right;
            ImageView imgBottomRight = ViewBindings.findChildViewById(rootView, id);
            if (imgBottomRight == null) {
                break missingId;
            }

            id = R.id.img_bottom_start_record;
            ImageView imgBottomStartRecord = ViewBindings.findChildViewById(rootView, id);
            if (imgBottomStartRecord == null) {
                break missingId;
            }

            id = R.id.img_middle_record_tips;
            ImageView imgMiddleRecordTips = ViewBindings.findChildViewById(rootView, id);
            if (imgMiddleRecordTips == null) {
                break missingId;
            }

            id = R.id.img_middle_top_bg;
            ImageView imgMiddleTopBg = ViewBindings.findChildViewById(rootView, id);
            if (imgMiddleTopBg == null) {
                break missingId;
            }

            id = R.id.tv_bottom_left_title;
            TextView tvBottomLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomLeftTitle == null) {
                break missingId;
            }

            id = R.id.tv_bottom_right_title;
            TextView tvBottomRightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomRightTitle == null) {
                break missingId;
            }

            id = R.id.tv_bottom_start_record;
            TextView tvBottomStartRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomStartRecord == null) {
                break missingId;
            }

            id = R.id.tv_bottom_step1;
            TextView tvBottomStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomStep1 == null) {
                break missingId;
            }

            id = R.id.tv_bottom_step2;
            TextView tvBottomStep2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomStep2 == null) {
                break missingId;
            }

            id = R.id.tv_bottom_step3;
            TextView tvBottomStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomStep3 == null) {
                break missingId;
            }

            id = R.id.tv_bottom_step4;
            TextView tvBottomStep4 = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomStep4 == null) {
                break missingId;
            }

            id = R.id.tv_bottom_upload;
            TextView tvBottomUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomUpload == null) {
                break missingId;
            }

            id = R.id.tv_middle_record_tips_title;
            TextView tvMiddleRecordTipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMiddleRecordTipsTitle == null) {
                break missingId;
            }

            id = R.id.tv_middle_recording_progress;
            TextView tvMiddleRecordingProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvMiddleRecordingProgress == null) {
                break missingId;
            }

            id = R.id.tv_middle_recording_tips;
            TextView tvMiddleRecordingTips = ViewBindings.findChildViewById(rootView, id);
            if (tvMiddleRecordingTips == null) {
                break missingId;
            }

            id = R.id.tv_top_step1;
            TextView tvTopStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTopStep1 == null) {
                break missingId;
            }

            id = R.id.tv_top_step2;
            TextView tvTopStep2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTopStep2 == null) {
                break missingId;
            }

            id = R.id.tv_top_step3;
            TextView tvTopStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTopStep3 == null) {
                break missingId;
            }

            id = R.id.tv_top_step4;
            TextView tvTopStep4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTopStep4 == null) {
                break missingId;
            }

            id = R.id.view_progress_line_step1;
            View viewProgressLineStep1 = ViewBindings.findChildViewById(rootView, id);
            if (viewProgressLineStep1 == null) {
                break missingId;
            }

            id = R.id.view_progress_line_step2;
            View viewProgressLineStep2 = ViewBindings.findChildViewById(rootView, id);
            if (viewProgressLineStep2 == null) {
                break missingId;
            }

            id = R.id.view_progress_line_step3;
            View viewProgressLineStep3 = ViewBindings.findChildViewById(rootView, id);
            if (viewProgressLineStep3 == null) {
                break missingId;
            }

            // Reached only after all 28 lookups succeed. rootView is cast again and passed both as
            // the root and, through consRoot, as a second reference to the same view.
            return new CommonBusinessClimbGameRightRecordBottomRootBinding((ConstraintLayout) rootView, bottomRedCircle,
                    bottomUploadCircle, consMiddleRoot, consProgressRoot, consRoot, imgBottomDecorate, imgBottomLeft,
                    imgBottomRight, imgBottomStartRecord, imgMiddleRecordTips, imgMiddleTopBg, tvBottomLeftTitle,
                    tvBottomRightTitle, tvBottomStartRecord, tvBottomStep1, tvBottomStep2, tvBottomStep3,
                    tvBottomStep4, tvBottomUpload, tvMiddleRecordTipsTitle, tvMiddleRecordingProgress,
                    tvMiddleRecordingTips, tvTopStep1, tvTopStep2, tvTopStep3, tvTopStep4, viewProgressLineStep1,
                    viewProgressLineStep2, viewProgressLineStep3);
        }
        // Because lookups stop at the first failure, id holds the earliest missing id in lookup
        // order. For example, if tv_top_step2 and tv_top_step3 are both absent, only tv_top_step2
        // is reported. getResourceName turns it into a package:type/entry name ending in
        // id/tv_top_step2.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so bind and both inflate methods need no throws
        // clause. A layout whose ids do not match fails here, before any field is read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
