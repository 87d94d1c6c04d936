/*
 * Binds one page of the class-choosing screen, exposing a CourseSelectItemList, a
 * RecyclerViewAtViewPager2 list and an empty view. inflate creates the page from
 * R.layout.transf_choose_new_class_fragment_layout and hands the root to bind. bind finds the
 * three required children, throws on the first one missing and casts the root to ConstraintLayout
 * only once all three are found.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList;
import com.garrora.xes.app.common.ktx.widget.RecyclerViewAtViewPager2;
import com.garrora.xes.business.transf.R;
import com.garrora.xes.business.transf.widget.TransfChooseClassEmptyView;

public final class TransfChooseNewClassFragmentLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CourseSelectItemList csilSift;

    @NonNull
    public final RecyclerViewAtViewPager2 rvChooseClasses;

    @NonNull
    public final TransfChooseClassEmptyView transferEmptyView;

    private TransfChooseNewClassFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CourseSelectItemList csilSift,
            @NonNull RecyclerViewAtViewPager2 rvChooseClasses,
            @NonNull TransfChooseClassEmptyView transferEmptyView) {
        this.rootView = rootView;
        this.csilSift = csilSift;
        this.rvChooseClasses = rvChooseClasses;
        this.transferEmptyView = transferEmptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransfChooseNewClassFragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent the root's layout attributes are not applied; use the three-argument form
        // with a container to keep them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransfChooseNewClassFragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The container is used only to build matching LayoutParams; attaching happens by hand so
        // that bind receives the inflated root, and parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.transf_choose_new_class_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is csilSift, rvChooseClasses, transferEmptyView. If rvChooseClasses is
     * missing, csilSift is still found, the exception names rvChooseClasses, and transferEmptyView
     * is never looked up.
     */
    @NonNull
    public static TransfChooseNewClassFragmentLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        int id;
        missingId: {
            id = R.id.csilSift;
            CourseSelectItemList csilSift = ViewBindings.findChildViewById(rootView, id);
            if (csilSift == null) {
                break missingId;
            }

            id = R.id.rvChooseClasses;
            RecyclerViewAtViewPager2 rvChooseClasses = ViewBindings.findChildViewById(rootView, id);
            if (rvChooseClasses == null) {
                break missingId;
            }

            id = R.id.transferEmptyView;
            TransfChooseClassEmptyView transferEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (transferEmptyView == null) {
                break missingId;
            }

            return new TransfChooseNewClassFragmentLayoutBinding((ConstraintLayout) rootView,
                    csilSift, rvChooseClasses, transferEmptyView);
        }
        // Reached only through a break, when id holds the ID whose lookup returned null;
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
