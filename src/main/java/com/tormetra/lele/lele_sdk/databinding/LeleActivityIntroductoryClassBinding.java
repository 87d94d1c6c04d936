/*
 * Binds the introductory-class activity layout, whose root is a FrameLayout, to typed fields for
 * its containers and background image. inflate inflates the layout detached and passes the root to
 * bind, which must succeed before any field can be used. bind checks five children in order and
 * throws on the first one that is absent. The root itself is exposed twice: as the private root
 * returned by getRoot and as classRootView.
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

public final class LeleActivityIntroductoryClassBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; bind assigns both from the one root view.
     */
    @NonNull
    public final FrameLayout classRootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final FrameLayout coursewareContainer;

    @NonNull
    public final FrameLayout downloadContainer;

    @NonNull
    public final ImageView ivClassMainBg;

    @NonNull
    public final FrameLayout systemContainer;

    private LeleActivityIntroductoryClassBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout classRootView, @NonNull FrameLayout contentContainer,
            @NonNull FrameLayout coursewareContainer, @NonNull FrameLayout downloadContainer,
            @NonNull ImageView ivClassMainBg, @NonNull FrameLayout systemContainer) {
        this.rootView = rootView;
        this.classRootView = classRootView;
        this.contentContainer = contentContainer;
        this.coursewareContainer = coursewareContainer;
        this.downloadContainer = downloadContainer;
        this.ivClassMainBg = ivClassMainBg;
        this.systemContainer = systemContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleActivityIntroductoryClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleActivityIntroductoryClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
             // The parent only supplies layout params here; the root joins the parent only through
             // addView below.
             View root = inflater.inflate(R.layout.lele_activity_introductory_class,parent,false);
        if(attachToParent) {
            parent.addView(root);
            }
        return bind(root);
        }

    @NonNull
    public static LeleActivityIntroductoryClassBinding bind(@NonNull View rootView) {
        // This cast comes before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before any missing-child check.
        FrameLayout classRootView = (FrameLayout) rootView;

        int id;
// Any lookup that returns null jumps out of this block past the return, and id still names that
// child. So with no courseware_container the message ends in id/courseware_container, and the
// later children are never looked up.
missingId: {
        id = R.id.content_container;
    FrameLayout contentContainer = rootView.findViewById(id);
        if (contentContainer == null){
        break missingId;
    }

    id = R.id.courseware_container;
    FrameLayout coursewareContainer = rootView.findViewById(id);
        if (coursewareContainer == null){
        break missingId;
    }

    id = R.id.download_container;
    FrameLayout downloadContainer = rootView.findViewById(id);
        if (downloadContainer == null){
        break missingId;
    }

    id = R.id.iv_class_main_bg;
    ImageView ivClassMainBg = rootView.findViewById(id);
        if (ivClassMainBg == null){
        break missingId;
    }

    id = R.id.system_container;
    FrameLayout systemContainer = rootView.findViewById(id);
        if (systemContainer == null){
        break missingId;
    }

    return new LeleActivityIntroductoryClassBinding((FrameLayout)rootView,classRootView,contentContainer,coursewareContainer,
            downloadContainer,ivClassMainBg,systemContainer);
    }
        // getResourceName turns the integer id into its full resource name, so the message names
        // the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
