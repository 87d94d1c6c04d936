/*
 * Ties the item_group_teacher layout to typed fields. inflate builds the tree, and bind finds the
 * photo image, the FlowLayout of tags and two text views by id under a ConstraintLayout root. The
 * binding is created only when all four are found; otherwise the exception names the first missing
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;

public final class ItemGroupTeacherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView teacherGroupPhoto;

    /**
     * bind requires the view with this id to be a FlowLayout from the common widget package, or
     * the assignment fails with ClassCastException.
     */
    @NonNull
    public final FlowLayout teacherGroupTag;

    @NonNull
    public final TextView tvTeacherGroupMode;

    @NonNull
    public final TextView tvTeacherGroupName;

    private ItemGroupTeacherBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView teacherGroupPhoto, @NonNull FlowLayout teacherGroupTag,
            @NonNull TextView tvTeacherGroupMode, @NonNull TextView tvTeacherGroupName) {
        this.rootView = rootView;
        this.teacherGroupPhoto = teacherGroupPhoto;
        this.teacherGroupTag = teacherGroupTag;
        this.tvTeacherGroupMode = tvTeacherGroupMode;
        this.tvTeacherGroupName = tvTeacherGroupName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. The view is added to it afterwards, and
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_group_teacher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupTeacherBinding bind(@NonNull View rootView) {

        // Lookups go photo, tag, mode, name. If tvTeacherGroupMode is missing, id is left at
        // R.id.tvTeacherGroupMode and the message shows that resource name.
        int id = R.id.teacherGroupPhoto;
        ImageView teacherGroupPhoto = ViewBindings.findChildViewById(rootView, id);// 老师头像
        if (teacherGroupPhoto != null) {
            id = R.id.teacherGroupTag;
            FlowLayout teacherGroupTag = ViewBindings.findChildViewById(rootView, id);// 标签
            if (teacherGroupTag != null) {
                id = R.id.tvTeacherGroupMode;
                TextView tvTeacherGroupMode = ViewBindings.findChildViewById(rootView, id);
                if (tvTeacherGroupMode != null) {
                    id = R.id.tvTeacherGroupName;
                    TextView tvTeacherGroupName = ViewBindings.findChildViewById(rootView, id);// 老师名字
                    if (tvTeacherGroupName != null) {
                        // The root is cast only after every lookup succeeds, so a root that is not
                        // a ConstraintLayout throws ClassCastException here.
                        return new ItemGroupTeacherBinding((ConstraintLayout) rootView,
                                teacherGroupPhoto, teacherGroupTag, tvTeacherGroupMode,
                                tvTeacherGroupName);
                    }
                }
            }
        }

        // Reached only through a failed null check. The id from that step becomes the full
        // resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
