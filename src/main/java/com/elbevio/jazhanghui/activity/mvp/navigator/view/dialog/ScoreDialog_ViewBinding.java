/*
 * Fills a ScoreDialog's two text views and its course-assess image from the dialog's view tree. On
 * unbind it nulls them again, so the dialog stops holding those views.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ScoreDialog_ViewBinding implements Unbinder {
    private ScoreDialog target;

    @UiThread
    public ScoreDialog_ViewBinding(ScoreDialog target) {
        // Passes the window's decor view to the two-argument constructor. getWindow must return a
        // non-null window at this point.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScoreDialog_ViewBinding(ScoreDialog target, View source) {
        this.target = target;

        target.close = Utils.findRequiredViewAsType(source, R.id.text_close, "field 'close'", TextView.class);
        target.please = Utils.findRequiredViewAsType(source, R.id.text_please, "field 'please'", TextView.class);
        target.mIvCourseAssess = Utils.findRequiredViewAsType(source, R.id.iv_course_assess, "field 'mIvCourseAssess'", ImageView.class);
    }

    @Override
    public void unbind() {
        ScoreDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the dialog's fields are null, so code that touches them after unbind must
        // allow for null.
        target.close = null;
        target.please = null;
        target.mIvCourseAssess = null;
    }
}
