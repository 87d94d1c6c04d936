/*
 * Base fragment that hosts an HTML game in a GameWebView during a classroom interaction and links
 * it with CourseGameVM. Interaction lifecycle calls (start, stop, finish, clear, revert) are
 * forwarded to the view model. The view model answers through the LiveData streams observed in
 * initLiveData to load the game, stop or restore it, start the countdown, or end everything. In
 * the other direction, setListener routes game events from the web view back to the view model.
 * The protected view fields are not assigned in this class, so subclasses must set them before
 * setListener runs or any observed LiveData fires.
 */
package com.garrora.xol.newclass.interact.coursegame.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.bridgewebview.CallBackFunction;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.XesPermissionUtils;
import com.garrora.xol.newclass.interact.base.manager.StopInteractPlayBackListener;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.coursegame.vm.CourseGameVM;
import com.garrora.xol.newclass.interact.coursegame.webview.GameWebView;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.elbevio.basedatasupport.asm.MethodAgent;

import org.json.JSONObject;

public abstract class AbstractCourseGameFragment<T extends ViewBinding> extends BaseInteractFragment<ViewBinding, CourseGameVM> implements StopInteractPlayBackListener {

    private static final String TAG = "AbstractCourseGameFragment";
    protected GameWebView mGameWebView;
    protected String actId;
    protected ImageView ivAnswer;
    protected TextView mTxtLeave;
    protected GameCounterTextView counterTime;
    protected View errorPage;
    protected View btRefresh;
    protected View rootView;
    protected ConstraintLayout countDownLayout;

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(CourseGameVM.class);

    }

    @Override
    protected void initData() {
    }

    /**
     * Each observer uses this fragment as its lifecycle owner, so values arrive only while it is
     * active. The counter observer expects the map's "time" entry to be a Long count of seconds;
     * any other type fails the cast.
     */
    @Override
    protected void initLiveData() {
        super.initLiveData();
        viewModel.getCourseGameModel().startGame.observe(this, this::startGame);
        viewModel.getCourseGameModel().stopGame.observe(this, aBoolean -> mGameWebView.getProxy().stopGame());
        viewModel.getCourseGameModel().finishGame.observe(this, aBoolean -> finishGame());
        viewModel.getCourseGameModel().startCounter.observe(this, map -> startCounter((Long) map.get("time")));
        viewModel.getCourseGameModel().recoveryGame.observe(this, this::recoveryGame);
        viewModel.getCourseGameModel().reportTalAnswer.observe(this, s -> mGameWebView.getProxy().reportTalResult(s));
        // Only true shows the no-answer view; false is ignored and does not hide it.
        viewModel.getCourseGameModel().showNoAnswerView.observe(this, aBoolean -> {
            if (aBoolean)
                showNoAnswerView();
        });
    }

    /**
     * time is a correction in seconds, turned into milliseconds and added to the remaining
     * countdown. Example: -5 shortens the timer by 5000 ms, and a result below zero ends it at
     * once.
     */
    @Override
    protected void normal(int time) {
        counterTime.updateTime(time*1000);
    }

    @Override
    protected void start(InteractModel mInteractModel) {
        viewModel.onStartInteract(mInteractModel);
    }

    @Override
    protected void stop(InteractModel mInteractModel) {
        viewModel.onStopInteract(mInteractModel);
    }

    @Override
    protected void finish(InteractModel mInteractModel) {
        viewModel.OnFinishOrClearInteract(mInteractModel);
    }

    /**
     * clear shares its view model call with finish, so both end the interaction the same way.
     */
    @Override
    public void clear(InteractModel mInteractModel) {
        viewModel.OnFinishOrClearInteract(mInteractModel);
    }

    @Override
    protected void revert(InteractModel mInteractModel) {
        viewModel.onRevertInteractMsg(mInteractModel);
    }

    protected abstract void showNoAnswerView();

    /**
     * Must run after mGameWebView and btRefresh are set. Refresh asks the view model to reload the
     * game URL, and each web callback below turns one game event into a view model call.
     */
    protected void setListener() {
        btRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                getBaseVM().reloadUrl();
            }
        });

        mGameWebView.setCallBack(new GameWebView.GameCallBackAdapter() {
            @Override
            public void onGameResultReceive(JSONObject data, String functionName, CallBackFunction callBackFunction) {
                // 监听分数
                viewModel.onReceiveResult(data, functionName);
            }

            @Override
            public void onResLoadComplete(JSONObject data, String functionName, CallBackFunction callBackFunction) {
                super.onResLoadComplete(data, functionName, callBackFunction);
                viewModel.onResReloadComplete();
            }

            @Override
            public void onGameRecordReceive(JSONObject data, String functionName, CallBackFunction callBackFunction) {
                super.onGameRecordReceive(data, functionName, callBackFunction);
                viewModel.onReceiveRecord(data);
            }

            // Game start hides the leave text and drops its click handler; game over, below,
            // attaches the handler.
            @Override
            public void onGameStart(JSONObject data, String functionName, CallBackFunction callBackFunction) {
                super.onGameStart(data, functionName, callBackFunction);
                viewModel.onGameStart(data);
                processLeave(false);
            }

            @Override
            public void onGameOver(JSONObject data, String functionName, CallBackFunction callBackFunction) {
                super.onGameOver(data, functionName, callBackFunction);
                viewModel.onGameFinished(data, functionName);
                processLeave(true);
            }

            @Override
            public void onPageError() {
                super.onPageError();
                showError(true);
            }

            @Override
            public void onSpeechRecordStart(JSONObject data, String functionName, CallBackFunction callBackFunction) {
                viewModel.startRecord(data);
            }

            @Override
            public void onSpeechRecordEnd(JSONObject data, String functionName, CallBackFunction callBackFunction) {
                viewModel.finishRecord();
            }

            @Override
            public void onLoadStart(JSONObject data, String functionName, CallBackFunction callBackFunction) {
                super.onLoadStart(data, functionName, callBackFunction);
                viewModel.aLiYunLog(TAG, "engine_load_start", "引擎开始加载");
            }

            @Override
            public void onLoadResTimeout() {
                super.onLoadResTimeout();
                showError(true);
            }

            @Override
            public void getMicPhoneRights(JSONObject data, String functionName, CallBackFunction callBackFunction) {
                // The permission outcome goes back to the game as code 200 when the microphone is
                // granted and 300 when it is not, wrapped into JSON by the view model.
                XesPermissionUtils.requestPermission(getActivity(), PermissionRequestDialog.PermissionType.MIKE, hasPermission -> {
                    int result = hasPermission ? 200 : 300;
                    mGameWebView.getProxy().returnMicPhoneRights(getBaseVM().getMicPhoneRightJson(result));
                });
            }

            @Override
            public void reportStatisticData(String res) {
                super.reportStatisticData(res);
                viewModel.reportStatisticData(res);
            }

        });
    }

    /**
     * Playback always removes the handler. Outside playback the text stays GONE in both branches,
     * and isShow only decides whether a click handler is attached that posts an empty string on
     * the "live_leave_interact" bus.
     */
    private void processLeave(boolean isShow) {
        if (AppGlobal.getInstance().isPlayBack()) {
            mTxtLeave.setVisibility(View.GONE);
            mTxtLeave.setOnClickListener(null);
            return;
        }
        if (isShow) {
            mTxtLeave.setVisibility(View.GONE);
            mTxtLeave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    LiveDataBus.get().with("live_leave_interact").setValue("");
                }
            });
        } else {
            mTxtLeave.setVisibility(View.GONE);
            mTxtLeave.setOnClickListener(null);
        }
    }


    private void showError(boolean isShow) {
        errorPage.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void recoveryGame(JSONObject cache) {
        mGameWebView.getProxy().recoveryGame(cache);
    }

    /**
     * Any earlier error page is hidden before loading, so a reload after a failure shows the game
     * again instead of the error.
     */
    private void startGame(String url) {
        showError(false);
        rootView.setVisibility(View.VISIBLE);
        mGameWebView.loadUrlAndMarkStart(url);
        viewModel.aLiYunLog(TAG, "loadUrlAndMarkStart", "开始加载：" + url);
    }

    /**
     * Teardown order: actId is cleared and the view hidden, then the web view is released and the
     * counter reset. The reset also drops the counter's listener, so a late expiry cannot call
     * stop(3) on a finished game. Only after that is the host told and the fragment removed.
     */
    private void finishGame() {
        actId = null;
        rootView.setVisibility(View.GONE);
        mGameWebView.release();
        counterTime.reset();
        if (interactlisenter != null) {
            interactlisenter.stop(InteractEventType.COURSE_GAME);
        }
        removeFragment();
    }

    /**
     * time is in seconds, and zero or negative values leave any running countdown untouched.
     * Example: 90 starts a 90000 ms countdown, and countDownLayout appears on the first tick at or
     * under 60000 ms; nothing here hides it again.
     */
    private void startCounter(long time) {
        if (time > 0) {
            counterTime.setTime(time * 1000);
            counterTime.setmListener(new GameCounterTextView.OnTimeFinishListener() {
                @Override
                public void onTimeFinish() {
                    // On expiry the interaction stops with the same code 3 that is used when
                    // playback stops it.
                    getBaseVM().stop(3);
                    InteractUtility.alLog(TAG, "time_stop","data",getBaseVM().getAliyunKeyWord().getContent());
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if (millisUntilFinished <= 60 * 1000) {
                        if (countDownLayout.getVisibility() != View.VISIBLE)
                            countDownLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * 需要额外实现释放资源，请先调用 super 的 onDestroy 方法
     */
    @Override
    public void onDestroy() {
        // The null checks cover destruction before a subclass has set its views; release and reset
        // also run when finishGame has already done them.
        super.onDestroy();
        if (mGameWebView != null) {
            mGameWebView.release();
        }
        if (counterTime != null) {
            counterTime.reset();
        }
        getBaseVM().destroy();
    }

    @Override
    public void finishInteractPlayBack() {
        LogUtil.e(TAG, () -> "finishInteractPlayBack");
        finishGame();
    }

    @Override
    public void stopInteractPlayBack() {
        LogUtil.e(TAG, () -> "stopInteractPlayBack");
        getBaseVM().stop(3);//回放结束互动
    }
}
