/*
 * Wraps a layout that is merged into a caller-supplied ViewGroup rather than given a root of its
 * own. inflate adds the layout's views to that parent and binds the parent, so getRoot() returns
 * the parent. bind looks up twenty descendants by id: a ConstraintLayout Group, two LinearLayouts,
 * a StarBar, two RecyclerViews, a StudyRoomItemView, twelve TextViews and one plain View. It
 * throws at the first missing id. The holder has only references, so any view it names is the one
 * found when bind ran; views added to the parent later are not picked up.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.business.course.R;

/**
 * Every field is final and set once through bind, so the holder never switches to other views
 * after creation.
 */
public final class CourseItemCourseCardLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * A ConstraintLayout Group is a View that draws nothing itself; changing its visibility
     * changes the visibility of the views it references.
     */
    @NonNull
    public final Group couponGroup;

    @NonNull
    public final LinearLayout llClassTag;

    @NonNull
    public final LinearLayout llLaber;

    @NonNull
    public final StarBar rbSchoolExcellent;

    @NonNull
    public final RecyclerView rvCourseTeacherLabel;

    @NonNull
    public final RecyclerView rvTeacherList;

    /**
     * Looked up by R.id.study_room_view, not by the field's name and not by the studyRoomView id
     * used in the discount binding. Code that finds this view by id must use the right id for each
     * layout.
     */
    @NonNull
    public final StudyRoomItemView studyRoomView;

    @NonNull
    public final TextView tvApplyState;

    @NonNull
    public final TextView tvCouponPrice;

    @NonNull
    public final TextView tvCouponTag;

    @NonNull
    public final TextView tvCourseAddress;

    @NonNull
    public final TextView tvCourseCapacity;

    @NonNull
    public final TextView tvCoursePrice;

    @NonNull
    public final TextView tvCourseTime;

    @NonNull
    public final TextView tvDiscountTypeDes;

    @NonNull
    public final TextView tvNeedTest;

    @NonNull
    public final TextView tvNeedTestLong;

    @NonNull
    public final TextView tvNumCourseTime;

    @NonNull
    public final TextView tvSchoolExcellentLabel;

    /**
     * Typed as a plain View, so the lookup accepts a view of any class with this id.
     */
    @NonNull
    public final View vPriceLine;

    private CourseItemCourseCardLayoutBinding(@NonNull View rootView,
                                              @NonNull Group couponGroup, @NonNull LinearLayout llClassTag,
                                              @NonNull LinearLayout llLaber, @NonNull StarBar rbSchoolExcellent,
                                              @NonNull RecyclerView rvCourseTeacherLabel, @NonNull RecyclerView rvTeacherList,
                                              @NonNull StudyRoomItemView studyRoomView, @NonNull TextView tvApplyState,
                                              @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponTag,
                                              @NonNull TextView tvCourseAddress, @NonNull TextView tvCourseCapacity,
                                              @NonNull TextView tvCoursePrice, @NonNull TextView tvCourseTime,
                                              @NonNull TextView tvDiscountTypeDes, @NonNull TextView tvNeedTest,
                                              @NonNull TextView tvNeedTestLong, @NonNull TextView tvNumCourseTime,
                                              @NonNull TextView tvSchoolExcellentLabel, @NonNull View vPriceLine) {
        this.rootView = rootView;
        this.couponGroup = couponGroup;
        this.llClassTag = llClassTag;
        this.llLaber = llLaber;
        this.rbSchoolExcellent = rbSchoolExcellent;
        this.rvCourseTeacherLabel = rvCourseTeacherLabel;
        this.rvTeacherList = rvTeacherList;
        this.studyRoomView = studyRoomView;
        this.tvApplyState = tvApplyState;
        this.tvCouponPrice = tvCouponPrice;
        this.tvCouponTag = tvCouponTag;
        this.tvCourseAddress = tvCourseAddress;
        this.tvCourseCapacity = tvCourseCapacity;
        this.tvCoursePrice = tvCoursePrice;
        this.tvCourseTime = tvCourseTime;
        this.tvDiscountTypeDes = tvDiscountTypeDes;
        this.tvNeedTest = tvNeedTest;
        this.tvNeedTestLong = tvNeedTestLong;
        this.tvNumCourseTime = tvNumCourseTime;
        this.tvSchoolExcellentLabel = tvSchoolExcellentLabel;
        this.vPriceLine = vPriceLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A non-null parent is required because the layout's views go straight into it, and the parent
     * then becomes the bound root.
     */
    @NonNull
    public static CourseItemCourseCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @NonNull ViewGroup parent) {
        // An explicit check, so a null parent fails with the message "parent" before any inflation
        // is done.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the given root (attachToRoot defaults to true when
        // a root is passed). The inflated views become the parent's children, and the return
        // value, which is the parent, is ignored.
        inflater.inflate(R.layout.course_item_course_card_layout, parent);
        // Binds the parent itself. Lookups walk the parent's children in order and take the first
        // match, so a matching id already present earlier in the parent would win over the newly
        // inflated view.
        return bind(parent);
    }

    /**
     * rootView must be a ViewGroup holding all twenty ids among its descendants, not counting
     * itself. A root with no children fails at the first lookup, with the message naming
     * couponGroup.
     */
    @NonNull
    public static CourseItemCourseCardLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // id is reassigned before each lookup so that a break leaves it on the failing one.
            // For example, if couponGroup and llClassTag exist but llLaber does not, id stops at
            // R.id.llLaber and the later lookups never run.
            id = R.id.couponGroup;
            Group couponGroup = ViewBindings.findChildViewById(rootView, id);
            if (couponGroup == null) {
                break missingId;
            }

            id = R.id.llClassTag;
            LinearLayout llClassTag = ViewBindings.findChildViewById(rootView, id);
            if (llClassTag == null) {
                break missingId;
            }

            id = R.id.llLaber;
            LinearLayout llLaber = ViewBindings.findChildViewById(rootView, id);
            if (llLaber == null) {
                break missingId;
            }

            id = R.id.rbSchoolExcellent;
            StarBar rbSchoolExcellent = ViewBindings.findChildViewById(rootView, id);
            if (rbSchoolExcellent == null) {
                break missingId;
            }

            id = R.id.rvCourseTeacherLabel;
            RecyclerView rvCourseTeacherLabel = ViewBindings.findChildViewById(rootView, id);
            if (rvCourseTeacherLabel == null) {
                break missingId;
            }

            id = R.id.rvTeacherList;
            RecyclerView rvTeacherList = ViewBindings.findChildViewById(rootView, id);
            if (rvTeacherList == null) {
                break missingId;
            }

            // This is the one lookup here whose id spelling differs from its field name.
            id = R.id.study_room_view;
            StudyRoomItemView studyRoomView = ViewBindings.findChildViewById(rootView, id);
            if (studyRoomView == null) {
                break missingId;
            }

            id = R.id.tvApplyState;
            TextView tvApplyState = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyState == null) {
                break missingId;
            }

            id = R.id.tvCouponPrice;
            TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponPrice == null) {
                break missingId;
            }

            id = R.id.tvCouponTag;
            TextView tvCouponTag = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTag == null) {
                break missingId;
            }

            id = R.id.tvCourseAddress;
            TextView tvCourseAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseAddress == null) {
                break missingId;
            }

            id = R.id.tvCourseCapacity;
            TextView tvCourseCapacity = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseCapacity == null) {
                break missingId;
            }

            id = R.id.tvCoursePrice;
            TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCoursePrice == null) {
                break missingId;
            }

            id = R.id.tvCourseTime;
            TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTime == null) {
                break missingId;
            }

            id = R.id.tvDiscountTypeDes;
            TextView tvDiscountTypeDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountTypeDes == null) {
                break missingId;
            }

            id = R.id.tvNeedTest;
            TextView tvNeedTest = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedTest == null) {
                break missingId;
            }

            id = R.id.tvNeedTestLong;
            TextView tvNeedTestLong = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedTestLong == null) {
                break missingId;
            }

            id = R.id.tvNumCourseTime;
            TextView tvNumCourseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNumCourseTime == null) {
                break missingId;
            }

            id = R.id.tvSchoolExcellentLabel;
            TextView tvSchoolExcellentLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSchoolExcellentLabel == null) {
                break missingId;
            }

            // Checked last: a layout lacking only this view still runs all nineteen earlier
            // lookups before failing here.
            id = R.id.vPriceLine;
            View vPriceLine = ViewBindings.findChildViewById(rootView, id);
            if (vPriceLine == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; no partly filled holder is built.
            return new CourseItemCourseCardLayoutBinding(rootView, couponGroup, llClassTag, llLaber,
                    rbSchoolExcellent, rvCourseTeacherLabel, rvTeacherList, studyRoomView,
                    tvApplyState, tvCouponPrice, tvCouponTag, tvCourseAddress, tvCourseCapacity,
                    tvCoursePrice, tvCourseTime, tvDiscountTypeDes, tvNeedTest, tvNeedTestLong,
                    tvNumCourseTime, tvSchoolExcellentLabel, vPriceLine);
        }
        // getResourceName returns the full package:type/entry name, so in the example above the
        // message ends with the full name of llLaber.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
