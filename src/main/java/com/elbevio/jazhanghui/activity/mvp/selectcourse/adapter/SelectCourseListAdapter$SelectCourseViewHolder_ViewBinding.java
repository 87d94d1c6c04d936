/*
 * Binds a course-list view holder's view fields to child views looked up by id in a source view,
 * and releases them on unbind. The constructor fills every field at once. unbind drops the held
 * holder and nulls each field, so it can succeed only once per binding.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoViewSelectListNewUI;

public class SelectCourseListAdapter$SelectCourseViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the view holder from construction until unbind; null afterwards, which is how a
     * repeated unbind is detected.
     */
    private SelectCourseListAdapter.SelectCourseViewHolder target;

    public SelectCourseListAdapter$SelectCourseViewHolder_ViewBinding(SelectCourseListAdapter.SelectCourseViewHolder target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class; if the
        // view is absent or of another type it throws, and the quoted field name identifies the
        // failing binding in the message.
        target.mPyClassinfo = Utils.findRequiredViewAsType(source, R.id.py_class_info, "field 'mPyClassinfo'", PYClassInfoViewSelectListNewUI.class);
        target.mRecylerViewBototom = Utils.findRequiredViewAsType(source, R.id.recylerView_bototom, "field 'mRecylerViewBototom'", RecyclerView.class);
        target.mLayoutPriceBottom = Utils.findRequiredViewAsType(source, R.id.layout_price_bottom, "field 'mLayoutPriceBottom'", LinearLayout.class);
        target.mTvSelectCourseListClassBook = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_book, "field 'mTvSelectCourseListClassBook'", TextView.class);
        target.mTvClassStatus = Utils.findRequiredViewAsType(source, R.id.tv_class_status, "field 'mTvClassStatus'", TextView.class);
        target.tvDiscountStatus = Utils.findRequiredViewAsType(source, R.id.tv_discounts_status, "field 'tvDiscountStatus'", TextView.class);
        target.mLayoutall = Utils.findRequiredViewAsType(source, R.id.layoutall, "field 'mLayoutall'", LinearLayout.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectCourseListAdapter.SelectCourseViewHolder target = this.target;
        // A second unbind call lands here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the holder stop referencing these views once unbound.
        target.mPyClassinfo = null;
        target.mRecylerViewBototom = null;
        target.mLayoutPriceBottom = null;
        target.mTvSelectCourseListClassBook = null;
        target.mTvClassStatus = null;
        target.tvDiscountStatus = null;
        target.mLayoutall = null;
        target.tvOriginalPrice = null;
        target.tvRealPrice = null;
    }
}
