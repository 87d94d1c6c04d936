/*
 * Binds the course_fragment_dialog_city layout: a ConstraintLayout root with thirteen required
 * children (two plain Views, three ImageViews, a LinearLayout, two RecyclerViews and five
 * TextViews). Either inflate overload creates the view tree and passes it to bind. bind resolves
 * the children in the order they are declared and either returns a fully populated instance or
 * throws. After that, callers only read the public final fields and getRoot. Nothing in this class
 * changes the views it holds.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseFragmentDialogCityBinding implements ViewBinding {
    /**
     * Top of the tree handed to bind. If inflate was called without attaching, this is what must
     * be added to a hierarchy.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so any view class carrying this id is accepted without a cast failure.
     */
    @NonNull
    public final View divHomeDialogCityB;

    @NonNull
    public final View divHomeDialogCityT;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivHomeDialogCityLocation;

    @NonNull
    public final ImageView ivHomeDialogCityRefresh;

    @NonNull
    public final LinearLayout layoutHomeDialogCity;

    /**
     * Two separate lists held side by side. Nothing here sets an adapter or layout manager on
     * either one.
     */
    @NonNull
    public final RecyclerView rvHomeDialogCityLeft;

    @NonNull
    public final RecyclerView rvHomeDialogCityRight;

    /**
     * The field is named tvChooseCityTips, but the layout id is tv_choose_city_tips. Error
     * messages from bind use the id's name.
     */
    @NonNull
    public final TextView tvChooseCityTips;

    @NonNull
    public final TextView tvHomeDialogCity;

    @NonNull
    public final TextView tvHomeDialogCityLabel;

    @NonNull
    public final TextView tvHomeDialogCityLocation;

    @NonNull
    public final TextView tvHomeDialogCityRefresh;

    /**
     * Private, and called only from bind after every lookup has succeeded. That is why each field
     * can carry its non-null annotation.
     */
    private CourseFragmentDialogCityBinding(@NonNull ConstraintLayout rootView, @NonNull View divHomeDialogCityB,
                                            @NonNull View divHomeDialogCityT, @NonNull ImageView ivClose,
                                            @NonNull ImageView ivHomeDialogCityLocation,
                                            @NonNull ImageView ivHomeDialogCityRefresh,
                                            @NonNull LinearLayout layoutHomeDialogCity,
                                            @NonNull RecyclerView rvHomeDialogCityLeft,
                                            @NonNull RecyclerView rvHomeDialogCityRight,
                                            @NonNull TextView tvChooseCityTips, @NonNull TextView tvHomeDialogCity,
                                            @NonNull TextView tvHomeDialogCityLabel,
                                            @NonNull TextView tvHomeDialogCityLocation,
                                            @NonNull TextView tvHomeDialogCityRefresh) {
        this.rootView = rootView;
        this.divHomeDialogCityB = divHomeDialogCityB;
        this.divHomeDialogCityT = divHomeDialogCityT;
        this.ivClose = ivClose;
        this.ivHomeDialogCityLocation = ivHomeDialogCityLocation;
        this.ivHomeDialogCityRefresh = ivHomeDialogCityRefresh;
        this.layoutHomeDialogCity = layoutHomeDialogCity;
        this.rvHomeDialogCityLeft = rvHomeDialogCityLeft;
        this.rvHomeDialogCityRight = rvHomeDialogCityRight;
        this.tvChooseCityTips = tvChooseCityTips;
        this.tvHomeDialogCity = tvHomeDialogCity;
        this.tvHomeDialogCityLabel = tvHomeDialogCityLabel;
        this.tvHomeDialogCityLocation = tvHomeDialogCityLocation;
        this.tvHomeDialogCityRefresh = tvHomeDialogCityRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no parent to build the root's layout params from,
     * and nothing is attached.
     */
    @NonNull
    public static CourseFragmentDialogCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach, so parent only shapes the root's layout params. When
     * attachToParent is true, parent must be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static CourseFragmentDialogCityBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.course_fragment_dialog_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root view, including one already in a hierarchy. It only reads the tree and
     * never changes it.
     */
    @NonNull
    public static CourseFragmentDialogCityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup breaks out of this block to the shared error path below. Reaching
        // the return means all thirteen views were found.
        missingId:
        {
            id = R.id.divHomeDialogCityB;
            View divHomeDialogCityB = ViewBindings.findChildViewById(rootView, id);
            if (divHomeDialogCityB == null) {
                break missingId;
            }

            id = R.id.divHomeDialogCityT;
            View divHomeDialogCityT = ViewBindings.findChildViewById(rootView, id);
            if (divHomeDialogCityT == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivHomeDialogCityLocation;
            ImageView ivHomeDialogCityLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeDialogCityLocation == null) {
                break missingId;
            }

            id = R.id.ivHomeDialogCityRefresh;
            ImageView ivHomeDialogCityRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeDialogCityRefresh == null) {
                break missingId;
            }

            id = R.id.layoutHomeDialogCity;
            LinearLayout layoutHomeDialogCity = ViewBindings.findChildViewById(rootView, id);
            if (layoutHomeDialogCity == null) {
                break missingId;
            }

            id = R.id.rvHomeDialogCityLeft;
            RecyclerView rvHomeDialogCityLeft = ViewBindings.findChildViewById(rootView, id);
            if (rvHomeDialogCityLeft == null) {
                break missingId;
            }

            id = R.id.rvHomeDialogCityRight;
            RecyclerView rvHomeDialogCityRight = ViewBindings.findChildViewById(rootView, id);
            if (rvHomeDialogCityRight == null) {
                break missingId;
            }

            // The lookup uses the snake_case layout id, unlike the field name it fills.
            id = R.id.tv_choose_city_tips;
            TextView tvChooseCityTips = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseCityTips == null) {
                break missingId;
            }

            id = R.id.tvHomeDialogCity;
            TextView tvHomeDialogCity = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeDialogCity == null) {
                break missingId;
            }

            id = R.id.tvHomeDialogCityLabel;
            TextView tvHomeDialogCityLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeDialogCityLabel == null) {
                break missingId;
            }

            id = R.id.tvHomeDialogCityLocation;
            TextView tvHomeDialogCityLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeDialogCityLocation == null) {
                break missingId;
            }

            id = R.id.tvHomeDialogCityRefresh;
            TextView tvHomeDialogCityRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeDialogCityRefresh == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new CourseFragmentDialogCityBinding((ConstraintLayout) rootView, divHomeDialogCityB,
                    divHomeDialogCityT, ivClose, ivHomeDialogCityLocation, ivHomeDialogCityRefresh,
                    layoutHomeDialogCity, rvHomeDialogCityLeft, rvHomeDialogCityRight, tvChooseCityTips,
                    tvHomeDialogCity, tvHomeDialogCityLabel, tvHomeDialogCityLocation, tvHomeDialogCityRefresh);
        }
        // Example: if every view up to rvHomeDialogCityRight is found but the tips text view is
        // missing, id holds R.id.tv_choose_city_tips. The message then ends with
        // package:id/tv_choose_city_tips. Only the first missing view is reported, even if later
        // ones are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
