/*
 * Binds the live-class activity layout, a FrameLayout root with one required background image, to
 * typed fields. inflate inflates the layout without attaching it and hands the root to bind, which
 * returns an instance only when the image is found.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;

public final class LeleActivityLiveClassBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same view as rootView; both come from casting the root in bind.
     */
    @NonNull
    public final FrameLayout classRootView;

    @NonNull
    public final ImageView ivClassMainBg;

    private LeleActivityLiveClassBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout classRootView, @NonNull ImageView ivClassMainBg) {
        this.rootView = rootView;
        this.classRootView = classRootView;
        this.ivClassMainBg = ivClassMainBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleActivityLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleActivityLiveClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
             // Detached inflation; the root is attached only through addView, and only when
             // attachToParent is true.
             View root = inflater.inflate(R.layout.lele_activity_live_class,parent,false);
        if(attachToParent) {
            parent.addView(root);
            }
        return bind(root);
        }

    @NonNull
    public static LeleActivityLiveClassBinding bind(@NonNull View rootView) {
        FrameLayout classRootView = (FrameLayout) rootView;

        int id;
// A null lookup breaks out before the constructor runs, so a returned binding always has a
// non-null ivClassMainBg. Otherwise the exception names the iv_class_main_bg resource.
missingId: {
        id = R.id.iv_class_main_bg;
    ImageView ivClassMainBg = rootView.findViewById(id);
        if (ivClassMainBg == null){
        break missingId;
    }

    return new LeleActivityLiveClassBinding((FrameLayout)rootView,classRootView,ivClassMainBg);
    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
