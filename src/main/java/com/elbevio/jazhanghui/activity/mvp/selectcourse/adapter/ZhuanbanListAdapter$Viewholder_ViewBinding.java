/*
 * Wires the child views of one list row into a ZhuanbanListAdapter.Viewholder, following the
 * ButterKnife Unbinder pattern. The constructor looks up thirteen views in the row's source view
 * by resource id and stores each in a holder field. unbind() later clears those same fields, and
 * only one unbind is allowed per binding.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoViewSelectList;

public class ZhuanbanListAdapter$Viewholder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind(); a null value marks the bindings as already cleared.
     */
    private ZhuanbanListAdapter.Viewholder target;

    /**
     * Every lookup is "required": ButterKnife's Utils throws if an id is absent from the source
     * layout or the view has another class. The quoted field name appears in that error, so the
     * inflated layout must contain all thirteen ids.
     */
    public ZhuanbanListAdapter$Viewholder_ViewBinding(ZhuanbanListAdapter.Viewholder target, View source) {
        this.target = target;

        target.mPyClassinfo = Utils.findRequiredViewAsType(source, R.id.py_class_info, "field 'mPyClassinfo'", PYClassInfoViewSelectList.class);
        target.mImgZhuaban = Utils.findRequiredViewAsType(source, R.id.img_zhuaban, "field 'mImgZhuaban'", ImageView.class);
        target.mLayoutZhuanban = Utils.findRequiredViewAsType(source, R.id.layout_zhuanban, "field 'mLayoutZhuanban'", RelativeLayout.class);
        target.mLayoutZhuanbanSpace = Utils.findRequiredViewAsType(source, R.id.layout_zhuanban_space, "field 'mLayoutZhuanbanSpace'", LinearLayout.class);
        target.mRecylerViewBototom = Utils.findRequiredViewAsType(source, R.id.recylerView_bototom, "field 'mRecylerViewBototom'", RecyclerView.class);
        target.mTvSelectCourseListClassPrice = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_price, "field 'mTvSelectCourseListClassPrice'", TextView.class);
        target.mLayoutPriceBottom = Utils.findRequiredViewAsType(source, R.id.layout_price_bottom, "field 'mLayoutPriceBottom'", LinearLayout.class);
        target.mTvSelectCourseListClassBook = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_book, "field 'mTvSelectCourseListClassBook'", TextView.class);
        // The status text field is bound to the id xes_status_text, so a layout change must keep
        // that id rather than one matching the field name.
        target.mTvClassStatus = Utils.findRequiredViewAsType(source, R.id.xes_status_text, "field 'mTvClassStatus'", TextView.class);
        target.mLayoutBottomRight = Utils.findRequiredViewAsType(source, R.id.layout_bottom_right, "field 'mLayoutBottomRight'", RelativeLayout.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", RelativeLayout.class);
        target.mLayoutall = Utils.findRequiredViewAsType(source, R.id.layoutall, "field 'mLayoutall'", LinearLayout.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.money_sigle, "field 'mTvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied and the field is nulled before any work, so a second call fails on
        // the check below instead of silently repeating.
        ZhuanbanListAdapter.Viewholder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views, so they are no
        // longer reachable through it.
        target.mPyClassinfo = null;
        target.mImgZhuaban = null;
        target.mLayoutZhuanban = null;
        target.mLayoutZhuanbanSpace = null;
        target.mRecylerViewBototom = null;
        target.mTvSelectCourseListClassPrice = null;
        target.mLayoutPriceBottom = null;
        target.mTvSelectCourseListClassBook = null;
        target.mTvClassStatus = null;
        target.mLayoutBottomRight = null;
        target.mLayoutBottom = null;
        target.mLayoutall = null;
        target.mTvMoney = null;
    }
}
