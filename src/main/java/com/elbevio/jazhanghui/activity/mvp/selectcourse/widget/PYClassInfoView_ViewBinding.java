/*
 * Connects a PYClassInfoView to the child views of its layout. The constructor looks up each child
 * by its resource id in a source view, checks its type, and stores it in a field of the target.
 * unbind later sets every one of those fields back to null and drops the binding's own reference
 * to the target. The constructor must run before unbind, and unbind may run only once; a second
 * call throws.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;

public class PYClassInfoView_ViewBinding implements Unbinder {
    /**
     * This reference is non-null only between construction and the first unbind, and unbind uses a
     * null value here to detect that the bindings were already cleared.
     */
    private PYClassInfoView target;

    /**
     * The target itself is used as the search root, so every id below must be inside the target's
     * own view hierarchy.
     */
    public PYClassInfoView_ViewBinding(PYClassInfoView target){
        this(target,target);
    }

    /**
     * Each lookup searches source by id and throws IllegalStateException if the id is absent or
     * the view has another type. The quoted field name appears in that error message.
     */
    public PYClassInfoView_ViewBinding(PYClassInfoView target, View source) {
        this.target=target;
        target.mClassType= Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_type, "field 'mClassType'", TextView.class);
        target.mClassName= Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_name, "field 'mClassName'", TextView.class);
        // This id must resolve to a LabelTextView (or a subclass), not a plain TextView, or
        // the typed lookup fails.
        target.mClassName1=Utils.findRequiredViewAsType(source,R.id.tv_select_course_list_class_name1,"field 'mClassName1'", LabelTextView.class);
        target.tvClassTime= Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_time, "field 'tvClassTime'", TextView.class);
        target.classAddress= Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_adress, "field 'classAddress'", TextView.class);
        target.mClassMajorTeacher= Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_major_teacher, "field 'mClassMajorTeacher'", TextView.class);
        target.mClassPrice= Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_price_shopping, "field 'mClassPrice'", TextView.class);
        // Unlike most of the lookups, this id must resolve to a ConstraintLayout, and the two ids
        // that follow must resolve to RelativeLayouts.
        target.mShoppingPriceLayout = Utils.findRequiredViewAsType(source, R.id.shopping_price_layout, "field 'mShoppingPriceLayout'", ConstraintLayout.class);
        target.mLayoutall = Utils.findRequiredViewAsType(source, R.id.layoutall, "field 'mLayoutall'", RelativeLayout.class);
        target.mTvMoneySigle = Utils.findRequiredViewAsType(source, R.id.money_sigle, "field 'mTvMoneySigle'", TextView.class);
        target.mLayoutMaincontent = Utils.findRequiredViewAsType(source, R.id.layout_maincontent, "field 'mLayoutMaincontent'", RelativeLayout.class);
        target.tv_select_course_list_class_adress_forshopping= Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_adress_forshopping, "field 'tv_select_course_list_class_adress_forshopping'", TextView.class);
        target.onlinePayDes= Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_online_pay, "field 'onlinePayDes'", TextView.class);
        target.mTutorTeachers= Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_tutor_teacher, "field 'mTutorTeachers'", TextView.class);
        target.tvOrderStatus= Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvClassDate= Utils.findRequiredViewAsType(source, R.id.tv_class_time_range, "field 'tvClassDate'", TextView.class);
        // This is the only ImageView bound here, and the refund icon layout element must match
        // that type.
        target.ivRefundClass= Utils.findRequiredViewAsType(source, R.id.iv_refund_class, "field 'ivRefundClass'", ImageView.class);
        target.mCslNav= Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_nav, "field 'mCslNav'", TextView.class);
        // The last four lookups are LinearLayout containers and text rows for time, date and count
        // ranges, and they must all exist in the layout even if the view hides some of them.
        target.layoutClassTime = Utils.findRequiredViewAsType(source, R.id.class_time_layout, "field 'layoutClassTime'", LinearLayout.class);
        target.layoutDate = Utils.findRequiredViewAsType(source, R.id.class_date_layout, "field 'layoutDate'", LinearLayout.class);
        target.tvClassCountRange= Utils.findRequiredViewAsType(source, R.id.tv_class_count_range, "field 'tvClassCountRange'", TextView.class);
        target.llClassCountRange= Utils.findRequiredViewAsType(source, R.id.ll_class_count_range, "field 'llClassCountRange'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The field is copied into a local variable first, so the binding's reference can be
        // cleared before the target's fields are reset.
        PYClassInfoView target=this.target;
        // A second unbind call fails here, before any field is touched.
        if (target==null){throw new IllegalStateException("Bindings already cleared.");}
        this.target=null;
        // After unbind, any target code that still reads these fields gets null, and calling a
        // method on them throws NullPointerException.
        target.mClassType=null;
        target.mClassName=null;
        target.mClassName1=null;
        target.tvClassTime=null;
        target.classAddress=null;
        target.mClassMajorTeacher=null;
        target.mClassPrice=null;
        target.mShoppingPriceLayout=null;
        target.mLayoutall=null;
        target.mTvMoneySigle=null;
        target.mLayoutMaincontent=null;
        target.tv_select_course_list_class_adress_forshopping=null;
        target.onlinePayDes=null;
        target.mTutorTeachers=null;
        target.tvOrderStatus=null;
        target.tvClassDate=null;
        target.ivRefundClass=null;
        target.mCslNav=null;
        target.layoutClassTime = null;
        target.layoutDate = null;
        target.tvClassCountRange = null;
        target.llClassCountRange = null;
    }
}
