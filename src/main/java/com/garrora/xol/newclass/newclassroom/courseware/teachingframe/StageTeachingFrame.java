/*
 * Runs the stage-game teaching mode by hosting a StageGameFragment and passing stage-game messages
 * from the layer view model's StageGameMessageManager into that fragment's view model. The
 * constructor installs the listener and asks the manager to replay its recover message. Until the
 * fragment reports ready on the "stage_game_fragment_ready" bus channel, incoming chat messages
 * are queued and only the newest recover message is kept. The ready signal then replays the queue.
 * loadInner attaches the fragment and unloadInner detaches it, cleans the manager and drops the
 * cache.
 */
package com.garrora.xol.newclass.newclassroom.courseware.teachingframe;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.utility.TeachingTypeLog;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.load.StageGameMessageManager;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.model.StageGameMessageModel;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.view.StageGameFragment;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;
import com.tormetra.lele.lib_base.model.TeachingType;

import java.util.ArrayList;
import java.util.List;

/**
 * 舞台游戏授课方式
 */
public abstract class StageTeachingFrame<T extends BaseLayerCourseVM> extends AbsTeachingFrame<T> {

    private final static String TAG = "StageTeachingFrame";

    // 舞台游戏fragment是否准备完成
    protected boolean isFragmentReady;
    // 舞台游戏fragment
    protected StageGameFragment mUpStageGameFragment;
    // fragment没有准备完成，缓存的聊天信息
    private List<StageGameMessageModel> cacheChatMessage = new ArrayList<>();
    // fragment没有准备完成，缓存的恢复信息
    private StageGameMessageModel cacheRecoverMessage;

    /**
     * The bus observer is registered first and the listener is installed before
     * recoverStageMessage, so any recover message the manager emits during construction already
     * reaches the listener.
     */
    public StageTeachingFrame(FragmentActivity activity, BaseCourseWareViewModel baseClassVM, T layerCourseVM, FrameLayout contentRoot) {
        super(activity, baseClassVM, layerCourseVM);
        initLiveData();
        mLayerCourseVM.getStageGameMessageManager().setStageGameMessageListener(new StageGameMessageListener());
        mLayerCourseVM.getStageGameMessageManager().recoverStageMessage();
    }

    // 初始化LiveData
    private void initLiveData() {
        // 等待FragmentViewModel构造完成后分发缓存的消息
        LiveDataBus.get().with("stage_game_fragment_ready", Boolean.class).observe(mActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The flag follows every value posted, including false, so a false signal makes
                // later messages go to the cache again.
                isFragmentReady = aBoolean;
                // If the fragment or its view model is still missing, nothing is replayed and the
                // cache is kept for a later ready signal.
                if (mUpStageGameFragment != null && mUpStageGameFragment.getStageGameVM() != null) {
                    // Cached chat messages take precedence over the cached recover message. For
                    // example, with two chat messages and one recover message cached, both chat
                    // messages are replayed in arrival order and the recover message is dropped by
                    // the clear below.
                    if (cacheChatMessage.size() > 0) {
                        for (StageGameMessageModel model : cacheChatMessage) {
                            mUpStageGameFragment.getStageGameVM().handleMessage(model);
                        }
                    } else if (cacheRecoverMessage != null) {
                        mUpStageGameFragment.getStageGameVM().recoverMessage(cacheRecoverMessage);
                    }
                    // Clearing after the replay stops the same messages from being delivered twice
                    // if the ready signal fires again.
                    clearCacheMessage();
                }
            }
        });
    }

    @Override
    public TeachingType.Type getCurTeachingType() {
        return TeachingType.Type.STAGE_GAME;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh asks the manager to resend its recover message so the fragment can rebuild its
        // state.
        mLayerCourseVM.getStageGameMessageManager().recoverStageMessage();

    }

    @Override
    protected void loadInner() {
        switchMessageLayerButton(true);
        // A fragment kept from an earlier load is reused, and replace swaps it into the container
        // over whatever the container held.
        if (mUpStageGameFragment == null) {
            mUpStageGameFragment = new StageGameFragment();
        }
        mActivity.getSupportFragmentManager().beginTransaction().replace(getContainerId(), mUpStageGameFragment).commit();
        TeachingTypeLog.logI("LayerCoursewareController", "initUpstageTeachingFrame: 创建 UpStageGameFragment 并添加");
    }

    @Override
    protected void unloadInner() {
        switchMessageLayerButton(false);
        if (mUpStageGameFragment != null) {
            // The manager is cleaned before the fragment is removed.
            mLayerCourseVM.getStageGameMessageManager().clean();
            mActivity.getSupportFragmentManager().beginTransaction().remove(mUpStageGameFragment).commit();
            mUpStageGameFragment = null;
            // Readiness is reset so that after the next load, messages are cached until that
            // fragment sends its own ready signal.
            isFragmentReady = false;
            TeachingTypeLog.logI("LayerCoursewareController", "initUpstageTeachingFrame: 移除 UpStageGameFragment");
        } else {
            TeachingTypeLog.logI("LayerCoursewareController", "initUpstageTeachingFrame: 未添加 UpStageGameFragment 无需移除");
        }

        // The cache is cleared on both branches, so messages queued for a fragment that never
        // became ready cannot leak into the next load.
        clearCacheMessage();
    }

    /**
     * 通知切换上台游戏按钮的显示状态
     *
     * @param isShow 是否为上台游戏状态
     */
    private void switchMessageLayerButton(boolean isShow) {
        // Publishes whether the stage game is active so observers of "stage_game_type" can switch
        // the message-layer button; loadInner sends true and unloadInner sends false.
        LiveDataBus.get().with("stage_game_type", Boolean.class).setValue(isShow);
    }

    /**
     * 清除缓存的聊天信息与恢复信息
     */
    private void clearCacheMessage() {
        cacheChatMessage.clear();
        cacheRecoverMessage = null;
    }

    /**
     * Callbacks from StageGameMessageManager. Each one either drops the message, caches it, or
     * forwards it straight to the fragment's view model.
     */
    class StageGameMessageListener implements StageGameMessageManager.IStageGameMessageListener {
        @Override
        public void handleMessage(StageGameMessageModel stageGameModel) {
            // 未加载舞台游戏
            if (mUpStageGameFragment == null) {
                // With no fragment loaded, messages are discarded rather than cached.
                return;
            }
            // StageGameVM还没创建，缓存消息
            if (!isFragmentReady || mUpStageGameFragment.getStageGameVM() == null) {
                // Chat messages pile up in arrival order until the ready observer replays them.
                cacheChatMessage.add(stageGameModel);
                return;
            }
            // Once the fragment is ready, any leftover cache is discarded before a live message is
            // delivered, so stale entries are never replayed after newer ones.
            clearCacheMessage();
            mUpStageGameFragment.getStageGameVM().handleMessage(stageGameModel);
        }

        @Override
        public void recoverMessage(StageGameMessageModel stageGameModel) {
            // 未加载舞台游戏
            if (mUpStageGameFragment == null) {
                return;
            }
            // StageGameVM还没创建，缓存消息
            if (!isFragmentReady || mUpStageGameFragment.getStageGameVM() == null) {
                // Only the latest recover message is kept; a second one arriving before ready
                // overwrites the first.
                cacheRecoverMessage = stageGameModel;
                return;
            }
            clearCacheMessage();
            mUpStageGameFragment.getStageGameVM().recoverMessage(stageGameModel);
        }
    }
}
