/*
 * Base fragment for a voice barrage interaction: it binds a VoiceBarrageVm and turns that model's
 * LiveData events into calls on abstract hooks that subclasses implement. An upload result is
 * logged, tracked and then always leads into enterBarrageMode, whether the upload succeeded or
 * failed. Playback stop and finish requests are passed to the base class together with the view
 * model's interact model.
 */
package com.garrora.xol.newclass.interact.voicebarrage.view;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.manager.StopInteractPlayBackListener;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.interact.voicebarrage.vm.VoiceBarrageVm;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractVoiceBarrageFragment<T extends ViewBinding> extends BaseInteractFragment<T, VoiceBarrageVm> implements StopInteractPlayBackListener {

    private static final String TAG = "AbstractVoiceBarrageFragment";

    /**
     * Never assigned in this class; uploadFail hands it to enterBarrageMode, so it stays null
     * unless a subclass sets it.
     */
    protected String answer;
    /**
     * Only stored here; nothing in this class calls its methods.
     */
    protected OnInputShowListener mOnInputShowListener;

    @Override
    protected void initViewModel() {
        // Scoped to this fragment, so the same VoiceBarrageVm is returned for the fragment's
        // lifetime.
        viewModel = ViewModelProviders.of(this).get(VoiceBarrageVm.class);
    }

    @Override
    protected void initLiveData() {
        super.initLiveData();
        // The success payload string goes straight on to enterBarrageMode through uploadSucc.
        viewModel.getUploadSuccLD().observe(this, this::uploadSucc);
        viewModel.getUploadFailLD().observe(this, s -> uploadFail());
        viewModel.getGetBarrageSuccLD().observe(this, this::getBarrageSucc);
        viewModel.getGetBarrageFailLD().observe(this, e -> getBarrageFail());

        // The interact data is read from the model when the event fires; only the template info
        // comes from the event itself.
        viewModel.getInteractStartLD().observe(this, interactionTemplateMapInfo -> onInteractStart(viewModel.getInteractModel().getData(), interactionTemplateMapInfo));

        viewModel.getSubmitSuccessLD().observe(this, this::onSubmitSuccess);
        // Score data is unpacked so subclasses receive just the result text and the right or wrong
        // flag.
        viewModel.getShowScoreLD().observe(this, scoreData -> onShowScore(scoreData.getResult(), scoreData.isRight()));
    }

    /**
     * 配置是否展示输入框的监听器
     *
     * @param listener 监听器
     */
    public void setOnInputShowListener(OnInputShowListener listener) {
        mOnInputShowListener = listener;
    }

    protected void uploadSucc(String s) {
        LogUtil.d(() -> "VoiceBarrage：上传成功");
        InteractUtility.alLog(TAG, "uploadSucc", null);
        // Tracking and entering barrage mode are wrapped, so an exception there is printed instead
        // of escaping the observer.
        try {
            //语音弹幕：提交结果：提交成功/提交失败
            Map<String, String> args = new HashMap<>();
            // Success and failure share the same tracking event and differ only by this value, "1"
            // here and "2" on failure.
            args.put("voicebullet_submited_result", "1");
            TrackManager.track("146-1644", viewModel.getTrackData(), args);
            enterBarrageMode(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void uploadFail() {
        LogUtil.d(() -> "VoiceBarrage：上传失败");
        InteractUtility.alLog(TAG, "uploadFail", "");

        try {
            //语音弹幕：提交结果：提交成功/提交失败
            Map<String, String> args = new HashMap<>();
            args.put("voicebullet_submited_result", "2");
            TrackManager.track("146-1644", viewModel.getTrackData(), args);
            // With no server payload available, barrage mode is entered with the locally held
            // answer; any exception here is silently ignored.
            enterBarrageMode(answer);
        }catch (Exception e) {}
    }

    protected void getBarrageSucc(List<String> stuIds) {
        // Only logs here; subclasses override this to react to the returned ids.
        InteractUtility.alLog(TAG, "getBarrageSucc", stuIds);
    }

    protected void getBarrageFail() {
        InteractUtility.alLog(TAG, "getBarrageFail", null);
    }

    @Override
    public void finishInteractPlayBack() {
        finish(viewModel.getInteractModel());
    }

    @Override
    public void stopInteractPlayBack() {
        stop(viewModel.getInteractModel());
    }

    /**
     * 进入弹幕模式
     */
    protected abstract void enterBarrageMode(String answer);

    /**
     * 交互开始回调方法
     * @param data 交互数据
     * @param interactionTemplateMapInfo 交互模板信息
     */
    protected abstract void onInteractStart(Map data, InteractionTemplateMapInfo interactionTemplateMapInfo);

    /**
     * 提交成功
     * @param bundle 激励
     */
    protected abstract void onSubmitSuccess(IncentiveBundle bundle);

    /**
     * 展示结果
     * @param answer 结果
     * @param isRight 是否正确
     */
    protected abstract void onShowScore(String answer, boolean isRight);

    /**
     * 控制是否展示输入框的接口
     */
    public interface OnInputShowListener {
        /**
         * 展示输入框
         */
        void onInputShow(int mode);

        /**
         * 隐藏输入框
         */
        void onInputHide();
    }

}
