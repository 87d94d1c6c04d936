/*
 * Connects the view fields of a ClassInfoLayout to widgets found in a source view, and clears them
 * again. The constructors look up each widget by resource ID and assign it to the matching field
 * of the target. A lookup fails if a view is missing or of the wrong type. unbind drops those
 * references once, and a second call throws.
 */
package com.elbevio.jazhanghui.activity.mvp.transferclass;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.business.widget.LabelTextView;

public class ClassInfoLayout_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private ClassInfoLayout target;

    public ClassInfoLayout_ViewBinding(ClassInfoLayout target) {
        // Uses the target itself as the view to search, so its own widgets are found inside it.
        this(target, target);
    }

    public ClassInfoLayout_ViewBinding(ClassInfoLayout target, View source) {
        this.target = target;

        // Each lookup throws if the ID is not found under source or the view is not of the given
        // class; the quoted string names the field in that error.
        target.mCourseLableView = Utils.findRequiredViewAsType(source, R.id.cla_info_course_label_type_name, "field 'mCourseLableView'", LabelTextView.class);
        target.mTvClassDate = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_date, "field 'mTvClassDate'", TextView.class);
        target.mTvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_time, "field 'mTvClassTime'", TextView.class);
        target.mLlClassAdress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlClassAdress'", LinearLayout.class);
        target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_adress, "field 'mTvClassAddress'", TextView.class);
        target.mTvClassMajorTeacher = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_major_teacher, "field 'mTvClassMajorTeacher'", TextView.class);
        target.mClassTourTeacher = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_tour_teacher, "field 'mClassTourTeacher'", TextView.class);
        target.targetClass = Utils.findRequiredViewAsType(source, R.id.tv_transfer_target_btn, "field 'targetClass'", TextView.class);
        target.rvTeachers = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'rvTeachers'", RecyclerView.class);
        // Plain findRequiredView, so deliverLine is bound as a View with no type check.
        target.deliverLine = Utils.findRequiredView(source, R.id.view_transfer_deliver_line, "field 'deliverLine'");
        target.dateLayout = Utils.findRequiredViewAsType(source, R.id.view_date_layout, "field 'dateLayout'", LinearLayout.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.view_time_layout, "field 'timeLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClassInfoLayout target = this.target;
        // Guards against a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer refers to the target.
        this.target = null;

        // Nulling every field releases the widget references held by the layout.
        target.mCourseLableView = null;
        target.mTvClassDate = null;
        target.mTvClassTime = null;
        target.mLlClassAdress = null;
        target.mTvClassAddress = null;
        target.mTvClassMajorTeacher = null;
        target.mClassTourTeacher = null;
        target.targetClass = null;
        target.rvTeachers = null;
        target.deliverLine = null;
        target.dateLayout = null;
        target.timeLayout = null;
    }
}
