/*
 * Connects a PYNewClassInfoView to its seven child views. The constructor finds each view by id in
 * a source view, checks its type, and assigns it to a target field. unbind clears those fields and
 * may run only once.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PYNewClassInfoView_ViewBinding implements Unbinder {
    private PYNewClassInfoView target;

    /**
     * The target serves as its own search root, so its own layout must contain all seven ids.
     */
    public PYNewClassInfoView_ViewBinding(PYNewClassInfoView target){
        this(target,target);
    }

    /**
     * A missing id or a view of the wrong type makes the lookup throw IllegalStateException,
     * naming the quoted field.
     */
    public PYNewClassInfoView_ViewBinding(PYNewClassInfoView target, View source) {
        this.target=target;
        // This id must resolve to an ImageView, and the last lookup must resolve to a
        // LinearLayout. The rest are TextViews.
        target.courseType= Utils.findRequiredViewAsType(source, R.id.short_icon, "field 'courseType'", ImageView.class);
        target.title= Utils.findRequiredViewAsType(source, R.id.short_course_title, "field 'title'", TextView.class);
        target.time= Utils.findRequiredViewAsType(source, R.id.short_course_time, "field 'time'", TextView.class);
        target.data= Utils.findRequiredViewAsType(source, R.id.short_course_date, "field 'data'", TextView.class);
        target.teacher= Utils.findRequiredViewAsType(source, R.id.short_course_teacher, "field 'teacher'", TextView.class);
        target.address= Utils.findRequiredViewAsType(source, R.id.short_course_address, "field 'address'", TextView.class);
        target.addressLayout= Utils.findRequiredViewAsType(source, R.id.short_course_address_layout, "field 'addressLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PYNewClassInfoView target=this.target;
        // The null check rejects a repeated unbind before any field is reset.
        if (target==null){throw new IllegalStateException("Bindings already cleared.");}
        this.target=null;
        // After this point the target's fields are null until the view is bound again.
        target.courseType=null;
        target.title=null;
        target.time=null;
        target.data=null;
        target.teacher=null;
        target.address=null;
        target.addressLayout=null;
    }
}
