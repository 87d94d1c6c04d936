/*
 * Binds the item_registration layout, a RelativeLayout holding course title, time, address,
 * teacher, status and control views, to typed fields. inflate produces the tree and passes it to
 * bind, which looks up sixteen required children in a fixed order and builds the binding only when
 * all are present. If any lookup returns null, bind throws a NullPointerException carrying that
 * view's resource name. crossRootView is not looked up; it is the root itself. Fields are final,
 * so a binding stays tied to the tree it was built from.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;

/**
 * One public final field per required view; rootView stays private and is exposed through getRoot,
 * which returns the same object as crossRootView.
 */
public final class ItemRegistrationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout crossRootView;

    @NonNull
    public final TextView crossStartTime;

    @NonNull
    public final TextView deleteCourse;

    @NonNull
    public final ImageView dragImg;

    @NonNull
    public final LinearLayout teacherLayout;

    @NonNull
    public final View viewLine;

    @NonNull
    public final LinearLayout viewTimeLayout;

    @NonNull
    public final ImageView xesItemText;

    @NonNull
    public final TextView xesLeftNumberChild;

    @NonNull
    public final TextView xesMajorTeacher;

    @NonNull
    public final TextView xesPreNumb;

    @NonNull
    public final TextView xesRegistrationAddress;

    @NonNull
    public final TextView xesRegistrationTime;

    @NonNull
    public final LabelTextView xesRegistrationTitle;

    @NonNull
    public final ImageView xesReportStatus;

    @NonNull
    public final TextView xesTutorTeacher;

    /**
     * Only bind calls this, after every view has been found, so none of the references can be
     * null.
     */
    private ItemRegistrationBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull RelativeLayout crossRootView,
            @NonNull TextView crossStartTime, @NonNull TextView deleteCourse,
            @NonNull ImageView dragImg, @NonNull LinearLayout teacherLayout,
            @NonNull View viewLine, @NonNull LinearLayout viewTimeLayout,
            @NonNull ImageView xesItemText, @NonNull TextView xesLeftNumberChild,
            @NonNull TextView xesMajorTeacher, @NonNull TextView xesPreNumb,
            @NonNull TextView xesRegistrationAddress, @NonNull TextView xesRegistrationTime,
            @NonNull LabelTextView xesRegistrationTitle, @NonNull ImageView xesReportStatus,
            @NonNull TextView xesTutorTeacher) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.crossRootView = crossRootView;
        this.crossStartTime = crossStartTime;
        this.deleteCourse = deleteCourse;
        this.dragImg = dragImg;
        this.teacherLayout = teacherLayout;
        this.viewLine = viewLine;
        this.viewTimeLayout = viewTimeLayout;
        this.xesItemText = xesItemText;
        this.xesLeftNumberChild = xesLeftNumberChild;
        this.xesMajorTeacher = xesMajorTeacher;
        this.xesPreNumb = xesPreNumb;
        this.xesRegistrationAddress = xesRegistrationAddress;
        this.xesRegistrationTime = xesRegistrationTime;
        this.xesRegistrationTitle = xesRegistrationTitle;
        this.xesReportStatus = xesReportStatus;
        this.xesTutorTeacher = xesTutorTeacher;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root's layout_ attributes are not turned into layout params, and the view
        // is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the parent only shapes layout params; the view is added by
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRegistrationBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the id being searched, so on break it identifies the
        // missing view. The order of the steps sets which missing view is reported when several
        // are absent. Example: if both drag_img and view_line are missing, the break happens at
        // drag_img, and the message names only drag_img.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // crossRootView is the root itself, taken by a cast, so it never reaches the
            // missing-id path; a root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout crossRootView = (RelativeLayout) rootView;

            id = R.id.cross_start_time;
            TextView crossStartTime = ViewBindings.findChildViewById(rootView, id);
            if (crossStartTime == null) {
                break missingId;
            }

            id = R.id.delete_course;
            TextView deleteCourse = ViewBindings.findChildViewById(rootView, id);
            if (deleteCourse == null) {
                break missingId;
            }

            id = R.id.drag_img;
            ImageView dragImg = ViewBindings.findChildViewById(rootView, id);
            if (dragImg == null) {
                break missingId;
            }

            id = R.id.teacher_layout;
            LinearLayout teacherLayout = ViewBindings.findChildViewById(rootView, id);
            if (teacherLayout == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Looked up as a plain View, so any view type carrying this id satisfies the check.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_time_layout;
            LinearLayout viewTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewTimeLayout == null) {
                break missingId;
            }

            id = R.id.xes_item_text;
            ImageView xesItemText = ViewBindings.findChildViewById(rootView, id);
            if (xesItemText == null) {
                break missingId;
            }

            id = R.id.xes_left_number_child;
            TextView xesLeftNumberChild = ViewBindings.findChildViewById(rootView, id);
            if (xesLeftNumberChild == null) {
                break missingId;
            }

            id = R.id.xes_major_teacher;
            TextView xesMajorTeacher = ViewBindings.findChildViewById(rootView, id);
            if (xesMajorTeacher == null) {
                break missingId;
            }

            id = R.id.xes_pre_numb;
            TextView xesPreNumb = ViewBindings.findChildViewById(rootView, id);
            if (xesPreNumb == null) {
                break missingId;
            }

            id = R.id.xes_registration_address;
            TextView xesRegistrationAddress = ViewBindings.findChildViewById(rootView, id);
            if (xesRegistrationAddress == null) {
                break missingId;
            }

            id = R.id.xes_registration_time;
            TextView xesRegistrationTime = ViewBindings.findChildViewById(rootView, id);
            if (xesRegistrationTime == null) {
                break missingId;
            }

            id = R.id.xes_registration_title;
            // The declared field type is LabelTextView, so a view with this id of another class
            // fails with ClassCastException rather than the missing-id message.
            LabelTextView xesRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
            if (xesRegistrationTitle == null) {
                break missingId;
            }

            id = R.id.xes_report_status;
            ImageView xesReportStatus = ViewBindings.findChildViewById(rootView, id);
            if (xesReportStatus == null) {
                break missingId;
            }

            id = R.id.xes_tutor_teacher;
            TextView xesTutorTeacher = ViewBindings.findChildViewById(rootView, id);
            if (xesTutorTeacher == null) {
                break missingId;
            }

            // Root is passed twice, once as rootView and once as crossRootView, so both fields
            // hold the same object.
            return new ItemRegistrationBinding((RelativeLayout) rootView, contentLayout,
                    crossRootView, crossStartTime, deleteCourse, dragImg, teacherLayout, viewLine,
                    viewTimeLayout, xesItemText, xesLeftNumberChild, xesMajorTeacher, xesPreNumb,
                    xesRegistrationAddress, xesRegistrationTime, xesRegistrationTitle,
                    xesReportStatus, xesTutorTeacher);
        }
        // Reached only by a break; getResourceName converts the stored id into its full name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
