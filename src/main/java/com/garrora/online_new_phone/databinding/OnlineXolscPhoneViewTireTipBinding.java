/*
 * Builds the typed view holder for the tire-tip layout: it inflates the layout and finds nine of
 * its child views by id, keeping each in a final field. Calls run inflate, then bind, then the
 * private constructor, so an instance only exists once every view has been found. bind throws
 * NullPointerException naming the first id it could not find, and it checks them in field order.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewTireTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView curTiredouttag;
    @NonNull
    public final TextView pretext;
    @NonNull
    public final FrameLayout rightProgressContainer;
    /**
     * Same object as rootView, exposed publicly as a ConstraintLayout field alongside getRoot().
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LottieAnimationView tagView;
    @NonNull
    public final LinearLayout tireoutProgress;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView toBeUpgrade;
    @NonNull
    public final ConstraintLayout updateTag;

    /**
     * Private, so bind is the only way to get an instance and every field it receives is already
     * non-null.
     */
    private OnlineXolscPhoneViewTireTipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView curTiredouttag, @NonNull TextView pretext,
            @NonNull FrameLayout rightProgressContainer, @NonNull ConstraintLayout root,
            @NonNull LottieAnimationView tagView, @NonNull LinearLayout tireoutProgress,
            @NonNull TextView title, @NonNull ImageView toBeUpgrade,
            @NonNull ConstraintLayout updateTag) {
        this.rootView = rootView;
        this.curTiredouttag = curTiredouttag;
        this.pretext = pretext;
        this.rightProgressContainer = rightProgressContainer;
        this.root = root;
        this.tagView = tagView;
        this.tireoutProgress = tireoutProgress;
        this.title = title;
        this.toBeUpgrade = toBeUpgrade;
        this.updateTag = updateTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact view passed to bind, i.e. the layout's top element.
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewTireTipBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root element's layout_* attributes have no parent to build
        // LayoutParams from, so the returned view carries none until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneViewTireTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view below itself, so parent is used here only
        // for LayoutParams; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_tire_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Child lookups happen in bind, so a layout missing an id fails here rather than at
        // inflation.
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewTireTipBinding bind(@NonNull View rootView) {
        // Looks up each required view; leaves the block with the id of the first one not found.
        int id;
        missingId: {
            id = R.id.cur_tiredouttag;
            ImageView curTiredouttag = rootView.findViewById(id);
            if (curTiredouttag == null) {
                break missingId;
            }

            id = R.id.pretext;
            TextView pretext = rootView.findViewById(id);
            if (pretext == null) {
                break missingId;
            }

            id = R.id.right_progress_container;
            FrameLayout rightProgressContainer = rootView.findViewById(id);
            if (rightProgressContainer == null) {
                break missingId;
            }

            // The root is not looked up by id but cast; a rootView that is not a ConstraintLayout
            // throws ClassCastException here instead of the missing-view exception.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tag_view;
            LottieAnimationView tagView = rootView.findViewById(id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.tireout_progress;
            LinearLayout tireoutProgress = rootView.findViewById(id);
            if (tireoutProgress == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.to_be_upgrade;
            ImageView toBeUpgrade = rootView.findViewById(id);
            if (toBeUpgrade == null) {
                break missingId;
            }

            id = R.id.update_tag;
            ConstraintLayout updateTag = rootView.findViewById(id);
            if (updateTag == null) {
                break missingId;
            }

            // rootView is passed twice, filling both the private rootView and the public root
            // field.
            return new OnlineXolscPhoneViewTireTipBinding((ConstraintLayout) rootView,
                    curTiredouttag, pretext, rightProgressContainer, root, tagView, tireoutProgress,
                    title, toBeUpgrade, updateTag);
        }
        // Reached only by a break, with id still holding the last id tried; getResourceName turns
        // that int into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
