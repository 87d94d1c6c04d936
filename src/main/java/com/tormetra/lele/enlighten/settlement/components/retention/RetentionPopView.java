/*
 * Shows a retention popup on the settlement screen that offers to leave or to correct answers.
 * Either actionShowRetention overload makes it visible and then, in order, sets the title image,
 * starts a looping Lottie animation, plays retention audio and sets the button labels, and finally
 * notifies the VisibleListener. The stage-challenge practice type, read from the global course
 * info, selects a separate title image and audio. A button press calls the matching
 * IRetentionListener method, then releases both audio players and hides the popup. Detaching from
 * the window drops that listener.
 */
package com.tormetra.lele.enlighten.settlement.components.retention;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.init.vm.EnlightenMiddleClassType;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.enlighten.track.EnlightenTrackConstant;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class RetentionPopView extends ConstraintLayout {

    //返回按钮
    private TextView backTv;
    //订正按钮
    private TextView revisedTv;
    private IRetentionListener iRetentionListener;
    private TALLottieAnimationView retentionLottie;
    private ImageView retentionTitle;


    //窗口显示监听
    private VisibleListener visibleListener;

    public RetentionPopView(Context context) {
        super(context);
        init();
    }

    public RetentionPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RetentionPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(AppGlobal.getInstance().isPhoneDevice() ?
                R.layout.lele_enlighten_settlement_retention_layout_phone :
                R.layout.lele_enlighten_settlement_retention_layout, this, true);
        // Making the inflated root clickable and focusable lets it consume touches, so taps on the
        // popup background do not reach the views beneath it.
        view.setClickable(true);
        view.setFocusable(true);
        backTv = view.findViewById(R.id.go_back_tv);
        backTv.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // actionClose runs only inside the listener check, so without a registered listener
            // neither button closes the popup or releases the audio.
            if (iRetentionListener != null) {
                iRetentionListener.onBack();
                actionClose();
            }
        }));
        revisedTv = view.findViewById(R.id.revised_tv);
        revisedTv.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (iRetentionListener != null) {
                iRetentionListener.onRevise();
                actionClose();
            }
        }));

        retentionTitle = view.findViewById(R.id.retention_title);
        retentionLottie = view.findViewById(R.id.retention_lottie);
    }

    /**
     * 播放挽留页音频，阶段挑战使用单独的音频
     */
    private void setLottieTitle() {
        // The regular retention audio is the default and stage challenge swaps in its own raw
        // resource; actionClose releases both ids whichever one played.
        int lottieResId = R.raw.lele_enlighten_settlement_retention;
        if (isStageChallenge()) {
            lottieResId = R.raw.lele_enlighten_settlement_retention_stage;
        }

        MediaPlayUtil.getInstance().playMedia(getContext(), lottieResId);
    }

    /**
     * 加载lottie
     */
    private void loadLottie() {
        // Cancelling and removing old listeners before reloading means that showing the popup
        // again restarts a single animation from the assets folder. Integer.MAX_VALUE repeats make
        // it loop for as long as the popup is shown.
        if (retentionLottie != null) {
            retentionLottie.cancelAnimation();
            retentionLottie.removeAllAnimatorListeners();
            retentionLottie.setImageAssetsFolder("lele_et_settlement_retention/images");
            retentionLottie.setAnimation("lele_et_settlement_retention/data.json");
            retentionLottie.setRepeatCount(Integer.MAX_VALUE);
            retentionLottie.playAnimation();
        }
    }

    //设置订正按钮文案
    private void setRetentionBtn(String text) {
        if (revisedTv != null) {
            revisedTv.setText(text);
        }
    }

    /**
     * 设置返回按钮文案
     */
    private void setBackBtn(String ensureText) {
        if (backTv != null) {
            backTv.setText(ensureText);
        }
    }

    /**
     * Puts the given text on the revise button and a fixed leaving label on the back button. When
     * isShow is false it only hides the view; the animation and audio are not stopped here.
     */
    public void actionShowRetention(boolean isShow, String ensureText) {
        if (!isShow) {
            //隐藏
            this.setVisibility(View.GONE);
        } else {
            //显示
            this.setVisibility(View.VISIBLE);

            setRetentionTitle();

            loadLottie();

            //播放挽留音频
            setLottieTitle();

            setRetentionBtn(ensureText);

            setBackBtn("离开");

            if (visibleListener != null) {
                visibleListener.onShow();
            }
        }
    }

    /**
     * Runs the same show sequence as the two-argument overload, but the back button gets a
     * caller-supplied label.
     */
    public void actionShowRetention(boolean isShow, String ensureText, String goBackText) {
        if (!isShow) {
            //隐藏
            this.setVisibility(View.GONE);
        } else {
            //显示
            this.setVisibility(View.VISIBLE);

            EnlightenMiddleClassType enlightenMiddleClassType = EnlightenMiddleClassType.getEnlightenType(AppGlobal.getInstance().getCourseInfo().practiceType);
            if (AppGlobal.getInstance().getCourseTask() == null) {
                EnlightenLog.logE("actionShowRetention", "courseTask == null");
            }
            EnlightenMiddleClassType type = enlightenMiddleClassType;
            switch (type) {
                case STAGE_CHALLENGE:
                default:
                    break;
            }
            setRetentionTitle();

            loadLottie();

            //播放挽留音频
            setLottieTitle();

            setRetentionBtn(ensureText);

            setBackBtn(goBackText);

            if (visibleListener != null) {
                visibleListener.onShow();
            }
        }
    }

    /**
     * 设置挽留页各种模式下的的图标
     */
    public void setRetentionTitle() {
        // Uses the same stage-challenge check as the audio choice, so the title image and the
        // sound always match.
        boolean stageFlag = isStageChallenge();
        //布局设置
        if (retentionTitle != null) {
            if (stageFlag) {
                retentionTitle.setImageDrawable(getResources().getDrawable(R.drawable.lele_settlement_retention_title_stage));
            } else {
                retentionTitle.setImageDrawable(getResources().getDrawable(R.drawable.lele_settlement_retention_title_1));
            }
        }

    }

    private boolean isStageChallenge() {
        // Reads the practice type from the global course info on every call, with no caching. The
        // courseTask check only logs and does not affect the result.
        EnlightenMiddleClassType enlightenMiddleClassType = EnlightenMiddleClassType.getEnlightenType(AppGlobal.getInstance().getCourseInfo().practiceType);
        if (AppGlobal.getInstance().getCourseTask() == null) {
            EnlightenLog.logE("actionShowRetention", "courseTask == null");
        }
        return enlightenMiddleClassType == EnlightenMiddleClassType.STAGE_CHALLENGE;
    }

    public void setRetentionListener(IRetentionListener listener) {
        this.iRetentionListener = listener;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach the click handlers find no listener and do nothing, so a popup that is
        // attached again needs setRetentionListener called again.
        if (iRetentionListener != null) {
            iRetentionListener = null;
        }
        if (retentionLottie != null) {
            retentionLottie.clearAnimation();
        }
        EnlightenLog.logE("RetentionPopView", " 挽留 onDetachedFromWindow()");
    }

    /**
     * 释放挽留音频并隐藏挽留页
     */
    private void actionClose() {
        // Releases the players for the regular and stage retention audio resources, then hides the popup.
        MediaPlayUtil.getInstance().releasePlayer(R.raw.lele_enlighten_settlement_retention);
        MediaPlayUtil.getInstance().releasePlayer(R.raw.lele_enlighten_settlement_retention_stage);

        this.setVisibility(View.GONE);
    }

    public void setVisibleListener(VisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }

    /**
     * Each tracking method reports one view event with no extra parameters. Nothing in this class
     * calls them, so callers choose when to report.
     */
    public void stageGoBackViewTrack() {
        TrackManager.viewTrackNew(EnlightenTrackConstant.view_vsYChcrH.name, null, null, false);
    }

    public void gradeGoBackViewTrack() {
        TrackManager.viewTrackNew(EnlightenTrackConstant.view_pppU53WI.name, null, null, false);
    }

    public void gradeGoNextViewTrack() {
        TrackManager.viewTrackNew(EnlightenTrackConstant.view_cM0offgr.name, null, null, false);
    }



    /**
     * 挽留页显示回调
     */
    public interface VisibleListener {
        void onShow();
    }

    /**
     * Callbacks for the two buttons. Each one is invoked before the popup releases its audio and
     * hides itself.
     */
    public interface IRetentionListener {
        //关闭当前页面
        void onBack();

        //重做(订正)
        void onRevise();
    }

}
