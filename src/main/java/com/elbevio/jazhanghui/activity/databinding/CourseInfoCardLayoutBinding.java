/*
 * Binds the course info card layout: a ConstraintLayout root holding text fields for description,
 * introduction, count and price, three teacher images, a labelled title, a difficulty group, a
 * star bar, a selection result view, two guidelines and several containers. inflate builds the
 * tree and passes it to bind, which resolves all twenty-two children by ID in a fixed order and
 * throws on the first one that is absent. Callers then read the public final fields directly.
 * Every field is non-null once a binding exists, because the private constructor is reached only
 * after every lookup succeeds.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.CourseSelectResultView;

public final class CourseInfoCardLayoutBinding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot, which narrows the ViewBinding return
     * type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout consBodyView;

    @NonNull
    public final TextView courseDesc;

    @NonNull
    public final TextView courseIntroduction;

    @NonNull
    public final TextView courseNum;

    @NonNull
    public final TextView coursePrice;

    /**
     * The three teacher images are separate fields rather than a collection, so code that fills
     * them must address each one by name.
     */
    @NonNull
    public final ImageView courseTeacher1;

    @NonNull
    public final ImageView courseTeacher2;

    @NonNull
    public final ImageView courseTeacher3;

    @NonNull
    public final LabelTextView courseTitle;

    @NonNull
    public final TextView difficulty;

    /**
     * A ConstraintLayout Group, which lets the views it references be shown or hidden together; it
     * is bound like any other child.
     */
    @NonNull
    public final Group difficultyGroup;

    @NonNull
    public final ImageView ivShowSelectCourse;

    @NonNull
    public final TextView label;

    /**
     * Guidelines are layout-only helpers that draw nothing. They are bound because they carry IDs,
     * and they must still be present for bind to succeed.
     */
    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final LinearLayout llCourseFit;

    @NonNull
    public final TextView pricePrefix;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final RelativeLayout rlGoSearchCourse;

    @NonNull
    public final CourseSelectResultView selectResultList;

    @NonNull
    public final StarBar starBar;

    @NonNull
    public final TextView tvCourseFitAddress;

    /**
     * Typed as a plain View, so only base View operations are available without a cast.
     */
    @NonNull
    public final View viewSpace;

    /**
     * Arguments arrive in the same order that bind resolves them. A new child must be added in
     * four places together: the fields, this parameter list, the assignments and the constructor
     * call in bind.
     */
    private CourseInfoCardLayoutBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout consBodyView, @NonNull TextView courseDesc,
                                        @NonNull TextView courseIntroduction, @NonNull TextView courseNum,
                                        @NonNull TextView coursePrice, @NonNull ImageView courseTeacher1,
                                        @NonNull ImageView courseTeacher2, @NonNull ImageView courseTeacher3,
                                        @NonNull LabelTextView courseTitle, @NonNull TextView difficulty,
                                        @NonNull Group difficultyGroup, @NonNull ImageView ivShowSelectCourse,
                                        @NonNull TextView label, @NonNull Guideline leftGuideline,
                                        @NonNull LinearLayout llCourseFit, @NonNull TextView pricePrefix,
                                        @NonNull Guideline rightGuideline, @NonNull RelativeLayout rlGoSearchCourse,
                                        @NonNull CourseSelectResultView selectResultList, @NonNull StarBar starBar,
                                        @NonNull TextView tvCourseFitAddress, @NonNull View viewSpace) {
        this.rootView = rootView;
        this.consBodyView = consBodyView;
        this.courseDesc = courseDesc;
        this.courseIntroduction = courseIntroduction;
        this.courseNum = courseNum;
        this.coursePrice = coursePrice;
        this.courseTeacher1 = courseTeacher1;
        this.courseTeacher2 = courseTeacher2;
        this.courseTeacher3 = courseTeacher3;
        this.courseTitle = courseTitle;
        this.difficulty = difficulty;
        this.difficultyGroup = difficultyGroup;
        this.ivShowSelectCourse = ivShowSelectCourse;
        this.label = label;
        this.leftGuideline = leftGuideline;
        this.llCourseFit = llCourseFit;
        this.pricePrefix = pricePrefix;
        this.rightGuideline = rightGuideline;
        this.rlGoSearchCourse = rlGoSearchCourse;
        this.selectResultList = selectResultList;
        this.starBar = starBar;
        this.tvCourseFitAddress = tvCourseFitAddress;
        this.viewSpace = viewSpace;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false in the inflater call so the view is not attached
        // twice. The parent still supplies layout params, and a null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.course_info_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseInfoCardLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The labelled block works as a single exit. Each failed lookup breaks out with id still
        // holding the ID just tried, so the code after the block names exactly that child.
        missingId:
        {
            id = R.id.cons_body_view;
            // findChildViewById searches the root's descendants, not the root itself. Its generic
            // result is cast to the declared type by this assignment, so a view of the wrong class
            // throws ClassCastException here.
            ConstraintLayout consBodyView = ViewBindings.findChildViewById(rootView, id);
            if (consBodyView == null) {
                break missingId;
            }

            id = R.id.course_desc;
            TextView courseDesc = ViewBindings.findChildViewById(rootView, id);
            if (courseDesc == null) {
                break missingId;
            }

            id = R.id.course_introduction;
            TextView courseIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (courseIntroduction == null) {
                break missingId;
            }

            id = R.id.course_num;
            TextView courseNum = ViewBindings.findChildViewById(rootView, id);
            if (courseNum == null) {
                break missingId;
            }

            id = R.id.course_price;
            TextView coursePrice = ViewBindings.findChildViewById(rootView, id);
            if (coursePrice == null) {
                break missingId;
            }

            id = R.id.course_teacher_1;
            ImageView courseTeacher1 = ViewBindings.findChildViewById(rootView, id);
            if (courseTeacher1 == null) {
                break missingId;
            }

            // Trace: if course_teacher_2 is absent while every earlier child exists, the break
            // here leaves id as R.id.course_teacher_2. The thrown message then ends with that ID's
            // resource name rather than a later one.
            id = R.id.course_teacher_2;
            ImageView courseTeacher2 = ViewBindings.findChildViewById(rootView, id);
            if (courseTeacher2 == null) {
                break missingId;
            }

            id = R.id.course_teacher_3;
            ImageView courseTeacher3 = ViewBindings.findChildViewById(rootView, id);
            if (courseTeacher3 == null) {
                break missingId;
            }

            id = R.id.course_title;
            LabelTextView courseTitle = ViewBindings.findChildViewById(rootView, id);
            if (courseTitle == null) {
                break missingId;
            }

            id = R.id.difficulty;
            TextView difficulty = ViewBindings.findChildViewById(rootView, id);
            if (difficulty == null) {
                break missingId;
            }

            // The Group is resolved as a child like the others, so a layout that drops it fails
            // binding even if the views it referenced remain.
            id = R.id.difficulty_group;
            Group difficultyGroup = ViewBindings.findChildViewById(rootView, id);
            if (difficultyGroup == null) {
                break missingId;
            }

            id = R.id.iv_show_select_course;
            ImageView ivShowSelectCourse = ViewBindings.findChildViewById(rootView, id);
            if (ivShowSelectCourse == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.leftGuideline;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.ll_course_fit;
            LinearLayout llCourseFit = ViewBindings.findChildViewById(rootView, id);
            if (llCourseFit == null) {
                break missingId;
            }

            id = R.id.price_prefix;
            TextView pricePrefix = ViewBindings.findChildViewById(rootView, id);
            if (pricePrefix == null) {
                break missingId;
            }

            id = R.id.rightGuideline;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = R.id.rl_go_search_course;
            RelativeLayout rlGoSearchCourse = ViewBindings.findChildViewById(rootView, id);
            if (rlGoSearchCourse == null) {
                break missingId;
            }

            // CourseSelectResultView and StarBar are custom widgets. The layout must declare these
            // exact classes at these IDs, or the assignment from the generic lookup throws
            // ClassCastException.
            id = R.id.select_result_list;
            CourseSelectResultView selectResultList = ViewBindings.findChildViewById(rootView, id);
            if (selectResultList == null) {
                break missingId;
            }

            id = R.id.star_bar;
            StarBar starBar = ViewBindings.findChildViewById(rootView, id);
            if (starBar == null) {
                break missingId;
            }

            id = R.id.tv_course_fit_address;
            TextView tvCourseFitAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseFitAddress == null) {
                break missingId;
            }

            // This is the last lookup; only when it succeeds does control reach the return and
            // skip the exception code.
            id = R.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all children are found, so a wrong
            // root type shows up as ClassCastException only once every ID has matched.
            return new CourseInfoCardLayoutBinding((ConstraintLayout) rootView, consBodyView,
                    courseDesc, courseIntroduction, courseNum, coursePrice, courseTeacher1,
                    courseTeacher2, courseTeacher3, courseTitle, difficulty, difficultyGroup,
                    ivShowSelectCourse, label, leftGuideline, llCourseFit, pricePrefix,
                    rightGuideline, rlGoSearchCourse, selectResultList, starBar, tvCourseFitAddress,
                    viewSpace);
        }
        // The resource name is looked up only on failure, so a successful bind never pays for it.
        // The exception is an unchecked NullPointerException, so callers need no throws clause.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
