/*
 * Renders the header of a small-teacher result screen from a SmallTeacherModel. It switches
 * between two groups inside one inflated layout: a view-again group with a subject title,
 * curriculum tag, name and grading icon, and a settlement group with a tag, name and coin count.
 * Construction inflates the layout, binds every child view once, then applies phone or tablet text
 * sizes and tag padding chosen from the device type. setData picks the visible group from the
 * target type, then hands the detail and question-detail parts to separate updaters that write
 * only into that group's views. In the view-again case it also sends a view tracking event for
 * graded or awaiting-grading answers.
 */
package com.garrora.saas.smallteacher.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.corebusiness.weight.AdaptiveTextView;
import com.garrora.saas.smallteacher.bean.SmallTeacherDetailModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherQuestionDetailModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherTargetType;
import com.garrora.saas.smallteacher.utils.SmallTeacherTrackShowViewData;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.trackersdk.TrackAgent;

import java.util.HashMap;

public class SmallTeacherHeaderView extends ConstraintLayout {

    /**
     * Text sizes are passed to AdaptiveTextView.setDesignTextSize, one tablet and one phone value
     * per text view; the "2" variants belong to the view-again group.
     */
    private static final int TABLET_COINS_NUM_TEXT_SIZE = 16;
    private static final int TABLET_COURSE_NAME_TEXT_SIZE = 20;

    private static final int TABLET_COURSE_NAME2_TEXT_SIZE = 24;

    private static final int TABLET_TAG_TEXT_SIZE = 13;
    private static final int TABLET_TITLE2_TEXT_SIZE = 14;
    private static final int TABLET_TAG2_TEXT_SIZE = 18;

    private static final int PHONE_COINS_NUM_TEXT_SIZE = 12;
    private static final int PHONE_COURSE_NAME_TEXT_SIZE = 11;
    private static final int PHONE_COURSE_NAME2_TEXT_SIZE = 18;
    private static final int PHONE_TAG_TEXT_SIZE = 8;
    private static final int PHONE_TITLE2_TEXT_SIZE = 10;
    private static final int PHONE_TAG2_TEXT_SIZE = 12;

    /**
     * Tag padding values go straight into View.setPadding, which takes pixels, so they are raw
     * pixel counts rather than dp; tablets get no vertical padding.
     */
    private static final int TABLET_TAG2_PADDING_HORIZONTAL = 4;


    private static final int PHONE_TAG2_PADDING_HORIZONTAL = 8;

    private static final int PHONE_TAG2_PADDING_VERTICAL = 2;


    private AdaptiveTextView tvTag;
    private AdaptiveTextView tvCourseName;
    private AppCompatImageView imgCoins;
    private AdaptiveTextView tvCoinsNum;
    private Group groupSettlement;

    private Group groupSecondLook;

    private AdaptiveTextView tvTitle2;
    private AdaptiveTextView tvTag2;

    private AdaptiveTextView tvCourseName2;

    private AppCompatImageView imgIcon2;

    /**
     * Read once per instance. Field initializers run right after the super constructor, so the
     * value is set before initView reads it, and it does not follow later changes of device type.
     */
    private final boolean isTablet = AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.TABLET;

    public SmallTeacherHeaderView(Context context) {
        this(context, null);
    }

    public SmallTeacherHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallTeacherHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Order matters: views must be bound before text sizes and padding are applied to them, or
     * those calls would reach null fields.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_business_small_teacher_header, this);

        // 绑定视图
        bindViews();

        // 设置文字大小
        setupTextSizes();

        // 设置padding
        setupTagPadding();
    }

    /**
     * 绑定所有视图
     */
    private void bindViews() {
        tvTag = findViewById(R.id.tv_tag);
        tvCourseName = findViewById(R.id.tv_course_name);
        imgCoins = findViewById(R.id.img_icon_coins);
        tvCoinsNum = findViewById(R.id.tv_coins_num);
        groupSettlement = findViewById(R.id.group_settlement);

        groupSecondLook = findViewById(R.id.group_second_look);
        tvTitle2 = findViewById(R.id.tv_title2);
        tvTag2 = findViewById(R.id.tv_tag2);
        tvCourseName2 = findViewById(R.id.tv_course_name2);
        imgIcon2 = findViewById(R.id.img_icon2);
    }

    /**
     * 根据设备类型设置文字大小
     */
    private void setupTextSizes() {
        tvTag.setDesignTextSize(isTablet ? TABLET_TAG_TEXT_SIZE : PHONE_TAG_TEXT_SIZE);
        tvCourseName.setDesignTextSize(isTablet ? TABLET_COURSE_NAME_TEXT_SIZE : PHONE_COURSE_NAME_TEXT_SIZE);
        tvCoinsNum.setDesignTextSize(isTablet ? TABLET_COINS_NUM_TEXT_SIZE : PHONE_COINS_NUM_TEXT_SIZE);

        tvTitle2.setDesignTextSize(isTablet ? TABLET_TITLE2_TEXT_SIZE : PHONE_TITLE2_TEXT_SIZE);
        tvTag2.setDesignTextSize(isTablet ? TABLET_TAG2_TEXT_SIZE : PHONE_TAG2_TEXT_SIZE);
        tvCourseName2.setDesignTextSize(isTablet ? TABLET_COURSE_NAME2_TEXT_SIZE : PHONE_COURSE_NAME2_TEXT_SIZE);
    }

    /**
     * 根据设备类型设置tag的padding
     */
    private void setupTagPadding() {
        if (isTablet) {
            tvTag2.setPadding(TABLET_TAG2_PADDING_HORIZONTAL,
                    0, TABLET_TAG2_PADDING_HORIZONTAL, 0);
        } else {
            tvTag2.setPadding(PHONE_TAG2_PADDING_HORIZONTAL,
                    PHONE_TAG2_PADDING_VERTICAL, PHONE_TAG2_PADDING_HORIZONTAL, PHONE_TAG2_PADDING_VERTICAL);
        }
    }


    /**
     * A null model leaves the view untouched. Each call resets which group is visible, but a null
     * detail or question-detail part leaves the texts and icons from an earlier call in place.
     */
    public void setData(SmallTeacherModel smallTeacherModel) {
        if (smallTeacherModel == null) {
            return;
        }

        SmallTeacherTargetType smallTeacherTargetType = smallTeacherModel.getSmallTeacherTargetType();
        // VIEW_AGAIN shows only the second-look group; every other target type, including null,
        // shows the settlement group.
        if (smallTeacherTargetType == SmallTeacherTargetType.VIEW_AGAIN) {
            groupSecondLook.setVisibility(VISIBLE);
            groupSettlement.setVisibility(GONE);
        } else {
            groupSecondLook.setVisibility(GONE);
            groupSettlement.setVisibility(VISIBLE);
        }

        SmallTeacherDetailModel smallTeacherDetailModel = smallTeacherModel.getSmallTeacherDetailModel();
        if (smallTeacherDetailModel != null) {
            updateDetailInfo(smallTeacherDetailModel, smallTeacherTargetType);
        }

        SmallTeacherQuestionDetailModel smallTeacherQuestionDetailModel = smallTeacherModel.getSmallTeacherQuestionDetailModel();
        if (smallTeacherQuestionDetailModel != null) {
            updateCourseInfo(smallTeacherQuestionDetailModel, smallTeacherTargetType);
        }
    }

    /**
     * Writes only to views of the group made visible by setData for the same target type, so the
     * hidden group's views keep whatever they held before.
     */
    private void updateDetailInfo(SmallTeacherDetailModel model, SmallTeacherTargetType smallTeacherTargetType) {
        if (smallTeacherTargetType == SmallTeacherTargetType.VIEW_AGAIN) {

            String questionStatus = model.getQuestionStatus();
            imgIcon2.setVisibility(VISIBLE);
            // TextUtils.equals tolerates a null status, which falls through to the last branch and
            // hides the icon. Each matching call fires a tracking event, so repeated setData calls
            // track again.
            if (TextUtils.equals(questionStatus, "AwaitingGrading")) {
                imgIcon2.setImageResource(R.drawable.common_business_st_correction_icon);
                HashMap<String, Object> pairs = new HashMap<>();
                pairs.put("pageName", SmallTeacherTrackShowViewData.SMALL_TEACHER_VIEW_SETTLE_ACCOUNT_NOT_CORRECTED.getValue());
                TrackAgent.getInstance().track("view", "view_homeworkLTPage", pairs);
            } else if (TextUtils.equals(questionStatus, "Completed")) {


                // The star rating selects one of the score drawables; see getRatingResId for
                // out-of-range values.
                int teacherStarRatingEvaluation = model.getTeacherStarRatingEvaluation();

                imgIcon2.setImageResource(getRatingResId(teacherStarRatingEvaluation));

                HashMap<String, Object> pairs = new HashMap<>();
                pairs.put("pageName", SmallTeacherTrackShowViewData.SMALL_TEACHER_VIEW_SETTLE_ACCOUNT_HAS_CORRECTED.getValue());
                TrackAgent.getInstance().track("view", "view_homeworkLTPage", pairs);
            } else {
                imgIcon2.setVisibility(GONE);
            }


        } else {
            String coinPoint = model.getCoinPoint();
            // A null or empty coin value hides only the count; the coin image stays visible either
            // way. For example, "20" yields the text 获得20金币.
            if (TextUtils.isEmpty(coinPoint)) {
                tvCoinsNum.setVisibility(GONE);
                imgCoins.setVisibility(VISIBLE);
            } else {
                tvCoinsNum.setText(String.format("获得%s金币", coinPoint));
                tvCoinsNum.setVisibility(VISIBLE);
                imgCoins.setVisibility(VISIBLE);
            }
        }

    }

    /**
     * Maps 1 to 4 to their own score drawables; 5 and any other value, such as 0, -1 or 6, fall
     * through to the score5 drawable.
     */
    private int getRatingResId(int rating) {
        switch (rating) {
            case 1:
                return R.drawable.common_business_st_score1;
            case 2:
                return R.drawable.common_business_st_score2;
            case 3:
                return R.drawable.common_business_st_score3;
            case 4:
                return R.drawable.common_business_st_score4;
            case 5:
            default:
                return R.drawable.common_business_st_score5;
        }
    }

    /**
     * Without a course info block nothing changes. The view-again title joins the subject and
     * course names, so subject 数学 and course 口算 give 【数学】口算. In either layout the curriculum
     * number goes through String.valueOf into the tag.
     */
    private void updateCourseInfo(SmallTeacherQuestionDetailModel model, SmallTeacherTargetType smallTeacherTargetType) {
        SmallTeacherQuestionDetailModel.CourseInfoBean courseInfo = model.getCourseInfo();
        if (courseInfo == null) {
            return;
        }

        if (smallTeacherTargetType == SmallTeacherTargetType.VIEW_AGAIN) {
            tvTitle2.setText(String.format("【%s】%s", courseInfo.getSubjectName(), courseInfo.getCourseName()));
            tvTag2.setText(String.valueOf(courseInfo.getCurriculumNo()));
            tvCourseName2.setText(courseInfo.getCurriculumName());
        } else {
            tvTag.setText(String.valueOf(courseInfo.getCurriculumNo()));
            tvCourseName.setText(courseInfo.getCurriculumName());
        }
    }
}
