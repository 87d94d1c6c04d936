/*
 * Hosts the stage game: a web view loads a local page, and the fragment relays between that page
 * and the view model. Page events arrive on LiveDataBus channels: finish, state, answer and error.
 * View model LiveData carries the start parameters, the current question model and the seat. Calls
 * wait for the page: starting needs the finish flag, and on the complete state the fragment
 * replays stored size, recovery data, question and seat so a late page catches up. initData fixes
 * the order: bus observers, page load, state query, then view model observers.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.view;

import static com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.utility.StageGameConstant.GAME_STATE_COMPLETE;
import static com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.utility.StageGameConstant.GAME_STATE_START;

import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.model.StageGameModel;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.model.StageGameRes;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.model.StageGameState;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.utility.StageGameUtility;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.viewmodel.StageGameViewModel;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.webview.StageGameWebView;
import com.garrora.xol.newclass.databinding.OnlineXolscBusinessFragmentUpstageBinding;
import com.garrora.xol.newclass.online.ui.fragment.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class StageGameFragment extends BaseFragment<OnlineXolscBusinessFragmentUpstageBinding, StageGameViewModel> {

    private static final String TAG = "StageGameFragment";

    /**
     * Asset page the web view loads in initData; the finish, state, answer and error events below
     * are expected from this page.
     */
    private String localSdkServer = "file:///android_asset/stage_game/index.html"; // 本地游戏sdk服务
    private StageGameViewModel mStageGameViewModel; // 跟sdk 交互vm
    private StageGameWebView mStageGameWebView; // sdk容器
    private StageGameCoverView mStageGameCoverView; //封面
    /**
     * Set only by the finish event and never reset here; handleStartGame sends nothing while it is
     * false.
     */
    private boolean stageGameSdkFinish = false; // sdk初始化成功

    @Override
    protected void initViewModel() {
        // Scoped to this fragment, so the same view model instance is returned to anyone calling
        // getStageGameVM.
        mStageGameViewModel = ViewModelProviders.of(this).get(StageGameViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Assigns the view fields before super runs, so anything the base class calls from
        // onViewCreated finds the web view and cover already set.
        initView();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        // After super, the ready flag is posted on every start, so listeners see it again each
        // time the fragment returns from the stopped state.
        super.onStart();
        // fragment准备完成
        LiveDataBus.get().with("stage_game_fragment_ready", Boolean.class).setValue(true);
    }

    private void initView() {
        mStageGameWebView = binding.fwvUpstage;
        mStageGameCoverView = binding.fwvCover;
    }

    @Override
    protected void initData() {
        // Bus observers are registered before the page load starts, so they are in place when the
        // page first reports back.
        initLiveData();
        mStageGameWebView.loadUrl(localSdkServer);
        mStageGameViewModel.initStageGame(); // 查询逃生游戏状态
        // View model observers come last; a LiveData observer receives the current value when it
        // becomes active, and handleStartGame drops that value if the page has not finished yet.
        initObserver();
    }

    private void initLiveData() {

        // 课件位置信息 展开收起适应调用
        LiveDataBus.get().withSticky("courseware_position", RectF.class).observe(this, new Observer<RectF>() {
            @Override
            public void onChanged(RectF rectF) {
                StageGameUtility.alLog(TAG, "COURSEWARE_POSITION", "课件位置：" + rectF);
                // The rect is stored even when it cannot be applied yet; handleCoursewareRect
                // returns early until the page is complete, and the complete branch calls it
                // again.
                mStageGameViewModel.setRectF(rectF);
                handleCoursewareRect();
            }
        });
        // sdk初始化加载完成
        LiveDataBus.get().with("stage_game_sdk_finish", String.class).observe(this, complete -> {
            stageGameSdkFinish = true;
            // A lost renderer rebuilds the web view under the same id, and the new page reports
            // this finish, so the calls below go to the view that is shown.
            mStageGameWebView = binding.getRoot().findViewById(R.id.fwv_upstage);
            StageGameRes.Game stageGame = mStageGameViewModel.getStageGame().getValue(); // 开始游戏参数 是否重复初始化
            // If start parameters arrived before the page finished, handleStartGame skipped them;
            // this replays the held value now that the flag is set.
            if (stageGame != null) {
                handleStartGame(stageGame);
            }
        });
        // sdk状态
        LiveDataBus.get().with("stage_game_state", String.class).observe(this, gameState -> {
            // 设置当前sdk的状态
            mStageGameViewModel.setStageGameSdkState(gameState);
            // A start state only hides the cover; nothing in this fragment shows it again
            // afterwards.
            if (GAME_STATE_START.equals(gameState)) {
                mStageGameCoverView.setVisibility(View.GONE);
            } else if (GAME_STATE_COMPLETE.equals(gameState)) {
                // The complete state replays what the view model already holds, in this order:
                // screen size, recovery data, current question, own seat.
                handleCoursewareRect();
                handleRecoveryGame(mStageGameViewModel.getStageGameRecoverModel().getValue());
                if (mStageGameViewModel.getStageGameModel().getValue() != null) {
                    handleStageGame(mStageGameViewModel.getStageGameModel().getValue());
                }
                if (mStageGameViewModel.getSelfSeat().getValue() != null) {
                    handleSelfSeat(mStageGameViewModel.getSelfSeat().getValue());
                }
            }
        });

        // 提交答案
        LiveDataBus.get().with("stage_game_answer", JSONObject.class).observe(this, answer -> {
            // A null answer is ignored; otherwise the JSON goes to the view model in its string
            // form.
            if (answer != null) {
                mStageGameViewModel.sendAnswer(answer.toString());
            }
        });

        LiveDataBus.get().with("stage_game_err", String.class)
                .observe(this, err -> {
                    // Page errors are only logged; no state changes here.
                    StageGameUtility.alLog(TAG, "STAGE_GAME_ERROR", err);
                });
    }


    private void initObserver() {
        // 开始游戏
        mStageGameViewModel.getStageGame().observe(this, this::handleStartGame);
        // 游戏内容
        mStageGameViewModel.getStageGameModel().observe(this, this::handleStageGame);
        // 自己座位信息
        mStageGameViewModel.getSelfSeat().observe(this, this::handleSelfSeat);

    }

    /**
     * 计算课件位置信息
     */
    private void handleCoursewareRect() {
        // Needs a stored rect and a complete page; the rect only gates the call, because the
        // payload carries the screen size instead.
        if (mStageGameViewModel == null || mStageGameViewModel.getRectF() == null) {
            return;
        }
        if (!GAME_STATE_COMPLETE.equals(mStageGameViewModel.getStageGameSdkState())) {
            return;
        }
        JSONObject resizeCW = new JSONObject();
        try {
            // With a screen pair of 1920 and 1080 the page receives
            // {"screenWidth":1920,"screenHeight":1080}; a null pair sends nothing.
            Pair<Integer, Integer> screenSizePair = mStageGameViewModel.getScreenSizePair();
            if (screenSizePair != null) {
                resizeCW.put("screenWidth", screenSizePair.first);
                resizeCW.put("screenHeight", screenSizePair.second);
                mStageGameWebView.resizeCW(resizeCW);
            }
        } catch (JSONException e) {
            StageGameUtility.alLog(TAG, "resizeCW", "error " + Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }

    /**
     * Description: 恢复逃生游戏
     *
     * @param stageGameRecoveryModel 恢复数据
     */
    private void handleRecoveryGame(StageGameModel stageGameRecoveryModel) {
        if (stageGameRecoveryModel == null) {
            // A missing recovery model still sends an empty JSON object, so the page gets a
            // recovery call after every complete state.
            mStageGameWebView.setRecoveryData(new JSONObject());
            return;
        }
        Object recoveryParams = mStageGameViewModel.getRecoveryParams(stageGameRecoveryModel);
        mStageGameWebView.setRecoveryData(recoveryParams);
    }


    private void handleSelfSeat(Pair<Boolean, String> pair) {
        if (pair != null) {
            // first goes to setSelfPos as the flag and second as the string; a null pair sends
            // nothing.
            mStageGameWebView.setSelfPos(pair.first, pair.second);
        }
    }


    private void handleStageGame(StageGameModel stageGameModel) {
        // Logged before the null check, so a null model also shows up in the log.
        Log.e(TAG, "handleStageGame" + stageGameModel);
        if (stageGameModel == null) {
            return;
        }
        // Only SEND, RECEIVE and SETTLEMENT reach the page; models in TEAM, INIT, START or FINISH
        // state are ignored here.
        if (stageGameModel.mStageGameState == StageGameState.QUESTION_SEND) {
            // 出题
            mStageGameWebView.sendQuestion(stageGameModel.queId);
        } else if (stageGameModel.mStageGameState == StageGameState.QUESTION_RECEIVE) {
            // 收差异
            mStageGameWebView.receiveQuestion(stageGameModel.queId, stageGameModel.teamList);
        } else if (stageGameModel.mStageGameState == StageGameState.SETTLEMENT) {
            // 结算
            mStageGameWebView.settlement(stageGameModel.teamList);

        }
    }

    private void handleStartGame(StageGameRes.Game stageGame) {
        StageGameUtility.alLog(TAG, "handleStartGame", "stageGame " + stageGame + " stageGameSdkFinish " + stageGameSdkFinish);
        // Both the view model observer and the finish event call this; whichever comes second
        // finds both a game and the flag and sends the init parameters.
        if (stageGame != null
                && stageGameSdkFinish) {
            mStageGameWebView.setHandleInitParam(mStageGameViewModel.getInitParams(stageGame));
        }
    }


    public StageGameViewModel getStageGameVM() {
        // Null until initViewModel has run.
        return mStageGameViewModel;
    }

    @Override
    protected OnlineXolscBusinessFragmentUpstageBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return OnlineXolscBusinessFragmentUpstageBinding.inflate(inflater, container, false);
    }
}
