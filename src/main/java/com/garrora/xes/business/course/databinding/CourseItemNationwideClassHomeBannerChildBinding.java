/*
 * Binds the banner child card, whose root is a CardView holding a single image view. The
 * one-argument inflate calls the three-argument form with no parent and no attach. Both paths end
 * in bind, which returns a binding only when img_icon is found under the root.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemNationwideClassHomeBannerChildBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView imgIcon;

    private CourseItemNationwideClassHomeBannerChildBinding(@NonNull CardView rootView,
            @NonNull AppCompatImageView imgIcon) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseItemNationwideClassHomeBannerChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseItemNationwideClassHomeBannerChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the parent-derived layout
        // params while leaving the attach choice to the caller. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.course_item_nationwide_class_home_banner_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseItemNationwideClassHomeBannerChildBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id still in "id".
        int id;
        missingId: {
            id = R.id.img_icon;
            AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            // The root must be the CardView itself; any other root type fails this cast.
            return new CourseItemNationwideClassHomeBannerChildBinding((CardView) rootView, imgIcon);
        }
        // Reached only when img_icon is absent. getResourceName turns the int id into its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
