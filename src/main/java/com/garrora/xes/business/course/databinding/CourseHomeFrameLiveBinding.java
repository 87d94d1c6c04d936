/*
 * Binds the course_home_frame_live layout, whose root is a GeneralRoundFrameLayout holding one
 * cover image view. The inflate overloads inflate the layout and pass its root to bind, which
 * requires the cover image to exist under that root and throws a NullPointerException naming its
 * id when it is missing.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.roundlayout.GeneralRoundFrameLayout;
import com.garrora.xes.business.course.R;

public final class CourseHomeFrameLiveBinding implements ViewBinding {
    @NonNull
    private final GeneralRoundFrameLayout rootView;

    @NonNull
    public final ImageView ivHomeBannerLiveCover;

    private CourseHomeFrameLiveBinding(@NonNull GeneralRoundFrameLayout rootView,
            @NonNull ImageView ivHomeBannerLiveCover) {
        this.rootView = rootView;
        this.ivHomeBannerLiveCover = ivHomeBannerLiveCover;
    }

    @Override
    @NonNull
    public GeneralRoundFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseHomeFrameLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseHomeFrameLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; the root is attached below only when
        // attachToParent asks for it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.course_home_frame_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseHomeFrameLiveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The cover image is found among the root's descendants; a root without it leaves this
            // block through the break.
            id = R.id.ivHomeBannerLiveCover;
            ImageView ivHomeBannerLiveCover = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeBannerLiveCover == null) {
                break missingId;
            }

            // A root of any type other than GeneralRoundFrameLayout fails this cast with
            // ClassCastException.
            return new CourseHomeFrameLiveBinding((GeneralRoundFrameLayout) rootView, ivHomeBannerLiveCover);
        }
        // Only R.id.ivHomeBannerLiveCover can be held in id at this point, so the message always
        // names the cover image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
