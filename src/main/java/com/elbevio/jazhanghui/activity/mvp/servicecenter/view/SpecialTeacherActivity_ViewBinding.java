/*
 * Looks up twelve views of a SpecialTeacherActivity by id and assigns them to its fields, so the
 * activity can use them directly. The constructor assigns them, and unbind later nulls the same
 * twelve fields and drops the activity reference. The fields are set only once the constructor
 * returns, so the activity should not touch them before binding completes. A binding supports one
 * unbind; a second call throws.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class SpecialTeacherActivity_ViewBinding implements Unbinder {

    private SpecialTeacherActivity target;

    /**
     * This form searches from the activity window's decor view, so the content view has to be set
     * first or the lookups below fail.
     */
    public SpecialTeacherActivity_ViewBinding(SpecialTeacherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Taking the root view as a parameter lets callers bind against any view tree that holds these
     * ids.
     */
    public SpecialTeacherActivity_ViewBinding(SpecialTeacherActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given type. The quoted
        // text names the failing field in the message, so a layout change shows up as an early
        // crash rather than a later null.
        target.mBusinessTimeView = Utils.findRequiredViewAsType(source, R.id.ll_business_time, "field 'mBusinessTimeView'", LinearLayout.class);
        target.mCenterAddressView = Utils.findRequiredViewAsType(source, R.id.ll_center_address, "field 'mCenterAddressView'", LinearLayout.class);
        target.mAddressAndVenuesView = Utils.findRequiredViewAsType(source, R.id.ll_address_and_teaching_venue, "field 'mAddressAndVenuesView'", LinearLayout.class);
        target.mRvBusinessTimeView = Utils.findRequiredViewAsType(source, R.id.rv_business_time_list, "field 'mRvBusinessTimeView'", RecyclerView.class);
        target.mTimePromptView = Utils.findRequiredViewAsType(source, R.id.tv_business_time_prompt, "field 'mTimePromptView'", TextView.class);
        target.mAddressView = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressView'", TextView.class);
        target.mDistanceView = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistanceView'", TextView.class);
        target.mTeachingVenueView = Utils.findRequiredViewAsType(source, R.id.ll_teaching_venue, "field 'mTeachingVenueView'", LinearLayout.class);
        target.mRvTeachingVenueView = Utils.findRequiredViewAsType(source, R.id.rv_venue_list, "field 'mRvTeachingVenueView'", RecyclerView.class);
        target.recyclerViewAllView = Utils.findRequiredViewAsType(source, R.id.recycler_view_all_view, "field 'recyclerViewAllView'", RecyclerView.class);
        target.tvDesHint = Utils.findRequiredViewAsType(source, R.id.tv_des_hint, "field 'tvDesHint'", TextView.class);
        target.mSpecialTv = Utils.findRequiredViewAsType(source, R.id.service_center_detial_special_tv, "field 'mSpecialTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SpecialTeacherActivity target = this.target;
        // Clearing target before nulling the fields makes any repeated unbind fail here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be freed while the activity object lives on; the list
        // must match the assignments in the constructor.
        target.mBusinessTimeView = null;
        target.mCenterAddressView = null;
        target.mAddressAndVenuesView = null;
        target.mRvBusinessTimeView = null;
        target.mTimePromptView = null;
        target.mAddressView = null;
        target.mDistanceView = null;
        target.mTeachingVenueView = null;
        target.mRvTeachingVenueView = null;
        target.recyclerViewAllView = null;
        target.tvDesHint = null;
        target.mSpecialTv = null;
    }
}
