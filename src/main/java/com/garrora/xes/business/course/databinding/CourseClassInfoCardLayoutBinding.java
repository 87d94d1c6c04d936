/*
 * Binds the course_class_info_card_layout: a ConstraintLayout root with five required descendants,
 * which are two TextViews, a RecyclerView, a StudyRoomItemView and a LabelTextView. bind looks
 * each one up by id in a fixed order. It either returns a binding that holds all of them or
 * throws, naming the first id it could not find. The inflate overloads only create the view tree
 * and then delegate to bind.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.garrora.xes.business.course.R;
import com.elbevio.business.widget.LabelTextView;

/**
 * CourseClassInfoCardLayoutBinding.java
 *
 * @description: class info item
 */
public final class CourseClassInfoCardLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView numText;

    @NonNull
    public final RecyclerView rvTeacherList;

    @NonNull
    public final StudyRoomItemView studyRoomView;

    @NonNull
    public final TextView time;

    @NonNull
    public final LabelTextView title;

    /**
     * Private, so only bind creates instances, and only after all five lookups have succeeded.
     */
    private CourseClassInfoCardLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView numText, @NonNull RecyclerView rvTeacherList,
            @NonNull StudyRoomItemView studyRoomView, @NonNull TextView time,
            @NonNull LabelTextView title) {
        this.rootView = rootView;
        this.numText = numText;
        this.rvTeacherList = rvTeacherList;
        this.studyRoomView = studyRoomView;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseClassInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container supplies layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseClassInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.course_class_info_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseClassInfoCardLayoutBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so its last value can still be read after a
        // break.
        int id;
        missingId: {
            id = R.id.numText;
            TextView numText = ViewBindings.findChildViewById(rootView, id);
            if (numText == null) {
                break missingId;
            }

            id = R.id.rvTeacherList;
            RecyclerView rvTeacherList = ViewBindings.findChildViewById(rootView, id);
            if (rvTeacherList == null) {
                break missingId;
            }

            // The XML id study_room_view is written differently from the field name studyRoomView,
            // so renaming the id in the layout means updating this lookup.
            id = R.id.study_room_view;
            StudyRoomItemView studyRoomView = ViewBindings.findChildViewById(rootView, id);
            if (studyRoomView == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            LabelTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after all lookups have passed.
            return new CourseClassInfoCardLayoutBinding((ConstraintLayout) rootView, numText,
                    rvTeacherList, studyRoomView, time, title);
        }
        // Example: if time is missing, numText, rvTeacherList and studyRoomView are found first,
        // id holds R.id.time, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
