/*
 * Hosts the AI expression courseware fragment inside a given container and bridges between the
 * activity-scoped AIExpressionCoursewareVM and other services located with findService. The
 * constructor subscribes to the view model's events and forwards each event to the course-info or
 * seat service, skipping it when that service is not found. Incoming handle* calls are passed on
 * to the view model or the fragment. initAIExpressCourseware must run first to create the
 * fragment, because the fragment-based calls do nothing while it is null. After release, the
 * view-model calls also do nothing, because the view model reference is cleared.
 */
package com.tormetra.lele.ai.expression.courseware;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.courseware.vm.AIExpressionCoursewareVM;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.lib_base.model.ai_express.AIExpressQuesDetailEntity;
import com.synenix.services.api.ai.IAICoursewareService;
import com.synenix.services.api.ai.IAIExpressionSeatService;
import com.synenix.services.api.ai.IAiCourseInfoService;
import com.garrora.service_provider.AbsService;

import org.json.JSONObject;

public class AICoursewareServiceImpl extends AbsService implements IAICoursewareService {

    private static final String TAG = "AICoursewareServiceImpl";
    private ViewGroup mContainer;
    private AIExpressCoursewareFragment mFragment;
    private AIExpressionCoursewareVM mViewModel;
    /**
     * The container's context must be a FragmentActivity, or the cast in the constructor throws
     * ClassCastException.
     */
    private FragmentActivity activity;

    public AICoursewareServiceImpl(ViewGroup vg) {
        mContainer = vg;
        activity = (FragmentActivity) mContainer.getContext();
        // The view model is scoped to the activity, so the fragment, which asks requireActivity()
        // for the same class, gets this same instance.
        mViewModel = ViewModelProviders.of(activity).get(AIExpressionCoursewareVM.class);
        // 游戏行为数据同步至Mcc
        mViewModel.getMccSyncData().observe(activity, data -> {
            // The service is looked up on each event rather than cached, so a service registered
            // after construction is still found.
            IAiCourseInfoService service = findService(IAiCourseInfoService.class);
            if (service != null) {
                service.updateMccSyncData(data);
            }
        });
        // 游戏行为数据事件至Mcc
        mViewModel.getMccEventData().observe(activity, data -> {
            IAiCourseInfoService service = findService(IAiCourseInfoService.class);
            if (service != null) {
                service.updateMccEventData(data);
            }
        });
        // 发送开始语音消息
        mViewModel.setStartSpeechEvent.observe(activity, data -> {
            IAIExpressionSeatService service = findService(IAIExpressionSeatService.class);
            if (service != null) {
                service.handleStartSpeech(data);
            }
        });
        // 发送结束语音消息
        mViewModel.setEndSpeechEvent.observe(activity, data -> {
            IAIExpressionSeatService service = findService(IAIExpressionSeatService.class);
            if (service != null) {
                service.handleEndSpeech(data);
            }
        });
        // 发送结束录音消息
        mViewModel.setNextPageIdEvent.observe(activity, v -> {
            // The seat service is told to stop the AIGC session first, even in preview.
            IAIExpressionSeatService service = findService(IAIExpressionSeatService.class);
            if (service != null) {
                service.handleStopAigc();
            }

            IAiCourseInfoService courseInfoService1 = findService(IAiCourseInfoService.class);
            if (courseInfoService1 != null) {
                // In preview the method returns after handleStopAigc, so no recording is stopped
                // and the answer result is only logged outside preview.
                if (courseInfoService1.isPreview()) {
                    AiExpressionLog.logD(TAG, "预览状态下处理不答题结果！！！");
                    return;
                }
                AiExpressionLog.logD(TAG, "mGameAnswerData == " + mViewModel.getGameAnswerResult());
                courseInfoService1.stopAiRecord();
            }
        });
        // 处理游戏退出弹出弹框
        mViewModel.setAiLinkBrokenEvent.observe(activity, data -> {
            // The dialog cannot be dismissed by tapping outside; its only button finishes the
            // whole activity.
            new PadCustomDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.lele_ai_record_game_exception_dialog_title))
                    .setMessage(activity.getString(R.string.lele_ai_record_game_exception_dialog_message))
                    .setPositiveButton(activity.getString(R.string.lele_ai_record_game_exception_dialog_exit), (di, i) -> activity.finish())
                    .setCanceledOnTouchOutside(false)
                    .create()
                    .show();
        });
        // 处理断语音
        mViewModel.setDiscontinueSpeechEvent.observe(activity, data -> {
            IAIExpressionSeatService service = findService(IAIExpressionSeatService.class);
            if (service != null) {
                service.handleDiscontinueSpeech(data);
            }
        });
    }

    @Override
    public void handlePauseOrPlayMedia(boolean pause) {
        if (mViewModel != null) {
            mViewModel.setGamePauseOrPlay(pause);
        }
    }

    private void removeCourseWareFragment() {
        AiExpressionLog.logD(TAG, "移除AI表达练课件页面");
        // commitAllowingStateLoss avoids an exception when the activity state is already saved;
        // the removal runs asynchronously.
        FragmentManager fm = ((FragmentActivity) mContainer.getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (null != mFragment) {
            transaction.remove(mFragment).commitAllowingStateLoss();
            // The reference is cleared so later fragment-based calls become no-ops.
            mFragment = null;
        }
    }

    @Override
    public void startLoadComponent() {
        // Resetting the loaded flag first makes loadGameServerUrl skip its early return, so a
        // reload is forced even after a completed load.
        if (mFragment != null) {
            mFragment.setUrlLoaded(false);
            mFragment.loadGameServerUrl();
        }
    }

    @Override
    public boolean isCourseWareLoadDone() {
        // Always reports false.
        return false;
    }

    @Override
    public boolean isCourseWareLoadReady() {
        // Always reports false.
        return false;
    }

    @Override
    public void initAIExpressCourseware(AIExpressQuesDetailEntity quesDetailEntity) {
        // The entity is set on the shared view model before the fragment is created, so the
        // fragment can read it from its first lifecycle callbacks.
        mViewModel.setEntity(quesDetailEntity);
        FragmentManager fm = ((FragmentActivity) mContainer.getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        mFragment = new AIExpressCoursewareFragment();
        // replace swaps out any fragment already in the container, and commitNow attaches the new
        // one synchronously, so mFragment is usable as soon as this returns.
        transaction.replace(mContainer.getId(), mFragment)
                .commitNowAllowingStateLoss();
    }

    @Override
    public void startRecordingCountdown(boolean again) {
        if (mFragment != null) {
            // Recording starts only when the ready animation ends; with no fragment, or with no
            // animation view in the fragment, the listener never runs and startAiRecord is never
            // called.
            mFragment.startReadyAnimal(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    IAiCourseInfoService courseInfoService1 = findService(IAiCourseInfoService.class);
                    if (courseInfoService1 != null) {
                        // again is the value captured from this call and is passed unchanged to
                        // the course-info service.
                        courseInfoService1.startAiRecord(again);
                    }
                }
            });
        }
    }

    @Override
    public JsonObject getGameAnswerResultData() {
        if (mViewModel != null) {
            return mViewModel.getGameAnswerResult();
        }
        return null;
    }

    @Override
    public void handlePauseOrResumeGame(boolean pause) {

    }

    @Override
    public void handleResetPlaySpeed(float speed) {

    }

    @Override
    public void handleGameSeek(JSONObject data) {
        if (mViewModel != null) {
            mViewModel.setGameSeek(data);
        }
    }

    @Override
    public void handleTransferText(JSONObject data) {
        if (mViewModel != null) {
            mViewModel.transferText(data);
        }
    }

    @Override
    public void handleDialogueAnswerResult(JSONObject data) {
        if (mViewModel != null) {
            mViewModel.dialogueAnswerResult(data);
        }
    }

    @Override
    public void handleChangeGamePage(boolean isClickStartButton) {
        if (mViewModel != null) {
            mViewModel.changeGamePage(isClickStartButton);
        }
    }

    @Override
    public void handleSetIsMaster(boolean isMaster) {
        if (mViewModel != null) {
            mViewModel.setIsMaster(isMaster);
        }
    }

    @Override
    public void handleSetAllSyncData(JSONObject data) {
        if (mViewModel != null) {
            mViewModel.setAllSyncData(data);
        }
    }

    @Override
    public void onReceiveInteractDataToMcc(String interactType, String interactId, JSONObject data) {

    }

    @Override
    public void handlePassiveStopGame() {
        if (mViewModel != null) {
            mViewModel.passiveStopGame();
        }
    }

    @Override
    public void handleRefresh(String from) {
        AiExpressionLog.logI(TAG, "handleRefresh from == " + from);
        if (mFragment != null) {
            mFragment.handleRefresh();
        }
    }

    @Override
    public void handleEndClassStatus() {

    }

    @Override
    public void release() {
        // The base release runs first, then the fragment is removed and the view model dropped;
        // the observers registered in the constructor stay tied to the activity lifecycle.
        super.release();
        removeCourseWareFragment();
        mViewModel = null;
    }
}
