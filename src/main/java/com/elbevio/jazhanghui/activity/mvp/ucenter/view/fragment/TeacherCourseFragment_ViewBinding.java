/*
 * Wires three views from a TeacherCourseFragment layout into the fragment's fields, then releases
 * them. The constructor looks up each view by id under the source view, and unbind later nulls
 * those fields, so the fragment stops holding them; each binding can be unbound once.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public class TeacherCourseFragment_ViewBinding implements Unbinder {
    private TeacherCourseFragment target;

    public TeacherCourseFragment_ViewBinding(TeacherCourseFragment target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this lookup throw, naming the field.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.rvTeacherCourse = Utils.findRequiredViewAsType(source, R.id.rv_teacher_course, "field 'rvTeacherCourse'", XRecyclerView.class);
        target.multipleStatusLayout = Utils.findRequiredViewAsType(source, R.id.reward_MultipleStatusLayout, "field 'multipleStatusLayout'", MultipleStatusLayout.class);
    }

    @Override
    public void unbind() {
        TeacherCourseFragment target = this.target;
        // The first unbind cleared target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nestedScrollView = null;
        target.rvTeacherCourse = null;
        target.multipleStatusLayout = null;
    }
}
