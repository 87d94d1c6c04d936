/*
 * Wraps a layout whose root is itself a ClassRankViewPhoneImpl, exposing that one view both as the
 * root and as classRankView. The inflate methods create the layout and pass its root to bind,
 * which only checks it for null and casts it.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.incentive.classrank.view.ClassRankViewPhoneImpl;

import java.util.Objects;

public final class OnlineXolscBusinessViewClassRankPhoneViewBinding implements ViewBinding {
    @NonNull
    private final ClassRankViewPhoneImpl rootView;

    @NonNull
    public final ClassRankViewPhoneImpl classRankView;

    private OnlineXolscBusinessViewClassRankPhoneViewBinding(
            @NonNull ClassRankViewPhoneImpl rootView, @NonNull ClassRankViewPhoneImpl classRankView) {
        this.rootView = rootView;
        this.classRankView = classRankView;
    }

    @Override
    @NonNull
    public ClassRankViewPhoneImpl getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscBusinessViewClassRankPhoneViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscBusinessViewClassRankPhoneViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets parent supply layout parameters; attaching
        // is then done by hand, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.online_xolsc_business_view_class_rank_phone_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscBusinessViewClassRankPhoneViewBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // The cast throws ClassCastException if the layout's root is any other type; rootView and
        // classRankView end up as the same object.
        ClassRankViewPhoneImpl classRankView = (ClassRankViewPhoneImpl) rootView;

        return new OnlineXolscBusinessViewClassRankPhoneViewBinding((ClassRankViewPhoneImpl) rootView,
                classRankView);
    }
}
