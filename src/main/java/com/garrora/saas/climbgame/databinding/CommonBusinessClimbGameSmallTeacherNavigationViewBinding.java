/*
 * Binds the common_business_climb_game_small_teacher_navigation_view layout, exposing its root
 * ConstraintLayout, two image views and a title text view as typed final fields. Callers inflate
 * through either inflate method, both of which call bind, or pass an existing view to bind. bind
 * throws, naming the missing id, if any child is absent.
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

public final class CommonBusinessClimbGameSmallTeacherNavigationViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout consRoot;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgRefresh;

    @NonNull
    public final TextView tvNavigationTitle;

    private CommonBusinessClimbGameSmallTeacherNavigationViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consRoot, @NonNull ImageView imgBack, @NonNull ImageView imgRefresh,
            @NonNull TextView tvNavigationTitle) {
        this.rootView = rootView;
        this.consRoot = consRoot;
        this.imgBack = imgBack;
        this.imgRefresh = imgRefresh;
        this.tvNavigationTitle = tvNavigationTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonBusinessClimbGameSmallTeacherNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonBusinessClimbGameSmallTeacherNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so the layout root is returned for bind. If
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.common_business_climb_game_small_teacher_navigation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonBusinessClimbGameSmallTeacherNavigationViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself becomes consRoot, so this cast runs before any lookup. A root that
            // is not a ConstraintLayout throws ClassCastException here rather than the missing-id
            // error.
            ConstraintLayout consRoot = (ConstraintLayout) rootView;

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgRefresh;
            ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
            if (imgRefresh == null) {
                break missingId;
            }

            id = R.id.tvNavigationTitle;
            TextView tvNavigationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNavigationTitle == null) {
                break missingId;
            }

            // rootView and consRoot are the same object, so getRoot() and consRoot return one
            // view.
            return new CommonBusinessClimbGameSmallTeacherNavigationViewBinding((ConstraintLayout) rootView, consRoot,
                    imgBack, imgRefresh, tvNavigationTitle);
        }
        // Only one of the three lookups can have failed first. id names that one, for example
        // id/imgRefresh when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
