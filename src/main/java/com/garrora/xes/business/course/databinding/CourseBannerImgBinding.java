/*
 * Binds the course_banner_img layout: a ConstraintLayout root holding one RoundImageView found by
 * id. inflate builds the tree and passes it to bind, which resolves the image and fails at once if
 * it is missing.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.RoundImageView;
import com.garrora.xes.business.course.R;

/**
 * CourseBannerImgBinding.java
 *
 * @description: banner item
 */
public final class CourseBannerImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView bannerImage;

    private CourseBannerImgBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseBannerImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseBannerImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the new root instead of the parent,
        // while a given parent still supplies layout params. Attachment is done by hand below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.course_banner_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseBannerImgBinding bind(@NonNull View rootView) {
        int id;
        // In this labeled block, a failed lookup breaks out to the error path below, and id still
        // holds the id that was not found.
        missingId: {
            id = R.id.banner_image;
            RoundImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            return new CourseBannerImgBinding((ConstraintLayout) rootView, bannerImage);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
