/*
 * Binds the classroom fragment layout to typed references for its header, app bar, refresh layout,
 * filter, calendar course, live float, banner and guide views. Either inflate overload inflates
 * the layout and hands the new root to bind. bind looks up every required child by id in a fixed
 * order and then calls the private constructor with the results. The one-argument inflate
 * delegates with no parent and no attaching. A missing child stops bind with a
 * NullPointerException naming that id's resource, so an instance only exists when every field was
 * found, and the root must be a ConstraintLayout because bind casts it.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevio.business.widget.banner.BannerView;
import com.elbevio.classroom.R;
import com.elbevio.classroom.view.ClassRoomCalendarCourseView;
import com.elbevio.classroom.view.ClassRoomFilterView;
import com.elbevio.classroom.view.ClassRoomLiveFloatView;

/**
 * Holds one reference per required view; all fields are final and set once in the constructor, so
 * they keep pointing at the views found when the binding was made even if the hierarchy changes
 * later.
 */
public final class ClassroomFragmentClassRoomBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, returned by getRoot; bind fills it with the same object it
     * assigns to roomRootView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final ImageButton btnEvaluate;

    @NonNull
    public final ClassRoomCalendarCourseView calendarCourseView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ClassRoomFilterView filterView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final BannerView inviteNew;

    @NonNull
    public final ImageView ivCustomerService;

    @NonNull
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final ConstraintLayout layoutScheduleGuide;

    @NonNull
    public final ClassRoomLiveFloatView liveFloatView;

    /**
     * Typed as the ConstraintLayout Group helper, which is a View subclass, so bind can find it by
     * id like the other children.
     */
    @NonNull
    public final Group myTopGroup;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Not looked up by id: bind sets it from the root view itself, so roomRootView and getRoot()
     * return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout roomRootView;

    /**
     * Declared as a plain View, so callers get only View methods such as setVisibility unless they
     * cast.
     */
    @NonNull
    public final View tvClassAfterRedTips;

    @NonNull
    public final TextView tvClassAfterTask;

    @NonNull
    public final TextView tvClassSchedule;

    @NonNull
    public final AppCompatImageView tvGuideClose;

    @NonNull
    public final AppCompatImageView tvGuideTriangle;

    @NonNull
    public final TextView tvMineCollect;

    @NonNull
    public final TextView tvPageLabel;

    @NonNull
    public final ImageView tvSobot;

    /**
     * Stores the references without checking them; the constructor is private, so bind is the only
     * path in, and it passes a non-null value for every argument.
     */
    private ClassroomFragmentClassRoomBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appbarLayout, @NonNull ImageButton btnEvaluate,
            @NonNull ClassRoomCalendarCourseView calendarCourseView,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull ClassRoomFilterView filterView,
            @NonNull ImageView imgBack, @NonNull BannerView inviteNew,
            @NonNull ImageView ivCustomerService, @NonNull ConstraintLayout layoutHeader,
            @NonNull ConstraintLayout layoutScheduleGuide,
            @NonNull ClassRoomLiveFloatView liveFloatView, @NonNull Group myTopGroup,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout roomRootView,
            @NonNull View tvClassAfterRedTips, @NonNull TextView tvClassAfterTask,
            @NonNull TextView tvClassSchedule, @NonNull AppCompatImageView tvGuideClose,
            @NonNull AppCompatImageView tvGuideTriangle, @NonNull TextView tvMineCollect,
            @NonNull TextView tvPageLabel, @NonNull ImageView tvSobot) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.btnEvaluate = btnEvaluate;
        this.calendarCourseView = calendarCourseView;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.filterView = filterView;
        this.imgBack = imgBack;
        this.inviteNew = inviteNew;
        this.ivCustomerService = ivCustomerService;
        this.layoutHeader = layoutHeader;
        this.layoutScheduleGuide = layoutScheduleGuide;
        this.liveFloatView = liveFloatView;
        this.myTopGroup = myTopGroup;
        this.refreshLayout = refreshLayout;
        this.roomRootView = roomRootView;
        this.tvClassAfterRedTips = tvClassAfterRedTips;
        this.tvClassAfterTask = tvClassAfterTask;
        this.tvClassSchedule = tvClassSchedule;
        this.tvGuideClose = tvGuideClose;
        this.tvGuideTriangle = tvGuideTriangle;
        this.tvMineCollect = tvMineCollect;
        this.tvPageLabel = tvPageLabel;
        this.tvSobot = tvSobot;
    }

    /**
     * Returns the ConstraintLayout that bind received; when inflate was called with attachToParent
     * false, callers must add this view to their own container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attaching, so the root's layout attributes are
     * not turned into LayoutParams until a caller adds it somewhere.
     */
    @NonNull
    public static ClassroomFragmentClassRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassroomFragmentClassRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build LayoutParams from the root's layout attributes,
        // but with attachToRoot false so the returned view is the layout root rather than parent;
        // attaching, if asked, happens in the next step.
        View root = inflater.inflate(R.layout.classroom_fragment_class_room, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child of rootView by id, stops at the first one that is missing, and
     * otherwise builds the binding; rootView must be a ConstraintLayout or the casts below throw
     * ClassCastException.
     */
    @NonNull
    public static ClassroomFragmentClassRoomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labelled block: every failed lookup breaks out of it with id still holding the id that
        // failed, and the only way to finish it normally is the return at its end.
        missingId: {
            // id is assigned before each lookup so that a break leaves the failing view's id in
            // it; ViewBindings.findChildViewById searches rootView's descendants and returns null
            // when none matches.
            id = R.id.appbarLayout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.btnEvaluate;
            ImageButton btnEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (btnEvaluate == null) {
                break missingId;
            }

            id = R.id.calendarCourseView;
            ClassRoomCalendarCourseView calendarCourseView = ViewBindings.findChildViewById(rootView, id);
            if (calendarCourseView == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.filterView;
            ClassRoomFilterView filterView = ViewBindings.findChildViewById(rootView, id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.inviteNew;
            BannerView inviteNew = ViewBindings.findChildViewById(rootView, id);
            if (inviteNew == null) {
                break missingId;
            }

            id = R.id.ivCustomerService;
            ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerService == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layoutScheduleGuide;
            ConstraintLayout layoutScheduleGuide = ViewBindings.findChildViewById(rootView, id);
            if (layoutScheduleGuide == null) {
                break missingId;
            }

            id = R.id.liveFloatView;
            ClassRoomLiveFloatView liveFloatView = ViewBindings.findChildViewById(rootView, id);
            if (liveFloatView == null) {
                break missingId;
            }

            id = R.id.myTopGroup;
            Group myTopGroup = ViewBindings.findChildViewById(rootView, id);
            if (myTopGroup == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // No lookup here: roomRootView is the root itself, so this cast is the first place a
            // non-ConstraintLayout root fails, and it runs only after every earlier lookup
            // succeeded.
            ConstraintLayout roomRootView = (ConstraintLayout) rootView;

            id = R.id.tvClassAfterRedTips;
            View tvClassAfterRedTips = ViewBindings.findChildViewById(rootView, id);
            if (tvClassAfterRedTips == null) {
                break missingId;
            }

            id = R.id.tvClassAfterTask;
            TextView tvClassAfterTask = ViewBindings.findChildViewById(rootView, id);
            if (tvClassAfterTask == null) {
                break missingId;
            }

            id = R.id.tvClassSchedule;
            TextView tvClassSchedule = ViewBindings.findChildViewById(rootView, id);
            if (tvClassSchedule == null) {
                break missingId;
            }

            id = R.id.tvGuideClose;
            AppCompatImageView tvGuideClose = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideClose == null) {
                break missingId;
            }

            id = R.id.tvGuideTriangle;
            AppCompatImageView tvGuideTriangle = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideTriangle == null) {
                break missingId;
            }

            id = R.id.tvMineCollect;
            TextView tvMineCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvMineCollect == null) {
                break missingId;
            }

            id = R.id.tvPageLabel;
            TextView tvPageLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPageLabel == null) {
                break missingId;
            }

            id = R.id.tvSobot;
            ImageView tvSobot = ViewBindings.findChildViewById(rootView, id);
            if (tvSobot == null) {
                break missingId;
            }

            // Reached only when all 22 lookups returned non-null; the root is cast again for the
            // rootView field, giving both it and roomRootView the same object.
            return new ClassroomFragmentClassRoomBinding((ConstraintLayout) rootView, appbarLayout,
                    btnEvaluate, calendarCourseView, collapsingToolbarLayout, coordinatorLayout,
                    filterView, imgBack, inviteNew, ivCustomerService, layoutHeader,
                    layoutScheduleGuide, liveFloatView, myTopGroup, refreshLayout, roomRootView,
                    tvClassAfterRedTips, tvClassAfterTask, tvClassSchedule, tvGuideClose,
                    tvGuideTriangle, tvMineCollect, tvPageLabel, tvSobot);
        }
        // Turns the id left by the break into its full resource name; for example, if appbarLayout
        // is found but btnEvaluate is not, id holds R.id.btnEvaluate and the message ends with
        // that resource's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
