/*
 * Binds the playback activity layout, whose root is a ConstraintLayout, to a typed field for its
 * background image. inflate inflates the layout detached and passes its root to bind, which either
 * returns a binding or throws.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;

public final class LeleActivityPlaybackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClassMainBg;

    private LeleActivityPlaybackBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClassMainBg) {
        this.rootView = rootView;
        this.ivClassMainBg = ivClassMainBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
             // The parent, if given, only provides layout params; addView below does the
             // attaching.
             View root = inflater.inflate(R.layout.lele_activity_playback,parent,false);
        if(attachToParent) {
            parent.addView(root);
            }
        return bind(root);
        }

    @NonNull
    public static LeleActivityPlaybackBinding bind(@NonNull View rootView) {
        int id;
// The single lookup breaks out of this block when iv_class_main_bg is absent, so the exception
// below reports that id.
missingId: {
        id = R.id.iv_class_main_bg;
    ImageView ivClassMainBg = rootView.findViewById(id);
        if (ivClassMainBg == null){
        break missingId;
    }

    // The root cast happens after the lookup, so a missing image is reported before a wrong root
    // type would be.
    return new LeleActivityPlaybackBinding((ConstraintLayout)rootView,ivClassMainBg);
    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
