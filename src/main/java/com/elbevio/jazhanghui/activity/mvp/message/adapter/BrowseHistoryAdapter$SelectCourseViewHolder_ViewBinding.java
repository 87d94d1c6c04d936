/*
 * Connects a browse-history course row's seven widgets, from class info and price to a teacher
 * list, to views found by ID in its item layout, and disconnects them on unbind. Binding runs in
 * the constructor, so every field is set before the holder is used. Unbind clears the holder
 * reference first, then each field, and may run only once per binding.
 */
package com.elbevio.jazhanghui.activity.mvp.message.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoView;

public class BrowseHistoryAdapter$SelectCourseViewHolder_ViewBinding implements Unbinder {
    private BrowseHistoryAdapter.SelectCourseViewHolder target;

    public BrowseHistoryAdapter$SelectCourseViewHolder_ViewBinding(BrowseHistoryAdapter.SelectCourseViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws when the ID is missing from source or the view has another
        // type; the quoted field name appears in that error.
        target.mPyClassinfo = Utils.findRequiredViewAsType(source, R.id.py_class_info, "field 'mPyClassinfo'", PYClassInfoView.class);
        target.mLayoutall = Utils.findRequiredViewAsType(source, R.id.layoutall, "field 'mLayoutall'", LinearLayout.class);
        target.tvBrowseTime = Utils.findRequiredViewAsType(source, R.id.tv_browse_time, "field 'tvBrowseTime'", TextView.class);
        // No type is given here, so viewCutline stays a plain View.
        target.viewCutline = Utils.findRequiredView(source, R.id.view_cutline, "field 'viewCutline'");
        target.mClassPrice = Utils.findRequiredViewAsType(source, R.id.tv_class_price_shopping, "field 'mClassPrice'", TextView.class);
        target.mShoppingPriceLayout = Utils.findRequiredViewAsType(source, R.id.csl_price_layout, "field 'mShoppingPriceLayout'", ConstraintLayout.class);
        target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_browse_history_teacher, "field 'rvTeacher'", RecyclerView.class);
    }

    public void unbind() {
        BrowseHistoryAdapter.SelectCourseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPyClassinfo = null;
        target.mLayoutall = null;
        target.tvBrowseTime = null;
        target.viewCutline = null;
        target.mClassPrice = null;
        target.mShoppingPriceLayout = null;
        target.rvTeacher = null;
    }
}
