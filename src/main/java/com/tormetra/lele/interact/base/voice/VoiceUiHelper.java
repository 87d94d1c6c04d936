/*
 * Applies voice-answer screen changes to the views held in an AbsVoiceVIew.ViewHolder, skipping
 * null views wherever a check is made. The main entry is changeUiStatus. From one VoiceState it
 * sets the status tip and shows or hides the start button, pause container, control-off button,
 * submit container and result container. Other public methods adjust the seek bar, volume level,
 * result text, background and single buttons one at a time. The holder and context are fixed at
 * construction, and each call overwrites what earlier calls set for the same view.
 */
package com.tormetra.lele.interact.base.voice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;

public class VoiceUiHelper {
    private final AbsVoiceVIew.ViewHolder mViewHolder;
    /**
     * Used to load drawables and to convert dp sizes to pixels.
     */
    private final Context mContext;

    public VoiceUiHelper(
            AbsVoiceVIew.ViewHolder viewHolder,
            Context context
    ) {
        this.mViewHolder = viewHolder;
        this.mContext = context;
    }


    /**
     * 只显示提交结果容器
     */
    public void showOnlySubmitView() {

        // Unlike changeUiStatus, this sets only these four containers; the status tip, the
        // control-off button and the upload buttons are left as they are.
        setViewVisibility(mViewHolder.iv_start_recording_btn, View.GONE);
        setViewVisibility(mViewHolder.pause_record_container, View.GONE);
        setViewVisibility(mViewHolder.submit_record_container, View.VISIBLE);
        setViewVisibility(mViewHolder.content_result_scroll_container, View.GONE);
    }

    /**
     * 显示结果内容
     */
    public void showOnlyResultView() {

        setViewVisibility(mViewHolder.iv_start_recording_btn, View.GONE);
        setViewVisibility(mViewHolder.pause_record_container, View.GONE);
        setViewVisibility(mViewHolder.submit_record_container, View.GONE);
        setViewVisibility(mViewHolder.content_result_scroll_container, View.VISIBLE);
    }


    /**
     * 更新状态提示文本
     */
    public void updateStatusTip(
            String content
    ) {
        // Both overloads do nothing when the tip view is null.
        if (mViewHolder.recording_status_tip_text != null)
            mViewHolder.recording_status_tip_text.setText(content);
    }

    /**
     * 更新状态提示文本
     *
     * @param stringResId 状态提示文本resId
     */
    public void updateStatusTip(
            @StringRes int stringResId
    ) {
        if (mViewHolder.recording_status_tip_text != null)
            mViewHolder.recording_status_tip_text.setText(stringResId);
    }

    /**
     * Sets the result text. On a fail it puts a 12dp warning icon 3dp to the left of the text; on
     * a pass it removes all compound drawables so an earlier warning icon does not remain. Nothing
     * happens when the result text view is null.
     */
    public void showResultContent(boolean isPass, String content) {
        if (mViewHolder.content_result_text != null) {
            mViewHolder.content_result_text.setText(content);
            if (!isPass) {
                // 绘制一个left drawable
                Drawable leftDrawable = ContextCompat.getDrawable(mContext, R.drawable.lele_voice_judge_no_pass_warning_icon);

                // If the icon cannot be loaded, the text is still updated, but any icon already on
                // the view stays in place.
                if (leftDrawable != null) {

                    // setCompoundDrawables draws with the drawable's own bounds, so they must be
                    // set from this pixel size before the icon is attached.
                    final int size = DensityUtil.dip2px(mContext, 12);

                    // 设置drawable的bounds，宽和高为12dp
                    leftDrawable.setBounds(0, 0, size, size);

                    // 将drawable设置在左侧
                    mViewHolder.content_result_text.setCompoundDrawables(leftDrawable, null, null, null);

                    //设置边距
                    mViewHolder.content_result_text.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 3.0F));
                }

            } else {
                mViewHolder.content_result_text.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * 更新进度条进度
     *
     * @param progress 进度条进度
     */
    public void updateSeekBarProgress(
            int progress
    ) {
        if (mViewHolder.record_seekBar != null) {
            mViewHolder.record_seekBar.setProgress(progress);
        }
    }

    /**
     * 设置进度条最大进度
     *
     * @param max 最大进度值
     */
    public void setSeekBarMax(
            int max
    ) {
        // ProgressBar clamps progress to the new max, so a max below the current progress also
        // lowers the progress.
        if (mViewHolder.record_seekBar != null) {
            mViewHolder.record_seekBar.setMax(max);
        }
    }

    /**
     * 设置进度条进度
     *
     * @param progress 进度值
     */
    public void setSeekBarProgress(
            int progress
    ) {
        if (mViewHolder.record_seekBar != null) {
            mViewHolder.record_seekBar.setProgress(progress);
        }
    }

    /**
     * 修改 SeekBar 进度条颜色为红色
     *
     * @param changeStatus true 更换成红色，false 不做处理
     */
    public void changeProgressColorWarning(boolean changeStatus) {
        // Only true recolours the bar. false returns without touching it, so this method never
        // removes a red tint set earlier.
        if (mViewHolder.record_seekBar == null) {
            return;
        }
        if (changeStatus) {
            // A progress drawable that is not a LayerDrawable, or that has no
            // android.R.id.progress layer, throws in this block; the exception is printed and the
            // bar keeps its colour.
            try {
                // 获取 LayerDrawable
                LayerDrawable progressDrawable = (LayerDrawable) mViewHolder.record_seekBar.getProgressDrawable();

                // 修改进度颜色
                progressDrawable.mutate(); // 让drawable可变，否则会改变所有使用该drawable的SeekBar
                Drawable progress = progressDrawable.findDrawableByLayerId(android.R.id.progress);
                // SRC_IN keeps the layer's shape and alpha and replaces only its colour.
                progress.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN); // 设置进度颜色为红色

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 隐藏进度条
     */
    public void hideSeekBar() {
        if (mViewHolder.record_seekBar != null)
            mViewHolder.record_seekBar.setVisibility(View.GONE);
    }

    /**
     * 显示进度条
     */
    public void showSeekBar() {
        if (mViewHolder.record_seekBar != null)
            mViewHolder.record_seekBar.setVisibility(View.VISIBLE);
    }

    /**
     * 更新录音图标音量大小
     *
     * @param volumeDb 音量大小
     */
    public void updateVolumeLevel(
            float volumeDb
    ) {
        // Passes the value to the stop button's own volume display; the float parameter means a
        // caller holding a double dB value must narrow it.
        if (mViewHolder.iv_stop_recording_btn != null)
            mViewHolder.iv_stop_recording_btn.setVolumeLevel(volumeDb);
    }

    /**
     * 设置语音录制停止按钮可点击状态
     *
     * @param flag true 可点击
     */
    public void setStopButtonEnabled(
            boolean flag
    ) {
        if (mViewHolder.iv_stop_recording_btn != null) {
            mViewHolder.iv_stop_recording_btn.setStopBtnEnable(flag);
        }
    }

    /**
     * 设置语音录制按钮可点击状态
     *
     * @param flag true 可点击
     */
    public void setVoiceEnabled(
            boolean flag
    ) {
        if (mViewHolder.iv_start_recording_btn != null) {
            // Only clickability changes; the start button's look is not altered here.
            mViewHolder.iv_start_recording_btn.setClickable(flag);
        }
    }

    /**
     * 设置底部操作容器背景
     *
     * @param errorViewFlag true 设置失败背景 false 正常背景
     */
    public void setControlBackground(
            boolean errorViewFlag
    ) {
        if (mViewHolder.answer_record_control_contain != null) {
            if (errorViewFlag) {
                mViewHolder.answer_record_control_contain.setBackgroundResource(R.drawable.lele_voice_answer_control_contain_err_bg);
            } else {
                mViewHolder.answer_record_control_contain.setBackgroundResource(R.drawable.lele_voice_answer_control_contain_bg);
            }
        }
    }

    /**
     * 设置视图可见性
     * @param view 目标视图
     * @param visibility 可见性状态（View.VISIBLE/View.GONE/View.INVISIBLE）
     */
    private void setViewVisibility(View view, int visibility) {
        // Null views are skipped, so showOnlySubmitView and showOnlyResultView work with layouts
        // that lack some containers.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * 显示或隐藏录音按钮容器
     *
     * @param showFlag true 显示，false 隐藏
     */
    private void showRecordView(boolean showFlag) {
        if (mViewHolder.iv_start_recording_btn != null)
            mViewHolder.iv_start_recording_btn.setVisibility(showFlag ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示或隐藏暂停容器
     *
     * @param showFlag true 显示，false 隐藏
     */
    private void showPauseRecordContainerView(boolean showFlag) {
        if (mViewHolder.pause_record_container != null)
            mViewHolder.pause_record_container.setVisibility(showFlag ? View.VISIBLE : View.GONE);
    }

    /**
     * 录音时隐藏控制面板按钮，否则显示
     *
     * @param hide true 隐藏，false 显示
     */
    private void hideRecordControlOffView(boolean hide) {
        // The flag is inverted: true hides the control-off button, false shows it.
        if (mViewHolder.record_control_off != null)
            mViewHolder.record_control_off.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示或隐藏提交结果容器
     *
     * @param showFlag true 显示，false 隐藏
     */
    private void showSubmitRecordContainerView(boolean showFlag) {
        if (mViewHolder.submit_record_container != null)
            mViewHolder.submit_record_container.setVisibility(showFlag ? View.VISIBLE : View.GONE);
        // The submit, resume and play buttons follow the container's flag, except in loud mode,
        // where this call hides them even while the container is shown. If the stop button is null
        // they are left unchanged.
        if (mViewHolder.iv_stop_recording_btn != null) {
            if (mViewHolder.iv_stop_recording_btn.isLoudMode()) {
                showUploadStatus(false);
            } else {
                showUploadStatus(showFlag);
            }
        }
    }

    /**
     * 显示或隐藏结果回放容器
     *
     * @param showFlag true 显示，false 隐藏
     */
    private void showScrollContentRecordContainerView(boolean showFlag) {
        if (mViewHolder.content_result_scroll_container != null)
            mViewHolder.content_result_scroll_container.setVisibility(showFlag ? View.VISIBLE : View.GONE);
    }

    /**
     * 上传状态，显示上传新的按钮
     *
     * @param showFlag true 显示，false 隐藏
     */
    private void showUploadStatus(boolean showFlag) {
        // All three buttons change visibility together.
        if (mViewHolder.iv_submit_recording_btn != null)
            mViewHolder.iv_submit_recording_btn.setVisibility(showFlag ? View.VISIBLE : View.GONE);
        if (mViewHolder.iv_resume_recording_btn != null)
            mViewHolder.iv_resume_recording_btn.setVisibility(showFlag ? View.VISIBLE : View.GONE);
        if (mViewHolder.iv_play_recording_btn != null)
            mViewHolder.iv_play_recording_btn.setVisibility(showFlag ? View.VISIBLE : View.GONE);
    }

    /**
     * Each group that is present is set on every call and shown only for its own states. PREPARING
     * shows the start button, RECORDING shows the pause container and hides control-off, STOP and
     * UPLOADING show the submit container, and the two upload outcomes show the result container.
     * For STOP, for example, the tip text is left as it was, control-off is visible and the submit
     * container is the only container shown.
     */
    public void changeUiStatus(VoiceState state) {
        // 根据不同状态设置不同提示文本
        // 根据不同的状态更新UI显示隐藏
        updateStatusTipForState(state);

        showRecordView(state == VoiceState.PREPARING);
        showPauseRecordContainerView(state == VoiceState.RECORDING);
        hideRecordControlOffView(state == VoiceState.RECORDING);
        showSubmitRecordContainerView(state == VoiceState.STOP || state == VoiceState.UPLOADING);
        showScrollContentRecordContainerView(state == VoiceState.UPLOAD_SUCCESS || state == VoiceState.UPLOAD_FAILED);
    }

    /**
     * Fills the bar by setting progress equal to max, so max 30 shows 30 of 30. It then removes
     * the thumb, swaps in the answer progress drawable and shows the bar. record_seekBar must be
     * non-null here, since it is used without a check.
     */
    public void handleSeekBar(int max) {
        mViewHolder.record_seekBar.setMax(max);
        mViewHolder.record_seekBar.setProgress(max);
        mViewHolder.record_seekBar.setThumb(null); // 去掉拖动滑块
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.lele_voice_answer_seekbar_progress);
        mViewHolder.record_seekBar.setProgressDrawable(drawable);
        mViewHolder.record_seekBar.setVisibility(View.VISIBLE);
    }

    /**
     * STOP, IDLE, PAUSED, PLAYING and the two evaluation states fall through to default and keep
     * whatever tip is already shown.
     */
    private void updateStatusTipForState(VoiceState state) {
        switch (state) {
            case PREPARING:
                // 准备录音、重新录音
                updateStatusTip(R.string.lele_voice_preparing_tip);
                break;
            case RECORDING:
                // 录音中
                updateStatusTip(R.string.lele_voice_recoding_tip);
                break;
            case UPLOADING:
                // 上传中
                updateStatusTip(R.string.lele_voice_upload_tip);
                break;
            case UPLOAD_SUCCESS:
                // 上传成功
                updateStatusTip(R.string.lele_voice_upload_success_tip);
                break;
            case UPLOAD_FAILED:
                // 上传失败
                updateStatusTip(R.string.lele_voice_upload_fail_tip);
                break;
            default:
                // 不需要处理的状态
                break;
        }
    }

    /**
     * 显示或隐藏上传按钮
     *
     * @param show true 显示，false 隐藏
     */
    public void showSubmitBtn(boolean show) {
        // The submit and upload buttons are exclusive: true shows submit and hides upload, false
        // does the reverse.
        if (mViewHolder.iv_submit_recording_btn != null)
            mViewHolder.iv_submit_recording_btn.setVisibility(show ? View.VISIBLE : View.GONE);
        if (mViewHolder.iv_upload_recording_btn != null)
            mViewHolder.iv_upload_recording_btn.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示或隐藏 箭头功能按钮
     *
     * @param isOff true 显示，false 隐藏
     */
    public void changeRecordControlArrowOff(boolean isOff) {
        // true shows the whole record container and hides record_control_on; false does the
        // opposite.
        if (mViewHolder.record_contain_all != null)
            mViewHolder.record_contain_all.setVisibility(isOff ? View.VISIBLE : View.GONE);
        if (mViewHolder.record_control_on != null)
            mViewHolder.record_control_on.setVisibility(isOff ? View.GONE : View.VISIBLE);
    }

}
