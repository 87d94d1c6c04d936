/*
 * Wraps a layout that is inflated straight into a caller-supplied ViewGroup instead of getting a
 * root of its own. inflate adds the layout's views to that parent and then binds the parent, so
 * getRoot() returns the parent. bind looks up nineteen descendants by id: a LabelTextView, an
 * ImageView, a rounded ConstraintLayout, a LinearLayout, a StarBar, two RecyclerViews, a
 * StudyRoomItemView and eleven TextViews. It stops with an exception at the first id it cannot
 * find. The only inflate form takes a parent, so each use depends on a container that already
 * exists.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.app.resource.widget.roundlayout.GeneralRoundConstraintLayout;
import com.garrora.xes.business.course.R;
import com.elbevio.business.widget.LabelTextView;

/**
 * rootView holds whatever view bind was given, usually the parent passed to inflate, so its static
 * type is only View.
 */
public final class CourseItemCourseCardDiscountLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LabelTextView courseLabel;

    @NonNull
    public final ImageView ivTeacherMore;

    /**
     * Looked up by R.id.layout_class_des, whose spelling differs from this field's name.
     */
    @NonNull
    public final GeneralRoundConstraintLayout layoutClassDes;

    @NonNull
    public final LinearLayout llLaber;

    @NonNull
    public final StarBar rbSchoolExcellent;

    @NonNull
    public final RecyclerView rvCourseTeacherLabel;

    @NonNull
    public final RecyclerView rvTeacherList;

    /**
     * Looked up by R.id.studyRoomView in this layout; the plain card binding below uses a
     * different id for its view of the same type.
     */
    @NonNull
    public final StudyRoomItemView studyRoomView;

    @NonNull
    public final TextView tvApplyState;

    @NonNull
    public final TextView tvClassCountDesc;

    @NonNull
    public final TextView tvClassDes;

    @NonNull
    public final TextView tvCourseAddress;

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

    private CourseItemCourseCardDiscountLayoutBinding(@NonNull View rootView,
                                                      @NonNull LabelTextView courseLabel, @NonNull ImageView ivTeacherMore,
                                                      @NonNull GeneralRoundConstraintLayout layoutClassDes, @NonNull LinearLayout llLaber,
                                                      @NonNull StarBar rbSchoolExcellent, @NonNull RecyclerView rvCourseTeacherLabel,
                                                      @NonNull RecyclerView rvTeacherList, @NonNull StudyRoomItemView studyRoomView,
                                                      @NonNull TextView tvApplyState, @NonNull TextView tvClassCountDesc,
                                                      @NonNull TextView tvClassDes, @NonNull TextView tvCourseAddress,
                                                      @NonNull TextView tvCoursePrice, @NonNull TextView tvCourseTime,
                                                      @NonNull TextView tvDiscountTypeDes, @NonNull TextView tvNeedTest,
                                                      @NonNull TextView tvNeedTestLong, @NonNull TextView tvNumCourseTime,
                                                      @NonNull TextView tvSchoolExcellentLabel) {
        this.rootView = rootView;
        this.courseLabel = courseLabel;
        this.ivTeacherMore = ivTeacherMore;
        this.layoutClassDes = layoutClassDes;
        this.llLaber = llLaber;
        this.rbSchoolExcellent = rbSchoolExcellent;
        this.rvCourseTeacherLabel = rvCourseTeacherLabel;
        this.rvTeacherList = rvTeacherList;
        this.studyRoomView = studyRoomView;
        this.tvApplyState = tvApplyState;
        this.tvClassCountDesc = tvClassCountDesc;
        this.tvClassDes = tvClassDes;
        this.tvCourseAddress = tvCourseAddress;
        this.tvCoursePrice = tvCoursePrice;
        this.tvCourseTime = tvCourseTime;
        this.tvDiscountTypeDes = tvDiscountTypeDes;
        this.tvNeedTest = tvNeedTest;
        this.tvNeedTestLong = tvNeedTestLong;
        this.tvNumCourseTime = tvNumCourseTime;
        this.tvSchoolExcellentLabel = tvSchoolExcellentLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A non-null parent is required because the layout's views are added straight into it; there
     * is nothing to bind without one.
     */
    @NonNull
    public static CourseItemCourseCardDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @NonNull ViewGroup parent) {
        // An explicit check, so a null parent fails with the message "parent" before any inflation
        // is done.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the given root (attachToRoot defaults to true when
        // a root is passed), so the layout's views become the parent's children. The returned
        // view, which is the parent itself, is not needed.
        inflater.inflate(R.layout.course_item_course_card_discount_layout, parent);
        // Binds the parent, not a new view. findChildViewById walks the parent's children in order
        // and takes the first match, so a view with one of these ids that was already in the
        // parent before inflation would be returned instead of the new one.
        return bind(parent);
    }

    /**
     * rootView must be a ViewGroup holding every id below among its descendants. A plain View has
     * no children, so the first lookup returns null and the exception names courseLabel.
     */
    @NonNull
    public static CourseItemCourseCardDiscountLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // Lookups run in the same order as the constructor parameters, and id is reassigned
            // before each one. A layout missing both tvCourseTime and tvNeedTest therefore reports
            // only tvCourseTime, the earlier of the two.
            id = R.id.courseLabel;
            LabelTextView courseLabel = ViewBindings.findChildViewById(rootView, id);
            if (courseLabel == null) {
                break missingId;
            }

            id = R.id.ivTeacherMore;
            ImageView ivTeacherMore = ViewBindings.findChildViewById(rootView, id);
            if (ivTeacherMore == null) {
                break missingId;
            }

            // The id name differs from the field name; searching the layout for layoutClassDes
            // will not find this view.
            id = R.id.layout_class_des;
            GeneralRoundConstraintLayout layoutClassDes = ViewBindings.findChildViewById(rootView, id);
            if (layoutClassDes == null) {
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

            // This id is spelled studyRoomView here, unlike the study_room_view id used by the
            // plain card binding.
            id = R.id.studyRoomView;
            StudyRoomItemView studyRoomView = ViewBindings.findChildViewById(rootView, id);
            if (studyRoomView == null) {
                break missingId;
            }

            id = R.id.tvApplyState;
            TextView tvApplyState = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyState == null) {
                break missingId;
            }

            id = R.id.tvClassCountDesc;
            TextView tvClassCountDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvClassCountDesc == null) {
                break missingId;
            }

            id = R.id.tvClassDes;
            TextView tvClassDes = ViewBindings.findChildViewById(rootView, id);
            if (tvClassDes == null) {
                break missingId;
            }

            id = R.id.tvCourseAddress;
            TextView tvCourseAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseAddress == null) {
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

            // Reached only once all nineteen lookups succeeded. rootView is passed through
            // unchanged as the holder's root, so it remains the parent when called from inflate.
            return new CourseItemCourseCardDiscountLayoutBinding(rootView, courseLabel, ivTeacherMore,
                    layoutClassDes, llLaber, rbSchoolExcellent, rvCourseTeacherLabel, rvTeacherList,
                    studyRoomView, tvApplyState, tvClassCountDesc, tvClassDes, tvCourseAddress,
                    tvCoursePrice, tvCourseTime, tvDiscountTypeDes, tvNeedTest, tvNeedTestLong,
                    tvNumCourseTime, tvSchoolExcellentLabel);
        }
        // getResourceName yields the full package:type/entry name; in the example above, that is
        // the full name of tvCourseTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
