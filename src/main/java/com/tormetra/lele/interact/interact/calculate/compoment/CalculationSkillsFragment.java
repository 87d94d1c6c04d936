/*
 * Runs the calculation game screen by passing the incoming interaction messages to
 * CalculateSkillsVM and drawing what the view model publishes back. Start, answer, rank and revert
 * messages go through the base class hooks into the view model. Its LiveData then drives the
 * personal settlement views in calculateContainer, the class rank view, revert starts and stop
 * handling. Rank start or control pauses the game through the incentive listener, while rank stop
 * or skip hides the rank view and resumes it. finish hides the cover, removes the fragment and
 * clears Glide's memory cache.
 */
package com.tormetra.lele.interact.interact.calculate.compoment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.databinding.LeleInteractCalculateFragmentLayoutBinding;
import com.tormetra.lele.interact.interact.base.game.BaseGameFragment;
import com.tormetra.lele.interact.interact.calculate.compoment.model.CalculateRankData;
import com.tormetra.lele.interact.interact.calculate.compoment.model.CommandData;
import com.tormetra.lele.interact.interact.calculate.compoment.model.PersonalCalculateRankDate;
import com.tormetra.lele.interact.interact.calculate.compoment.view.CalculateClassRankView;
import com.tormetra.lele.interact.interact.calculate.compoment.view.CalculateContainer;
import com.tormetra.lele.interact.interact.calculate.compoment.view.PersonalSettlementView;
import com.tormetra.lele.interact.interact.calculate.logic.CalculateAssesLog;
import com.tormetra.lele.interact.interact.calculate.vm.CalculateSkillsVM;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import org.json.JSONObject;

/**
 * 计算基本功
 */
public class CalculationSkillsFragment extends BaseGameFragment <LeleInteractCalculateFragmentLayoutBinding, CalculateSkillsVM>{

    String TAG = "计算基本功";

    private CalculateContainer calculateContainer;
    private CalculateClassRankView classRankView;
    /**
     * False only for the first personal settlement view, and set to true once that view is
     * created, so loadDate can tell the first result from later ones.
     */
    private boolean isRepeat = false;

    @Override
    protected void initViewModel() {
        // The view model is scoped to this fragment, and each observer below uses the fragment as
        // lifecycle owner, so delivery stops with its lifecycle.
        viewModel = ViewModelProviders.of(this).get(CalculateSkillsVM.class);
        viewModel.getRevertStartGameInteractModel().observe(this, new Observer<InteractModel>() {
            @Override
            public void onChanged(InteractModel interactModel) {
                if (interactModel != null) {
                    CalculateAssesLog.serverLog(TAG, "revert start game");
                    revertStartGame(interactModel);
                }
            }
        });

        //进行中的停止指令
        viewModel.getCommandLiveDate().observe(this, new Observer<CommandData>() {
            @Override
            public void onChanged(CommandData commandData) {
                if (commandData != null) {
                    // Only a stop with module true calls stopGame. A stop with module false is
                    // only logged, and a command without stop does nothing.
                    boolean module = commandData.isModule();
                    boolean stop = commandData.isStop();
                    if (stop){
                        if (module){
                            stopGame();
                            CalculateAssesLog.serverLog(TAG, "恢复停止 主环节");
                        }else {
                            CalculateAssesLog.serverLog(TAG, "恢复停止 排行子 环节");
                        }
                    }
                }

            }
        });

        viewModel.getPcrLiveDate().observe(this, new Observer<PersonalCalculateRankDate>() {
            @Override
            public void onChanged(PersonalCalculateRankDate personalCalculateRankDate) {
                //个人结算页面显示
                showPersonNalSettlementView(personalCalculateRankDate);
            }
        });

        viewModel.getRankDateLiveData().observe(this, new Observer<CalculateRankData>() {
            @Override
            public void onChanged(CalculateRankData calculateRankData) {
                //排行播报页面显示
                showRankView(calculateRankData);
            }
        });

        viewModel.getStopInteract().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // TextUtils.equals also accepts null. On "START" the countdown is restored from
                // the fragment's interactModel field, not from the observed string.
                if (TextUtils.equals(s, "START")) {
                    revertCountDownTime(interactModel);
                }
            }
        });
    }

    @Override
    protected LeleInteractCalculateFragmentLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The container is passed only for layout params, since attachToRoot is false.
        return LeleInteractCalculateFragmentLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        // The show methods check these views for null, so results delivered before this point or
        // after onDestroy are skipped.
        calculateContainer = binding.calculateContainer;
        classRankView = binding.calculateRankView;
        CalculateAssesLog.serverLog(TAG, "initView 可见");
    }

    @Override
    protected void start(InteractModel model) {
        CalculateAssesLog.serverLog(TAG, "start");
        JSONObject data = model.getData();
        // Null data returns before super.start, so the base handling is skipped as well.
        if (data == null) {
            return;
        }
        String command = data.optString("command");
        // The view model receives a START command before the base class processes the same start.
        if ("START".equals(command)) {
            if (viewModel != null) {
                //处理开始信息
                viewModel.dealStartMessage(model);
            }
        }
        super.start(model);
    }

    @Override
    protected void answer(InteractModel model) {
        // Logs the whole model, nulls included.
        CalculateAssesLog.serverLog(TAG, "answer = " + GsonUtils.toJsonWithSerializeNulls(model));

        JSONObject data = model.getData();
        if (data == null) return;
        String command = data.optString("command");
        String module = data.optString("module");
        // A message passes only when both module and command are "ANSWER", and is used only while
        // viewModel.personalBrankUp is true; otherwise it is dropped.
        if (!"ANSWER".equals(module)) {
            return;
        }

        if ("ANSWER".equals(command)) {
            //个人
            if (viewModel != null && viewModel.personalBrankUp) {
                viewModel.dealPersonalMessage(data);
            }
        }
    }

    @Override
    protected void rank(InteractModel model) {
        // The base handling runs first, even when data turns out to be null below.
        super.rank(model);
        JSONObject data = model.getData();
        if (data == null) return;
        //排行

        String rankType = data.optString("rankType");
        CalculateAssesLog.serverLog(TAG, "rankType == " + rankType);
        if (!"CALCULATE_RANK".equals(rankType)) return;

        String action = data.optString("action");
        CalculateAssesLog.serverLog(TAG, "action == " + action);
        if ("start".equals(action) || "control".equals(action)) {
            //显示开始
            if (viewModel != null) {
                // optJSONObject yields null when rankData is missing; the view model receives that
                // null as it is.
                viewModel.dealRankDate(data.optJSONObject("rankData"));
            }

            // Pauses after the rank data has been handed over; actions other than start, control,
            // stop and skip neither pause nor resume.
            processPauseOrResumeGame(true);
        } else if ("stop".equals(action) || "skip".equals(action)) {
            //隐藏
            clearCalculateSonView();
            processPauseOrResumeGame(false);
        }
    }

    @Override
    protected void revert(InteractModel model) {
        super.revert(model);
        CalculateAssesLog.serverLog(TAG, "revert = " + GsonUtils.toJsonWithSerializeNulls(model));
        if (viewModel != null) {
            // The view model may respond through the revert LiveData observed in initViewModel.
            viewModel.dealRevertMessage(model);
        }
    }


    @Override
    protected void stop(InteractModel model) {
        super.stop(model);
        CalculateAssesLog.serverLog(TAG, "stop");
    }

    //个人计算
    private void showPersonNalSettlementView(final PersonalCalculateRankDate date) {
        if (getContext() != null && calculateContainer != null) {
            // A new view is created for each result and added to the container instead of reusing
            // an earlier one.
            PersonalSettlementView personalSettlementView = new PersonalSettlementView(getContext());
            personalSettlementView.loadDate(date,isRepeat);
            isRepeat = true;
           calculateContainer.addPersonSettlementView(personalSettlementView);
        }
    }

    //排行
    private void showRankView(CalculateRankData date) {
        // The cover is shown and the personal results are cleared before the rank view loads the
        // new data.
        showPlaybackCoverView();//排行显示背景

        if (calculateContainer != null) {
            calculateContainer.clear();
        }

        if (getContext() != null && classRankView != null) {
            classRankView.loadDate(date);
        }
    }

    @Override
    protected void finish(InteractModel model) {
        super.finish(model);
        CalculateAssesLog.serverLog(TAG, "finish");
        // Steps run in order: hide the cover, remove the fragment, then clear Glide's memory
        // cache, with any exception from Glide ignored.
        hidePlaybackCoverView();
        removeFragment();
        try {
            if (getContext()!=null) {
                Glide.get(getContext()).clearMemory();
            }
        } catch (Exception e){

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing and nulling the container makes later show calls skip it.
        if (calculateContainer != null) {
            calculateContainer.clear();
            calculateContainer = null;
        }
    }

    private void processPauseOrResumeGame(boolean isPauseGame) {
        // With no listener registered, pause and resume requests are dropped.
        if (iInteractRequestIncentiveListener != null) {
            iInteractRequestIncentiveListener.handlePauseOrResumeGame(isPauseGame);
        }
    }

    private void clearCalculateSonView() {
        if (getContext() != null && classRankView != null) {
            // Only hides the rank view; its loaded data stays until the next loadDate.
            classRankView.setVisibility(View.GONE);
        }
    }


}
