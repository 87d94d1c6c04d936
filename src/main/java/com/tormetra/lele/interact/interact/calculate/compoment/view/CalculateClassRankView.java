/*
 * Shows a class ranking: a star rating, a one-shot celebration animation with a sound, and a
 * vertical list whose rows each hold up to five students. loadDate validates the star level and
 * splits the students into at most two rows. It then passes the rows to the adapter and plays the
 * star and applause effects when the level differs from the last valid one. processedLevels,
 * currentLevel and lastTriggeredLevel track which levels have been animated. Detaching from the
 * window cancels the animation and clears processedLevels but keeps currentLevel.
 */
package com.tormetra.lele.interact.interact.calculate.compoment.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.calculate.compoment.model.CalculateRankData;
import com.tormetra.lele.interact.interact.calculate.compoment.model.CalculateSkillsData;
import com.tormetra.lele.interact.interact.calculate.compoment.view.adapter.CalculateRowAdapter;
import com.tormetra.lele.interact.interact.calculate.compoment.view.adapter.CalculateRowItemDecoration;
import com.tormetra.lele.interact.interact.calculate.logic.CalculateAssesLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class CalculateClassRankView extends ConstraintLayout {

    String TAG = "CalculateClassRankView";
    private RecyclerView recyclerView;
    private  ConstraintLayout emp;
    private  TextView  empTip;
    private StarRatingView starRatingView;
    private InteractLottieAnimationView starRankLottie;
    private CalculateRowAdapter calculateRowAdapter;
    /**
     * The same list object is handed to the adapter on every load; it is cleared and refilled in
     * place.
     */
    private List<List<CalculateSkillsData>> data=new ArrayList<>();

    /**
     * Holds the levels whose effects have played at least once; it is emptied on detach.
     */
    private Set<Integer> processedLevels = new HashSet<>();

    /**
     * Holds the level from the last valid load; null until the first valid load.
     */
    private Integer currentLevel = null;

    private Integer lastTriggeredLevel = null;

    public CalculateClassRankView(Context context) {
        super(context);
        init(context);
    }

    public CalculateClassRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalculateClassRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void  init(Context context){
        View view=   LayoutInflater.from(context).inflate(R.layout.lele_interact_calculate_rank_view, this, true);
        starRatingView=view.findViewById(R.id.skill_star_rating_view);
        starRatingView.setCLayoutParams("195:48",0.6956f,"77:22",0.3188f,0.9361f,"114:42",0.6086f);
        starRankLottie=view.findViewById(R.id.skill_star_rating_lottie);
        recyclerView=view.findViewById(R.id.class_rank_recyclerView);
        emp=view.findViewById(R.id.class_rank_emp);
        empTip=view.findViewById(R.id.lele_calculate_skill_class_rank_emp_tip_tv);

        if (AppGlobal.getInstance().isPhoneDevice()){
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) starRankLottie.getLayoutParams();
            layoutParams.dimensionRatio = "196:196";
            layoutParams.matchConstraintPercentHeight = 0.534f;
            layoutParams.verticalBias = 0.3859f;
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new CalculateRowItemDecoration(context));
        calculateRowAdapter = new CalculateRowAdapter();
        recyclerView.setAdapter(calculateRowAdapter);

    }



    /**
     * The view is made visible first, so it stays shown even for null or invalid input. Null data
     * shows the empty state. A star outside 1 to 3 is only logged, and the method returns with the
     * previous rows and level still in place.
     */
    public void loadDate(CalculateRankData calculateRankDate){
        this.setVisibility(VISIBLE);
        if (calculateRankDate==null){
            showEmpView();
            return;
        }
        int curStar=calculateRankDate.getCurStar();

        if (curStar<1||curStar>3){
            CalculateAssesLog.logE(TAG,"星级不对 starLevel = "+curStar);
            return;
        }
        List<CalculateSkillsData> stuList = calculateRankDate.getStuList();
        List<List<CalculateSkillsData>> lists = handleStuInfo(stuList);
        CalculateAssesLog.logE(TAG,"加载排行数据 size = "+lists.size());
        if (lists.isEmpty()){
            showEmpView();
            return;

        }
        if (emp!=null){
            emp.setVisibility(GONE);
        }
        if (!data.isEmpty()){
            data.clear();
        }

        data.addAll(lists);

        if (calculateRowAdapter!=null){
            calculateRowAdapter.updateData(data);
        }

        // currentLevel and lastTriggeredLevel are always updated together, so one of the two
        // branches runs on every level change. For example, loads of 2, 3, 2 play the effects
        // three times, while 2, 2 plays them once.
        if (!Objects.equals(currentLevel,curStar)){

            currentLevel = curStar;

            boolean  isFirstTrigger=!processedLevels.contains(curStar);

            boolean  isChange=processedLevels.contains(curStar)&&!Objects.equals(lastTriggeredLevel, curStar);

            if (isFirstTrigger) {
                processedLevels.add(curStar);
                functionStatLottie(curStar);
                functionApplauseLottie(curStar);
                lastTriggeredLevel = curStar;
            }else  if (isChange) {
                functionStatLottie(curStar);
                functionApplauseLottie(curStar);
                lastTriggeredLevel = curStar;
            }


        }
    }


    private  void  showEmpView(){
        if (emp!=null){
            emp.setVisibility(VISIBLE);
            // The tip size level is 10 on phones and 16 elsewhere. LayerSizeAdapterUtil converts
            // it, and setTextSize(float) then reads the converted number as sp.
            int textLevel=AppGlobal.getInstance().isPhoneDevice() ? 10 : 16;
            empTip.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(textLevel));
        }
    }
    /**
     * 评星动画
     */
    private void  functionStatLottie(int curStar){
      // Shows the star count in the rating view; the second argument is always 1 from this class.
      CalculateAssesLog.logE(TAG,"functionLottie 星级动画curStar = "+curStar);
        if (starRatingView!=null){
                starRatingView.loadData(curStar,1);
        }

    }


    /**
     * Splits the students into at most two rows of up to five, and anyone past the tenth is
     * dropped. For example, 12 students give rows 0-4 and 5-9, 7 give rows 0-4 and 5-6, and 3 give
     * a single row. Null or empty input returns an empty list, which loadDate shows as the empty
     * state. The rows are subList views backed by stuList, or stuList itself, not copies.
     */
    private List<List<CalculateSkillsData>> handleStuInfo(List<CalculateSkillsData> stuList){
        List<List<CalculateSkillsData>> res=new ArrayList<>();
        if (stuList == null||stuList.isEmpty()) {
            return res;
        }
        if (stuList.size()>10){
            List<CalculateSkillsData> firstFive =  stuList.subList(0, 5);
            List<CalculateSkillsData> nextFive =  stuList.subList(5, 10);
            res.add(firstFive);
            res.add(nextFive);
        }else if (stuList.size()>5){
            List<CalculateSkillsData> firstFive =  stuList.subList(0, 5);
            List<CalculateSkillsData> nextFive =  stuList.subList(5, stuList.size());
            res.add(firstFive);
            res.add(nextFive);
        }else {
            res.add(stuList);
        }
        return  res;
    }


    /**
     * 撒花动画
     */
    private void  functionApplauseLottie(int curStar){
        CalculateAssesLog.logE(TAG,"functionApplauseLottie 撒花动画 curStar = "+curStar);
        // Cancelling and removing listeners before reloading keeps repeated triggers from stacking
        // end callbacks. The end listener hides the view after one play.
        if (curStar>0&&starRankLottie!=null){
            starRankLottie.setVisibility(VISIBLE);
            starRankLottie.cancelAnimation();
            starRankLottie.removeAllAnimatorListeners();

            starRankLottie.setImageAssetsFolder("lele_calculate_skill/rank/images");
            starRankLottie.setAnimation("lele_calculate_skill/rank/data.json");

            starRankLottie.setRepeatCount(0);
            starRankLottie.addAnimatorListener(new AnimatorListenerAdapter(){
              @Override
              public void onAnimationEnd(Animator animation) {
                  super.onAnimationEnd(animation);
                  starRankLottie.setVisibility(GONE);
              }
          });

          starRankLottie.playAnimation();
        }
        // The sound is queued even when the animation view is missing.
        playAudioRes();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseRes();
    }

    /**
     * 资源释放
     */
    private  void  releaseRes(){
        CalculateAssesLog.logE(TAG,"资源释放-排行view");
        if (starRankLottie!=null){
            starRankLottie.cancelAnimation();
        }
        // With the set cleared, a level counts as a first trigger again after reattaching.
        // currentLevel is kept, though, so reloading the same level plays nothing.
        if (processedLevels!=null){
            processedLevels.clear();
        }
    }

    private void  playAudioRes(){
        // Playback starts on an IO task, not the UI thread; the view's context is read when the
        // task runs.
        AppTaskServiceMan.getInstance().getIOTaskService()
                .execute(new RunnableTask("setRankAudio") {
                    @Override
                    public void runTask() {
                        MediaPlayUtil.getInstance().playMedia(CalculateClassRankView.this.getContext(), R.raw.lele_calculate_skill_rank_sh);
                    }
                });
    }
}
