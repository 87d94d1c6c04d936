/*
 * Shows a course description card: a "【subject】course" title, a curriculum number and a curriculum
 * name. The text sizes switch between a windowed set and a full-screen set when the player event
 * bus reports a full-screen change. The view registers with the PlayerEventBus singleton when it
 * is constructed. The owner must call release() to unregister it. It starts with the windowed
 * sizes.
 */
package com.garrora.saas.smallteacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.corebusiness.weight.AdaptiveTextView;
import com.garrora.saas.smallteacher.bean.SmallTeacherQuestionDetailModel;
import com.garrora.saas.smallteacher.view.player.PlayerEvent;
import com.garrora.saas.smallteacher.view.player.PlayerEventBus;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.ScreenUtil;

public class SmallTeacherDescView extends ConstraintLayout implements PlayerEventBus.EventListener {

    private AdaptiveTextView tvTitle;

    private AdaptiveTextView tvNumber;

    private AdaptiveTextView tvContent;

    /**
     * Set once in init. It selects the background drawable and every design text size in
     * setUIFullScreen.
     */
    boolean isTablet = false;

    public SmallTeacherDescView(Context context) {
        this(context, null);
    }

    public SmallTeacherDescView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallTeacherDescView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_business_small_teacher_desc, this);
        // The device type is read only here, so a later change in the reported type does not
        // affect this view.
        isTablet = AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.TABLET;
        int ph = ScreenUtil.dip2px(context, 12);
        int pw = ScreenUtil.dip2px(context, 8);
        // Adds 12dp at the top, 8dp on the left and right, and no bottom padding.
        setPadding(pw, ph, pw, 0);
        setBackground(ContextCompat.getDrawable(context, isTablet ? R.drawable.common_business_st_4444b1_9 : R.drawable.common_business_st_4444b1_6));
        tvTitle = findViewById(R.id.tv_title);
        tvNumber = findViewById(R.id.tv_number);
        tvContent = findViewById(R.id.tv_content);
        PlayerEventBus.getInstance().register(this);
        // Applies the windowed sizes before any event arrives. For example, a phone starts at
        // 7/7/7.
        setUIFullScreen(false);
    }

    public void setData(SmallTeacherQuestionDetailModel.CourseInfoBean courseInfoBean) {
        if (courseInfoBean == null) {
            return;
        }
        // For example, subject "Math" and course "Fractions" give "【Math】Fractions". String.format
        // prints a null value as "null".
        tvTitle.setText(String.format("【%s】%s", courseInfoBean.getSubjectName(), courseInfoBean.getCourseName()));
        // Concatenating "" turns the number into text. A null value becomes the text "null".
        tvNumber.setText(courseInfoBean.getCurriculumNo() + "");
        tvContent.setText(courseInfoBean.getCurriculumName() + "");
    }

    @Override
    public void onEvent(PlayerEvent event) {
        if (event.type == PlayerEvent.Type.FULL_SCREEN) {
            // The cast relies on every FULL_SCREEN event being a ControllerFullScreenEvent. Any
            // other subtype would throw ClassCastException.
            PlayerEvent.ControllerFullScreenEvent controllerFullScreenEvent = (PlayerEvent.ControllerFullScreenEvent) event;
            setUIFullScreen(controllerFullScreenEvent.isFullScreen());
        }
    }

    /**
     * Full-screen sizes for title/number/content are 12/14/12 on a tablet and 8/9/8 on a phone.
     * Windowed sizes are 8/9/8 on a tablet and 7/7/7 on a phone.
     */
    private void setUIFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            tvTitle.setDesignTextSize(isTablet ? 12 : 8);
            tvNumber.setDesignTextSize(isTablet ? 14 : 9);
            tvContent.setDesignTextSize(isTablet ? 12 : 8);
        } else {
            tvTitle.setDesignTextSize(isTablet ? 8 : 7);
            tvNumber.setDesignTextSize(isTablet ? 9 : 7);
            tvContent.setDesignTextSize(isTablet ? 8 : 7);
        }
    }

    /**
     * This is the counterpart of the register call in init. Without it the bus keeps a reference
     * to this view.
     */
    public void release() {
        PlayerEventBus.getInstance().unregister(this);
    }
}
