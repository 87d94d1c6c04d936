/*
 * Binds the entrance item: a ConstraintLayout holding a refresh button, a placeholder image, a
 * banner indicator and a ViewPager2. Both inflate overloads pass the new root to bind. bind looks
 * up the four children in field order and stops at the first one that is missing. On success the
 * binding holds all four as final fields, alongside the root returned by getRoot.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.nationwidehome.view.NationBannerIndicatorView;

public final class CourseItemNationwideClassHomeEntranceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRefresh;

    @NonNull
    public final ImageView imgEntrancePlace;

    @NonNull
    public final NationBannerIndicatorView indicator;

    @NonNull
    public final ViewPager2 viewPager;

    private CourseItemNationwideClassHomeEntranceBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnRefresh, @NonNull ImageView imgEntrancePlace,
            @NonNull NationBannerIndicatorView indicator, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.imgEntrancePlace = imgEntrancePlace;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseItemNationwideClassHomeEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseItemNationwideClassHomeEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Passing false and attaching in the next
        // step keeps the root from being added to the parent twice.
        View root = inflater.inflate(R.layout.course_item_nationwide_class_home_entrance, parent, false);
        // With attachToParent true the parent must be non-null. The one-argument inflate passes
        // null together with false, so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseItemNationwideClassHomeEntranceBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id still in "id".
        int id;
        missingId: {
            id = R.id.btnRefresh;
            Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.img_entrance_place;
            ImageView imgEntrancePlace = ViewBindings.findChildViewById(rootView, id);
            if (imgEntrancePlace == null) {
                break missingId;
            }

            id = R.id.indicator;
            NationBannerIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // viewPager is looked up last, so a layout missing both the indicator and viewPager
            // reports only the indicator.
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // All four lookups succeeded. The cast still requires the inflated root itself to be a
            // ConstraintLayout.
            return new CourseItemNationwideClassHomeEntranceBinding((ConstraintLayout) rootView, btnRefresh,
                    imgEntrancePlace, indicator, viewPager);
        }
        // id still holds the id of the failed lookup, such as R.id.img_entrance_place when only
        // that image is absent. getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
