/*
 * Ties the item_exchange_class layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up eight child views by id and keeps them in final
 * fields for callers to fill. The root is exposed twice, as getRoot() and as consBodyView. Lookups
 * run in a fixed order, and the first id that cannot be found ends the walk with an exception
 * naming it, so a returned binding holds every view.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.DisciplineLabelView;

public final class ItemExchangeClassBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout consBodyView;

    @NonNull
    public final ImageView coureseTimeIcon;

    @NonNull
    public final TextView courseDateTime;

    @NonNull
    public final TextView coursePrice;

    @NonNull
    public final DisciplineLabelView courseSubjectLabel;

    @NonNull
    public final TextView  courseTitle;

    /**
     * Both guidelines are looked up like any other child, so the layout must give each of them its
     * id or bind fails.
     */
    @NonNull
    public final Guideline  leftGuideline;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final RecyclerView teacherRecycleview;

    private ItemExchangeClassBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consBodyView, @NonNull ImageView coureseTimeIcon, @NonNull TextView courseDateTime,
                                     @NonNull TextView coursePrice, @NonNull DisciplineLabelView courseSubjectLabel, @NonNull TextView courseTitle, @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline, @NonNull RecyclerView teacherRecycleview) {
        this.rootView = rootView;
        this.consBodyView = consBodyView;
        this.coureseTimeIcon = coureseTimeIcon;
        this.courseDateTime = courseDateTime;
        this.coursePrice = coursePrice;
        this.courseSubjectLabel = courseSubjectLabel;
        this.courseTitle = courseTitle;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.teacherRecycleview = teacherRecycleview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExchangeClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExchangeClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params suited to it.
        // attachToRoot stays false so the call returns the layout's own root rather than the
        // parent, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_exchange_class, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExchangeClassBinding bind(@NonNull View rootView) {

        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException instead of the missing-view message.
        ConstraintLayout consBodyView = (ConstraintLayout) rootView;

        // id always holds the id being tried. When a lookup returns null, control falls out of the
        // nested checks with id still set, and the message below names that view. For example, if
        // course_price is missing, the icon and date lookups pass and id is left at
        // R.id.course_price.
        int id = R.id.courese_time_icon;
        // findChildViewById searches rootView's children and returns null when none matches. The
        // result is cast to the declared type.
        ImageView coureseTimeIcon = ViewBindings.findChildViewById(rootView, id);
        if (coureseTimeIcon != null) {

            id = R.id.course_date_time;
            TextView courseDateTime = ViewBindings.findChildViewById(rootView, id);
            if (courseDateTime != null) {

                id = R.id.course_price;
                TextView coursePrice = ViewBindings.findChildViewById(rootView, id);
                if (coursePrice != null) {

                    id = R.id.course_subject_label;
                    DisciplineLabelView courseSubjectLabel = ViewBindings.findChildViewById(rootView, id);// DisciplineLabelView
                    if (courseSubjectLabel != null) {

                        id = R.id.course_title;
                        TextView courseTitle = ViewBindings.findChildViewById(rootView, id);// 课程名
                        if (courseTitle != null) {

                            id = R.id.leftGuideline;
                            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
                            if (leftGuideline != null) {

                                id = R.id.rightGuideline;
                                Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);// 右边线
                                if (rightGuideline != null) {

                                    id = R.id.teacherRecycleview;
                                    RecyclerView teacherRecycleview = ViewBindings.findChildViewById(rootView, id);// 老师
                                    if (teacherRecycleview != null) {

                                        return new ItemExchangeClassBinding(consBodyView, consBodyView, coureseTimeIcon, courseDateTime, coursePrice, courseSubjectLabel, courseTitle,
                                                leftGuideline, rightGuideline, teacherRecycleview);
                                    }}}}}}}
        }
        // getResourceName turns the id left from the failed step into its full package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
