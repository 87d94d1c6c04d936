/*
 * Binds the views of the item_purchase_list layout to typed fields, so callers reach the course
 * date, time, title, teacher and price views without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind checks each required child in turn and creates
 * an instance only when every one is found; otherwise it throws, naming the first missing id. All
 * fields are final and set once, so an instance always refers to one view tree.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtCourseTitlTextView;

/**
 * Holds one reference per required view; rootView and rootLayout point at the same RelativeLayout
 * object.
 */
public final class ItemPurchaseListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView classDateText;

    @NonNull
    public final TextView classTimeText;

    @NonNull
    public final PtCourseTitlTextView courseName;

    @NonNull
    public final TextView havePurchased;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView teacherAvator;

    @NonNull
    public final TextView teacherDuty;

    @NonNull
    public final TextView teacherName;

    @NonNull
    public final TextView textNewPrice;

    @NonNull
    public final TextView textOldPrice;

    @NonNull
    public final TextView tvLimitPriceTag;

    /**
     * Private, so instances come only from bind, which has already confirmed that every argument
     * is non-null.
     */
    private ItemPurchaseListBinding(@NonNull RelativeLayout rootView, @NonNull TextView classDateText,
            @NonNull TextView classTimeText, @NonNull PtCourseTitlTextView courseName,
            @NonNull TextView havePurchased, @NonNull RelativeLayout rootLayout,
            @NonNull ImageView teacherAvator, @NonNull TextView teacherDuty, @NonNull TextView teacherName,
            @NonNull TextView textNewPrice, @NonNull TextView textOldPrice,
            @NonNull TextView tvLimitPriceTag) {
        this.rootView = rootView;
        this.classDateText = classDateText;
        this.classTimeText = classTimeText;
        this.courseName = courseName;
        this.havePurchased = havePurchased;
        this.rootLayout = rootLayout;
        this.teacherAvator = teacherAvator;
        this.teacherDuty = teacherDuty;
        this.teacherName = teacherName;
        this.textNewPrice = textNewPrice;
        this.textOldPrice = textOldPrice;
        this.tvLimitPriceTag = tvLimitPriceTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout_ attributes get no container to build
        // layout params from, and the view is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes produce matching layout
        // params. attachToRoot is false so that the addView below is the single place the view is
        // attached. When attachToParent is true, parent must be non-null, since addView is called
        // on it.
        View root = inflater.inflate(R.layout.item_purchase_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPurchaseListBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before the lookup, so a break leaves id naming the view
        // that was not found. Lookups run in declaration order and stop at the first gap, so only
        // one missing view is reported even if several are absent. Example: if class_date_text is
        // found but class_time_text is not, id holds R.id.class_time_text at the break and the
        // later lookups never run.
        missingId: {
            id = R.id.class_date_text;
            TextView classDateText = ViewBindings.findChildViewById(rootView, id);
            if (classDateText == null) {
                break missingId;
            }

            id = R.id.class_time_text;
            TextView classTimeText = ViewBindings.findChildViewById(rootView, id);
            if (classTimeText == null) {
                break missingId;
            }

            id = R.id.course_name;
            PtCourseTitlTextView courseName = ViewBindings.findChildViewById(rootView, id);
            if (courseName == null) {
                break missingId;
            }

            id = R.id.have_purchased;
            TextView havePurchased = ViewBindings.findChildViewById(rootView, id);
            if (havePurchased == null) {
                break missingId;
            }

            // rootLayout is the root view itself, taken by a cast rather than a lookup, so it can
            // never trigger the missing-id path; a root that is not a RelativeLayout throws
            // ClassCastException here.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.teacher_avator;
            ImageView teacherAvator = ViewBindings.findChildViewById(rootView, id);
            if (teacherAvator == null) {
                break missingId;
            }

            id = R.id.teacher_duty;
            TextView teacherDuty = ViewBindings.findChildViewById(rootView, id);
            if (teacherDuty == null) {
                break missingId;
            }

            id = R.id.teacher_name;
            TextView teacherName = ViewBindings.findChildViewById(rootView, id);
            if (teacherName == null) {
                break missingId;
            }

            id = R.id.text_new_price;
            TextView textNewPrice = ViewBindings.findChildViewById(rootView, id);
            if (textNewPrice == null) {
                break missingId;
            }

            id = R.id.text_old_price;
            TextView textOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (textOldPrice == null) {
                break missingId;
            }

            id = R.id.tvLimitPriceTag;
            TextView tvLimitPriceTag = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitPriceTag == null) {
                break missingId;
            }

            return new ItemPurchaseListBinding((RelativeLayout) rootView, classDateText,
                    classTimeText, courseName, havePurchased, rootLayout, teacherAvator, teacherDuty,
                    teacherName, textNewPrice, textOldPrice, tvLimitPriceTag);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, so the exception message reads as a name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
