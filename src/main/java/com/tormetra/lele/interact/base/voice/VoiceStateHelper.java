/*
 * Tracks the current VoiceState and turns user and upload events into state changes plus requests
 * for side effects. Each handler first moves to its target state, which reports the new and old
 * state to onStateChanged. It then reports zero, one or two BusinessAction values for the listener
 * to carry out. No handler checks the current state, so any handler can be called from any state.
 */
package com.tormetra.lele.interact.base.voice;

/**
 * 语音状态管理类
 */
public class VoiceStateHelper {

    /**
     * Starts in IDLE and is changed only by transitionTo.
     */
    private VoiceState mCurrentState = VoiceState.IDLE;
    private StateChangeListener mListener;

    /**
     * 业务操作类型枚举
     */
    public enum BusinessAction {
        REQUEST_PERMISSION,       // 请求权限
        START_TAL_PLAYER_AUDIO,   // 开始启动录音
        STOP_TAL_PLAYER_AUDIO,    // 停止录音
        START_RECORDING_TIMER,    // 启动录音计时器
        PAUSE_RECORDING_TIMER,    // 暂停录音计时器
        START_UPLOAD,             // 启动上传
        PLAY_START_TIP_SOUND,     // 播放开始提示音
        PLAY_STOP_TIP_SOUND       // 播放停止提示音
    }

    /**
     * 状态变化监听器
     */
    public interface StateChangeListener {
        /**
         * 当状态变化时调用，用于处理UI更新
         */
        void onStateChanged(VoiceState newState, VoiceState oldState);

        /**
         * 当需要执行业务操作时调用
         * @param action 业务操作类型
         */
        void onBusinessActionRequired(BusinessAction action);
    }

    /**
     * 设置状态变化监听器
     */
    public void setListener(StateChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * 获取当前状态
     */
    public VoiceState getCurrentState() {
        return mCurrentState;
    }

    /**
     * 处理开始录音按钮点击事件
     */
    public void handleStartRecording() {
        transitionTo(VoiceState.RECORDING);
        // The action is reported even when the state was already RECORDING. A second call
        // therefore asks for recording to start again, although onStateChanged does not fire.
        notifyBusinessAction(BusinessAction.START_TAL_PLAYER_AUDIO);
    }

    /**
     * 处理点击停止录音按钮事件
     */
    public void handleStopRecording() {
        transitionTo(VoiceState.STOP);
        notifyBusinessAction(BusinessAction.STOP_TAL_PLAYER_AUDIO);
    }

    /**
     * 处理点击提交答案按钮事件
     */
    public void handleSubmitAnswer() {
        transitionTo(VoiceState.UPLOADING);
        notifyBusinessAction(BusinessAction.START_UPLOAD);
    }

    /**
     * 进入准备录音状态，请求权限并播放开始提示音
     */
    public void handlePreparing() {
        transitionTo(VoiceState.PREPARING);
        // The listener receives the permission request before the start tip sound request.
        notifyBusinessAction(BusinessAction.REQUEST_PERMISSION);
        notifyBusinessAction(BusinessAction.PLAY_START_TIP_SOUND);
    }

    /**
     * 处理上传成功事件
     */
    public void handleUploadSuccess() {
        // Upload outcomes change the state only; no business action follows.
        transitionTo(VoiceState.UPLOAD_SUCCESS);
    }

    /**
     * 处理上传失败事件
     */
    public void handleUploadError() {
        transitionTo(VoiceState.UPLOAD_FAILED);
    }

    // =========== 私有辅助方法 ===========

    /**
     * 转换到新状态
     * @param newState 新状态
     */
    private void transitionTo(VoiceState newState) {
        VoiceState oldState = mCurrentState;
        // Entering the current state again skips the state-change callback.
        if (oldState == newState) {
            return;
        }

        // The state is stored before the listener runs, so getCurrentState already returns the new
        // state inside onStateChanged.
        mCurrentState = newState;

        if (mListener != null) {
            mListener.onStateChanged(newState, oldState);
        }
    }

    /**
     * 通知业务操作
     * @param action 业务操作类型
     */
    private void notifyBusinessAction(BusinessAction action) {
        if (mListener != null) {
            mListener.onBusinessActionRequired(action);
        }
    }
}
