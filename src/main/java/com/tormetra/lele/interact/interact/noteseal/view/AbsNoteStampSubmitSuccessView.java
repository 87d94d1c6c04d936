/*
 * Shows a result panel after a note is submitted. showPointData fills a points line, a tip
 * sentence with the submit count highlighted and any achievement names appended, a gradient title
 * and a gradient close button, then starts a five-second timer. The panel hides itself when that
 * timer finishes or when the close button is tapped. The timer path, and the close path unless
 * MethodAgent.trackSwitch is set, both show the success toast. releaseView cancels and clears the
 * shared CountDownTimer on close or detach, so a later showPointData can start a new one;
 * initListener runs after initView because it needs mTvClose from the inflated layout.
 */
package com.tormetra.lele.interact.interact.noteseal.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.noteseal.NoteSealLog;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSubmitPointViewData;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class AbsNoteStampSubmitSuccessView extends ConstraintLayout {

    /**
     * Bound in initView from the inflated layout; a subclass overriding initView must assign every
     * one of these, since showPointData uses them directly.
     */
    protected ImageView mLottieAnimationView;
    protected CommonGradientTextView mTvUpgradeMsg;//标题
    protected TextView mTvUpgradeTip;//提示
    protected CommonGradientTextView mTvClose;
    protected TextView tvPointNum;


    private CountDownTimer mCountDownTimer;
    /**
     * Auto-hide delay of 5000 ms; the ticks are empty, so the 1000 ms interval has no visible
     * effect.
     */
    private long timeLong=5000L;
    private long timeInterval=1000L;


    public AbsNoteStampSubmitSuccessView(@NonNull Context context) {
        this(context,null);
    }

    public AbsNoteStampSubmitSuccessView(@NonNull Context context,
                                              @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AbsNoteStampSubmitSuccessView(@NonNull Context context, @Nullable AttributeSet attrs,
                                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();

    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this view and
     * findViewById can reach them.
     */
    protected void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.lele_noteseal_view_note_stamp_submit_success,this,true);
        mLottieAnimationView = (ImageView) findViewById(R.id.title_animation_view);
        mTvUpgradeMsg  = (CommonGradientTextView) findViewById(R.id.tv_upgrade_msg);
        mTvUpgradeTip  = (TextView) findViewById(R.id.tv_upgrade_tip);
        mTvClose=(CommonGradientTextView)findViewById(R.id.tv_close_anim);
        tvPointNum=(TextView) findViewById(R.id.tv_point_num);
    }



    private void initListener() {
        if (mTvClose!=null){
            mTvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // When the tracking switch is set, the click stops after the two tracking
                    // calls and the panel stays visible.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    // Toast first, then cancel the timer so its onFinish cannot show a second
                    // toast, then hide.
                    receiveSuccess();
                    releaseView();
                    setVisibility(GONE);
                }
            });
        }
    }


    /**
     * A null argument returns before setVisibility, so the panel keeps whatever visibility it had.
     */
    public void showPointData(NoteSubmitPointViewData submitPointViewData) {
        if (submitPointViewData==null){
            return;
        }
        setVisibility(VISIBLE);
        String pointNum=getContext().getString(R.string.lele_noteseal_note_stamp_note_submit_success_point_sum);
        // The point count is converted to a string and passed as the format argument, so the
        // resource's placeholder must accept a string.
        pointNum=String.format(pointNum,submitPointViewData.getPointNum()+"");
        tvPointNum.setText(pointNum);
        String submitNum=submitPointViewData.getSubmitNum()+"";
        StringBuilder achievements=new StringBuilder();
        String extra1="";
        String extra2="";
        // The prefix word, each name wrapped in corner brackets, and the closing mark are added
        // only for a non-empty list; null or empty ends the tip right after the count phrase.
        if (submitPointViewData.getAchievements()!=null && !submitPointViewData.getAchievements().isEmpty()){
            extra1="获得";
            extra2="！";
            for (int i = 0; i < submitPointViewData.getAchievements().size(); i++) {
                achievements.append("「"+submitPointViewData.getAchievements().get(i)+"」");
            }
        }

        // E.g. submitNum 12 with achievements [A, B] gives 已完成12次笔记啦获得「A」「B」！; the span range 3..5
        // covers exactly "12" because the fixed prefix is three chars long.
        String tip="已完成"+submitNum+"次笔记啦"+extra1+achievements+extra2;
        SpannableStringBuilder builder = new SpannableStringBuilder(tip);
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor("#FFE959"));
        int defaultSize = 16;
        // Phones get a 14dp count instead of 16dp, a 24dp top margin on the close button and a
        // 100x100dp animation image; other devices keep the layout's values.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            defaultSize = 14;
            ConstraintLayout.LayoutParams layoutParams= (LayoutParams) mTvClose.getLayoutParams();
            layoutParams.topMargin= DensityUtil.dip2px(getContext(),24);
            mTvClose.setLayoutParams(layoutParams);

            ConstraintLayout.LayoutParams layoutParams2= (LayoutParams) mLottieAnimationView.getLayoutParams();
            layoutParams2.height=DensityUtil.dip2px(getContext(),100);
            layoutParams2.width= DensityUtil.dip2px(getContext(),100);
            mLottieAnimationView.setLayoutParams(layoutParams2);
        }


        // dp2px rounds to the nearest pixel: 16dp at density 2.75 is 44 + 0.5 = 44.5, cast to 44;
        // 14dp gives 38.5 + 0.5 = 39.
        final int fontSize = dp2px((float) defaultSize);
        // Size and colour cover only the count digits, which start right after the three-char
        // prefix.
        builder.setSpan(new AbsoluteSizeSpan(fontSize), 3, 3+submitNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(yellowSpan, 3, 3+submitNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvUpgradeTip.setText(builder);

        String successText=getContext().getString(R.string.lele_noteseal_note_stamp_note_submit_success);
        mTvUpgradeMsg.setGradientColor(new int[]{Color.parseColor("#FF9543"), Color.parseColor("#FFE959")});
        Typeface typeface =null;
        // A missing font resource is logged, and the title keeps its default typeface instead of
        // failing the whole display.
        try {
            typeface = ResourcesCompat.getFont(getContext(), com.tormetra.onlinecommonresourse.R.font.common_inventive_title);
        }catch (Resources.NotFoundException e){
            NoteSealLog.serverLog("showPointData","字体加载失败");
        }
        if (typeface!=null){
            mTvUpgradeMsg.setTypeface(typeface);
        }
        mTvUpgradeMsg.setText(successText);


        String close=getContext().getString(R.string.lele_noteseal_note_stamp_note_submit_success_close);
        mTvClose.setGradientColor(new int[]{Color.parseColor("#FFF266"), Color.parseColor("#7DFAD0")});
        mTvClose.setText(close);


        startTimer();
    }

    /**
     * Uses the application's display density rather than this view's context.
     */
    private int dp2px(Float dp) {
        Float scale = OnlineApplication.APPLICATION.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    public void startTimer() {
        // Starts only when no timer is held. Since onFinish does not clear the field, a second
        // showPointData before close or detach shows the panel without a new auto-hide.
        if (mCountDownTimer==null){
            mCountDownTimer = new CountDownTimer(timeLong, timeInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    //结束
                    receiveSuccess();
                    setVisibility(GONE);
                }
            }.start();
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseView();
    }

    /**
     * Called from both the close click and detach. Cancel stops the pending onFinish, and nulling
     * lets startTimer create a new timer next time.
     */
    private void releaseView() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
    /**
     * 领取成功
     */
    private void receiveSuccess() {
        Toasty.showToastCenter(getContext(), "领取成功");
    }

}
