/*
 * Wraps one adviser item whose root is a CardView and exposes its two guidelines, avatar and
 * background images, and three text views. Callers inflate the layout through either overload,
 * optionally attaching it to a parent, or bind an existing view; each path ends in bind, which
 * checks all seven children before building the binding. The card root is cast, so only a
 * CardView-rooted view can be bound.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;

public final class CommonKtxItemCourseAdviserNationBinding implements ViewBinding {
    /**
     * Typed as CardView so getRoot returns the card without a cast at the call site.
     */
    @NonNull
    private final CardView rootView;

    /**
     * The guidelines are bound like any other child, so the layout must declare both or binding
     * fails.
     */
    @NonNull
    public final Guideline guideLeft;

    @NonNull
    public final Guideline guideTop;

    @NonNull
    public final AppCompatImageView imgAvatar;

    /**
     * Here the background is a plain AppCompatImageView, not a rounded image view.
     */
    @NonNull
    public final AppCompatImageView rootBg;

    @NonNull
    public final AppCompatTextView tvAdviserAdd;

    @NonNull
    public final AppCompatTextView tvAdviserIntro;

    @NonNull
    public final AppCompatTextView tvAdviserName;

    private CommonKtxItemCourseAdviserNationBinding(@NonNull CardView rootView, @NonNull Guideline guideLeft,
            @NonNull Guideline guideTop, @NonNull AppCompatImageView imgAvatar, @NonNull AppCompatImageView rootBg,
            @NonNull AppCompatTextView tvAdviserAdd, @NonNull AppCompatTextView tvAdviserIntro,
            @NonNull AppCompatTextView tvAdviserName) {
        this.rootView = rootView;
        this.guideLeft = guideLeft;
        this.guideTop = guideTop;
        this.imgAvatar = imgAvatar;
        this.rootBg = rootBg;
        this.tvAdviserAdd = tvAdviserAdd;
        this.tvAdviserIntro = tvAdviserIntro;
        this.tvAdviserName = tvAdviserName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonKtxItemCourseAdviserNationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the card is returned without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonKtxItemCourseAdviserNationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is held back so the flag below decides
        // it exactly once.
        View root = inflater.inflate(R.layout.common_ktx_item_course_adviser_nation, parent, false);
        // If this flag is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonKtxItemCourseAdviserNationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Guidelines come first, then the images and the texts; the first lookup that returns null
        // exits the block with id holding that view's ID.
        missingId: {
            id = R.id.guide_left;
            Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
            if (guideLeft == null) {
                break missingId;
            }

            id = R.id.guide_top;
            Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
            if (guideTop == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            AppCompatImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.root_bg;
            AppCompatImageView rootBg = ViewBindings.findChildViewById(rootView, id);
            if (rootBg == null) {
                break missingId;
            }

            id = R.id.tv_adviser_add;
            AppCompatTextView tvAdviserAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdviserAdd == null) {
                break missingId;
            }

            id = R.id.tv_adviser_intro;
            AppCompatTextView tvAdviserIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvAdviserIntro == null) {
                break missingId;
            }

            id = R.id.tv_adviser_name;
            AppCompatTextView tvAdviserName = ViewBindings.findChildViewById(rootView, id);
            if (tvAdviserName == null) {
                break missingId;
            }

            // Runs only after all seven children are found; a root that is not a CardView makes
            // the cast throw a ClassCastException.
            return new CommonKtxItemCourseAdviserNationBinding((CardView) rootView, guideLeft, guideTop, imgAvatar,
                    rootBg, tvAdviserAdd, tvAdviserIntro, tvAdviserName);
        }
        // Names the missing view by its resource name so the failure can be traced back to the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
