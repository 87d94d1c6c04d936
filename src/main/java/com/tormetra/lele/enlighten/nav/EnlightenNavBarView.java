/*
 * The top navigation bar for enlightenment practice. It has exit and refresh buttons, a title, a
 * display-only progress bar with a "current of total" text, and a level tag. Button presses go to
 * an optional NavigationListener. On phones the bar hides itself: setAutoNavigationBar toggles it
 * through ViewTransAnimHolder, and a single HideOperationTask posted on the main-thread handler
 * hides it three seconds after it is shown. setLevelTitle, setTitleTag and setThumbResource
 * together restyle the tag and the progress thumb from the level and the global practice type.
 */
package com.tormetra.lele.enlighten.nav;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.init.vm.EnlightenMiddleClassType;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.enlighten.nav.anim.ViewTransAnimHolder;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseInfo;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class EnlightenNavBarView extends ConstraintLayout {

    private NavigationListener mListener;
    private TextView titleTV;
    private EnlightenNavSeekBar seekBar;
    private TextView progressTip;
    private View mViewRefresh;
    private Animator mRotateAnim;
    private TextView leveTag;

    /**
     * Bound to the main looper so the show and hide runnables run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One instance is reused so that removeCallbacks can find and cancel the pending hide.
     */
    private HideOperationTask mHideTask;
    private ViewTransAnimHolder mOperateViewAnim;
    private LinearLayout retentionNav;
    private ImageView retentionExit;
    private LinearLayout sectionTitle;
    /**
     * progress and max keep the last values passed to actionUpdateProcess.
     */
    private int progress;
    private int max;
    private ConstraintLayout seekBarContain;
    int pro = 0;

    public EnlightenNavBarView(Context context) {
        super(context);
        init();
    }

    public EnlightenNavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EnlightenNavBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Phones use a separate layout, but the id lookups below are shared, so each id must exist
        // in both layouts.
        int layoutRes = R.layout.lele_enlighten_nav_bar_layout;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            layoutRes = R.layout.lele_enlighten_nav_bar_phone_layout;
        }
        View inflate = LayoutInflater.from(getContext()).inflate(layoutRes, this, true);

        // 初步设置
        ImageView ivClose = (ImageView) inflate.findViewById(R.id.iv_exit);
        ivClose.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mListener != null) {
                mListener.onExit();
            }
        }));

        mViewRefresh = inflate.findViewById(R.id.iv_refresh);
        mViewRefresh.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            dealRefresh();
        }));

        titleTV = (TextView) inflate.findViewById(R.id.tv_live_title);
        seekBar = (EnlightenNavSeekBar) inflate.findViewById(R.id.pro_seek_bar);
        // 拦截进度条的所有触摸事件
        seekBar.setOnTouchListener((v, event) -> {
            return  true;
        });

        progressTip = (TextView) inflate.findViewById(R.id.progress_tip);

        seekBarContain = (ConstraintLayout) inflate.findViewById(R.id.seekbar_cl);
        leveTag = inflate.findViewById(R.id.iv_leve_tag);
        // This runs before the retention views are looked up. On a phone the bar is shown, and its
        // three-second hide is scheduled, as soon as the view is built.
        setAutoNavigationBar();
        retentionNav = inflate.findViewById(R.id.nav_retention_ll);
        retentionExit = inflate.findViewById(R.id.iv_retention_exit);
        // The retention exit button reports the same onExit as the main close button.
        retentionExit.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mListener != null) {
                mListener.onExit();
            }
        }));
        sectionTitle = inflate.findViewById(R.id.section_title);
    }

    public void setTitleTag() {
        CourseInfo courseInfo = AppGlobal.getInstance().getCourseInfo();
        if (courseInfo == null) {
            return;
        }
        EnlightenMiddleClassType enlightenType = EnlightenMiddleClassType.getEnlightenType(courseInfo.practiceType);
        // Only the two listed types change the tag; any other type keeps its current visibility.
        switch (enlightenType) {
            case GRADED_PRACTICE:
                if (leveTag != null) {
                    leveTag.setVisibility(VISIBLE);
                }
                break;
            case STAGE_CHALLENGE:
                if (leveTag != null) {
                    leveTag.setVisibility(GONE);
                }
                break;
        }
    }

    public void setTitleTV(String text) {
        if (titleTV != null) {
            titleTV.setText(text);
        }
    }

    public void setTitleTV(String text, int color) {
        if (titleTV != null) {
            titleTV.setText(text);
            // color is a color resource id resolved through ContextCompat, not a color value.
            titleTV.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    private void setTextTip(int progress, int total) {
        if (progressTip != null) {

            String sum_progress = getContext().getString(R.string.lele_sum_process);
            // The string resource is a format pattern that takes the progress and the total as its
            // arguments, in that order.
            String text = String.format(sum_progress, progress, total);

            progressTip.setText(text);
        }
    }

    private void setTextTip(int progress, int total, int color) {
        if (progressTip != null) {
            String sum_progress = getContext().getString(R.string.lele_sum_process);
            String text = String.format(sum_progress, progress, total);
            progressTip.setText(text);
            progressTip.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    /**
     * 更新进度
     *
     * @param progress 当前进度
     */
    public void actionUpdateProcess(int progress, int totalOfQuestions) {
        EnlightenLog.logD("actionUpdateProcess", "进度: " + progress + " max: " + totalOfQuestions);
        this.progress = progress;
        max = totalOfQuestions;
        if (seekBar != null) {
            seekBar.setMax(totalOfQuestions);
            seekBar.setProgress(this.progress);
        }
        // The bar shows the count of finished items while the text shows the item in progress,
        // hence the +1 below. Once the last item is done, the text is left as it was. For example,
        // progress 3 of 10 sets the bar to 3 and the text to 4 and 10. Progress 10 of 10 fills the
        // bar and leaves the text unchanged.
        if (this.progress == max) {
            return;
        }
        this.progress+=1;
        setTextTip(this.progress, totalOfQuestions);
    }

    public void setThumbResource(int id) {
        if (seekBar != null) {
            seekBar.setCustomThumbResource(id);
        }
    }

    public void setAutoNavigationBar() {
        // Auto-hide applies only to phones; on other devices the bar stays as it was laid out.
        if (!AppGlobal.getInstance().isPhoneDevice()) {
            return;
        }
        if (mOperateViewAnim == null) {
            mOperateViewAnim = new ViewTransAnimHolder(this);
        }
        // Works as a toggle. A hidden bar is shown and its hide is rescheduled; a shown bar is
        // hidden at once and its pending hide is dropped.
        if (!mOperateViewAnim.isShow()) {
            if (mHideTask == null) {
                mHideTask = new HideOperationTask();
            }
            // The show animation is posted rather than run directly, so it starts on a later pass
            // of the main loop, after the current call, such as construction, returns.
            mHandler.post(() -> {
                mOperateViewAnim.showAnim();
            });
            addHideOperateViewTask();
        } else {
            if (mHandler != null) {
                mHandler.removeCallbacks(mHideTask);
            }
            if (mOperateViewAnim != null) {
                mOperateViewAnim.hideAnim();
            }
        }
    }

    private void addHideOperateViewTask() {
        if (mHandler != null) {
            // Removing first keeps at most one hide pending, so each show restarts the full 3000
            // ms delay.
            mHandler.removeCallbacks(mHideTask);
            mHandler.postDelayed(mHideTask, 3 * 1000);
        }
    }

    private void dealRefresh() {

        // The animator is created once and reused; each accepted click turns the refresh icon a
        // full 360 degrees over 1000 ms.
        if (mRotateAnim == null) {
            mRotateAnim = ObjectAnimator.ofFloat(mViewRefresh, "rotation", 0, 360);
            mRotateAnim.setDuration(1000);
        }
        // Clicks during the spin are ignored entirely, so onRefresh fires at most once per second.
        if (mRotateAnim.isRunning()) return;
        mRotateAnim.start();

        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    public void setListener(NavigationListener listener) {
        mListener = listener;
    }

    public void setSeekBarVisible(boolean isVisible) {
        if (seekBarContain != null) {
            // INVISIBLE keeps the views' space in the layout. The progress area and the section
            // title always share one state, and the retention bar always takes the opposite one.
            seekBarContain.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        }
        if (retentionNav != null) {
            retentionNav.setVisibility(isVisible ? INVISIBLE : VISIBLE);
        }
        if (sectionTitle != null) {
            sectionTitle.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        }
    }

    public void setLevelTitle(int level, String levelName) {
        // Levels 2 and 3 get their own tag backgrounds and the advanced thumb; any other level
        // uses background 1 and the base thumb. The thumb is applied even when the tag view is
        // missing.
        int seekDrawable = R.drawable.lele_enlighten_nav_seek_thumb_base;
        if (leveTag != null) {
            int bg = R.drawable.lele_et_level_nane_bg_1;
            if (level == 2) {
                bg = R.drawable.lele_et_level_nane_bg_2;
                seekDrawable = R.drawable.lele_enlighten_nav_seek_thumb_advance;
            } else if (level == 3) {
                bg = R.drawable.lele_et_level_nane_bg_3;
                seekDrawable = R.drawable.lele_enlighten_nav_seek_thumb_advance;
            }
            leveTag.setBackgroundDrawable(ContextCompat.getDrawable(leveTag.getContext(), bg));
            if (AppGlobal.getInstance().isPhoneDevice()) {
                leveTag.setTextColor(Color.WHITE);
            }
            leveTag.setText(levelName);
        }
        // Re-applies the tag visibility for the current practice type after the tag is restyled.
        setTitleTag();
        setThumbResource(seekDrawable);
    }

    public void setLeveTagVisible(boolean isVisible) {
        if (leveTag != null) {
            leveTag.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        }
    }

    // 内部任务类
    private class HideOperationTask implements Runnable {
        @Override
        public void run() {
            if (mOperateViewAnim != null) {
                mOperateViewAnim.hideAnim();
            }
        }
    }

    public interface NavigationListener {
        /**
         * The default bodies do nothing, so a listener overrides only the events it needs.
         */
        default void onExit() {

        }

        default void onRefresh() {
        }
    }


}
