/*
 * Looks up ten views by resource id in a view tree and stores them in fields of a
 * TargetSchoolActivity, then clears those fields again on unbind. One of the two constructors must
 * run before unbind. Unbind may run only once, because a second call finds no target and throws.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class TargetSchoolActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; it is null once unbind has run, which marks the bindings
     * as cleared.
     */
    private TargetSchoolActivity target;

    public TargetSchoolActivity_ViewBinding(TargetSchoolActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    public TargetSchoolActivity_ViewBinding(TargetSchoolActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class; the quoted field name only labels that error.
        target.mRlTargetOne = Utils.findRequiredViewAsType(source, R.id.xes_school_layout_one, "field 'mRlTargetOne'", RelativeLayout.class);
        target.mRlTargetTwo = Utils.findRequiredViewAsType(source, R.id.xes_school_layout_two, "field 'mRlTargetTwo'", RelativeLayout.class);
        target.mRlTargeThree = Utils.findRequiredViewAsType(source, R.id.xes_school_layout_three, "field 'mRlTargeThree'", RelativeLayout.class);
        target.mTvTargetOne = Utils.findRequiredViewAsType(source, R.id.xes_target_school_one, "field 'mTvTargetOne'", TextView.class);
        target.mTvTargetTwo = Utils.findRequiredViewAsType(source, R.id.xes_target_school_two, "field 'mTvTargetTwo'", TextView.class);
        target.mTvTargetThree = Utils.findRequiredViewAsType(source, R.id.xes_target_school_three, "field 'mTvTargetThree'", TextView.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.xes_target_school_submit, "field 'mBtnSubmit'", Button.class);
        target.xesTargetSchoolOneSelect = Utils.findRequiredViewAsType(source, R.id.xes_target_school_one_select, "field 'xesTargetSchoolOneSelect'", TextView.class);
        target.xesTargetSchoolTwoSelect = Utils.findRequiredViewAsType(source, R.id.xes_target_school_two_select, "field 'xesTargetSchoolTwoSelect'", TextView.class);
        target.xesTargetSchoolThreeSelect = Utils.findRequiredViewAsType(source, R.id.xes_target_school_three_select, "field 'xesTargetSchoolThreeSelect'", TextView.class);
    }

    @Override
    public void unbind() {
        TargetSchoolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call fails the null check above.
        this.target = null;

        target.mRlTargetOne = null;
        target.mRlTargetTwo = null;
        target.mRlTargeThree = null;
        target.mTvTargetOne = null;
        target.mTvTargetTwo = null;
        target.mTvTargetThree = null;
        target.mBtnSubmit = null;
        target.xesTargetSchoolOneSelect = null;
        target.xesTargetSchoolTwoSelect = null;
        target.xesTargetSchoolThreeSelect = null;
    }
}
