/*
 * Binds the course_fragment_dialog_grade layout: a ConstraintLayout root with fourteen required
 * children. These include an EmptyView, a ConstraintLayout Group, a RecyclerView, text and image
 * views, and two plain Views. Both inflate overloads produce the tree and pass it to bind. bind
 * resolves every child in declaration order and builds the instance only when all are present;
 * otherwise it throws for the first one missing. Callers then use getRoot and the public final
 * fields, and this class never modifies those views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.course.R;

public final class CourseFragmentDialogGradeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same field name as in the city dialog binding, but resolved only within this layout's own
     * tree.
     */
    @NonNull
    public final View divHomeDialogCityB;

    @NonNull
    public final View divHomeDialogCityT;

    /**
     * The common widget package's EmptyView. If the view with this id has another class, the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EmptyView emptyGradeDialog;

    /**
     * A ConstraintLayout Group: changing its visibility applies to the views it references. Here
     * it is looked up and held like any other child.
     */
    @NonNull
    public final Group groupCitySign;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivHomeDialogGradeLocation;

    @NonNull
    public final ImageView ivHomeDialogGradeLocationRight;

    @NonNull
    public final LinearLayout layoutHomeDialogGradeLocation;

    @NonNull
    public final RecyclerView rvHomeDialogGrade;

    /**
     * Typed as AppCompatTextView, while the other text fields use TextView, so the view with this
     * id must be an AppCompatTextView or a subclass.
     */
    @NonNull
    public final AppCompatTextView tvDefaultCitySign;

    @NonNull
    public final TextView tvHomeDialogCity;

    @NonNull
    public final TextView tvHomeDialogGradeLocation;

    @NonNull
    public final TextView tvSelectGradeHint;

    /**
     * Plain View field, so any view class with this id is accepted.
     */
    @NonNull
    public final View vDefaultCitySignClick;

    /**
     * Private and called only from bind once all fourteen lookups have succeeded. This guarantees
     * every annotated field is non-null.
     */
    private CourseFragmentDialogGradeBinding(@NonNull ConstraintLayout rootView, @NonNull View divHomeDialogCityB,
                                             @NonNull View divHomeDialogCityT, @NonNull EmptyView emptyGradeDialog,
                                             @NonNull Group groupCitySign, @NonNull ImageView ivClose,
                                             @NonNull ImageView ivHomeDialogGradeLocation,
                                             @NonNull ImageView ivHomeDialogGradeLocationRight,
                                             @NonNull LinearLayout layoutHomeDialogGradeLocation,
                                             @NonNull RecyclerView rvHomeDialogGrade,
                                             @NonNull AppCompatTextView tvDefaultCitySign,
                                             @NonNull TextView tvHomeDialogCity,
                                             @NonNull TextView tvHomeDialogGradeLocation,
                                             @NonNull TextView tvSelectGradeHint,
                                             @NonNull View vDefaultCitySignClick) {
        this.rootView = rootView;
        this.divHomeDialogCityB = divHomeDialogCityB;
        this.divHomeDialogCityT = divHomeDialogCityT;
        this.emptyGradeDialog = emptyGradeDialog;
        this.groupCitySign = groupCitySign;
        this.ivClose = ivClose;
        this.ivHomeDialogGradeLocation = ivHomeDialogGradeLocation;
        this.ivHomeDialogGradeLocationRight = ivHomeDialogGradeLocationRight;
        this.layoutHomeDialogGradeLocation = layoutHomeDialogGradeLocation;
        this.rvHomeDialogGrade = rvHomeDialogGrade;
        this.tvDefaultCitySign = tvDefaultCitySign;
        this.tvHomeDialogCity = tvHomeDialogCity;
        this.tvHomeDialogGradeLocation = tvHomeDialogGradeLocation;
        this.tvSelectGradeHint = tvSelectGradeHint;
        this.vDefaultCitySignClick = vDefaultCitySignClick;
    }

    /**
     * Returns the root passed to bind. It is the only view that needs adding to a hierarchy when
     * inflate did not attach.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attach, so the root's layout params are not derived from any
     * parent.
     */
    @NonNull
    public static CourseFragmentDialogGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and addView does the attaching instead. If
     * attachToParent is true, parent must be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static CourseFragmentDialogGradeBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.course_fragment_dialog_grade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root view, for example one already shown. It only reads children, searching the
     * root's descendants, and never alters them.
     */
    @NonNull
    public static CourseFragmentDialogGradeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this block, leaving id set to that view's id for the error
        // path. Later lookups are skipped.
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

            id = R.id.emptyGradeDialog;
            EmptyView emptyGradeDialog = ViewBindings.findChildViewById(rootView, id);
            if (emptyGradeDialog == null) {
                break missingId;
            }

            id = R.id.groupCitySign;
            Group groupCitySign = ViewBindings.findChildViewById(rootView, id);
            if (groupCitySign == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivHomeDialogGradeLocation;
            ImageView ivHomeDialogGradeLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeDialogGradeLocation == null) {
                break missingId;
            }

            id = R.id.ivHomeDialogGradeLocationRight;
            ImageView ivHomeDialogGradeLocationRight = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeDialogGradeLocationRight == null) {
                break missingId;
            }

            id = R.id.layoutHomeDialogGradeLocation;
            LinearLayout layoutHomeDialogGradeLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutHomeDialogGradeLocation == null) {
                break missingId;
            }

            id = R.id.rvHomeDialogGrade;
            RecyclerView rvHomeDialogGrade = ViewBindings.findChildViewById(rootView, id);
            if (rvHomeDialogGrade == null) {
                break missingId;
            }

            id = R.id.tvDefaultCitySign;
            AppCompatTextView tvDefaultCitySign = ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultCitySign == null) {
                break missingId;
            }

            id = R.id.tvHomeDialogCity;
            TextView tvHomeDialogCity = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeDialogCity == null) {
                break missingId;
            }

            id = R.id.tvHomeDialogGradeLocation;
            TextView tvHomeDialogGradeLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeDialogGradeLocation == null) {
                break missingId;
            }

            // The layout id is tv_select_grade_hint, not the field name, and that is what an error
            // message would show.
            id = R.id.tv_select_grade_hint;
            TextView tvSelectGradeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectGradeHint == null) {
                break missingId;
            }

            id = R.id.vDefaultCitySignClick;
            View vDefaultCitySignClick = ViewBindings.findChildViewById(rootView, id);
            if (vDefaultCitySignClick == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout. Any other root type throws ClassCastException
            // even though all children were found.
            return new CourseFragmentDialogGradeBinding((ConstraintLayout) rootView, divHomeDialogCityB,
                    divHomeDialogCityT, emptyGradeDialog, groupCitySign, ivClose, ivHomeDialogGradeLocation,
                    ivHomeDialogGradeLocationRight, layoutHomeDialogGradeLocation, rvHomeDialogGrade, tvDefaultCitySign,
                    tvHomeDialogCity, tvHomeDialogGradeLocation, tvSelectGradeHint, vDefaultCitySignClick);
        }
        // Example: if every view up to tvHomeDialogGradeLocation exists but the hint text view
        // does not, id holds R.id.tv_select_grade_hint. The message ends with
        // package:id/tv_select_grade_hint. vDefaultCitySignClick is never looked up in that case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
