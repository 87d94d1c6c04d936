/*
 * Shows a prompt bubble at most once per day for each student, with the day stored in preferences.
 * setData either leaves the view untouched when today is already recorded, or shows or hides it
 * depending on the prompt text. The overridden setVisibility is where the record is written: it
 * stores today's date whenever the bubble goes from visible to gone while data is set.
 * hasShowToday compares that stored date with today's date string.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.DateUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCenterBubbleContentBean;

public class UserCenterBubbleContent extends RelativeLayout {

    /**
     * Joined with the stored student_id to form the preference key, so each student has a separate
     * record.
     */
    private final String PreferenceKeyPre = "UserCenterBubbleContent";
    /**
     * Assigned before any visibility change so the setVisibility override can see whether data
     * exists.
     */
    private UserCenterBubbleContentBean data;

    public UserCenterBubbleContent(Context context) {
        super(context);
        init();
    }

    public UserCenterBubbleContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserCenterBubbleContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public UserCenterBubbleContent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    void init() {
        inflate(getContext(), R.layout.layout_user_center_bubble, this);
    }


    /**
     * Returns early once today is recorded, leaving the current visibility as it is.
     */
    public void setData(UserCenterBubbleContentBean data) {
        this.data = data;
        if (hasShowToday()) {
            return;
        }
        // Null data is stored first, so hiding it here records nothing; data with empty text that
        // was visible does record today.
        if (data == null || TextUtils.isEmpty(data.contentPrompt)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        View noticeTriangle = findViewById(R.id.notice_triangle);
        LayoutParams params = (LayoutParams) noticeTriangle.getLayoutParams();

        // Puts the pointer near the right sixth of the screen: a 1080 px wide screen where 32dp is
        // 96 px gives 180 - 96 = 84 px of right margin.
        int posX = (int) (ScreenUtil.getScreenWidth(getContext()) / 6 - ScreenUtil.dip2px(getContext(), 32.0F));
        params.rightMargin = posX;
        noticeTriangle.setLayoutParams(params);

        View v = findViewById(R.id.notice_content);
        ((TextView) v).setText(data.contentPrompt);
        // The listener captures this call's data; with an empty linkUrl a tap does nothing.
        v.setOnClickListener(v1 -> {
            if (!TextUtils.isEmpty(data.linkUrl)) {
                ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                        .withString("xes_url", data.linkUrl)
                        .navigation(getContext());
            }
        });
    }

    public boolean hasShowToday() {
        String studentId = PreferenceUtil.getStr("student_id");
        String noticePopShow = PreferenceUtil.getStr(PreferenceKeyPre + studentId);
        String today = DateUtil.getDateString(System.currentTimeMillis());
        return TextUtils.equals(today, noticePopShow);
    }


    @Override
    public void setVisibility(int visibility) {
        // Only a VISIBLE-to-GONE change counts as a viewing; INVISIBLE and calls made during
        // construction, when data is still null, write nothing.
        if (data != null && getVisibility() == VISIBLE && visibility == GONE) {
            String studentId = PreferenceUtil.getStr("student_id");
            String today = DateUtil.getDateString(System.currentTimeMillis());
            PreferenceUtil.put(PreferenceKeyPre + studentId, today);
        }
        super.setVisibility(visibility);
    }

}
