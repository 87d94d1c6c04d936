/*
 * Base fragment for praise-board interactions. Classroom queue messages arrive through the start,
 * pre, revert, stop, finish and default hooks and are forwarded to PraiseVM. initData observes the
 * LiveData that PraiseVM produces, and subclasses render it through showBoardData and
 * showMyCardData. start and revert record the activity id and event type that fetchMyCardInfo
 * needs, so the own-board request that follows a full board only goes out after one of them has
 * run. stop and finish remove the fragment, and title events from LiveDataBus reach
 * onMyTitleUpgraded only while an activity id is known.
 */
package com.garrora.xol.newclass.interact.commonpraise.view;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.commonpraise.model.CommonPraiseModel;
import com.garrora.xol.newclass.interact.commonpraise.model.MyBoardInfoBean;
import com.garrora.xol.newclass.interact.commonpraise.network.MyBoardInfoFetcher;
import com.garrora.xol.newclass.interact.commonpraise.viewmodel.PraiseVM;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

/**
 * 点赞展板公共父类
 * 负责通用生命周期、队列消息入口分发、自己的展板获取
 *
 * @param <T> 子类绑定的 ViewBinding 类型
 */
public abstract class AbstractPraiseFragment<T extends ViewBinding>
        extends BaseInteractFragment<ViewBinding, PraiseVM> {

    private static final String TAG = "AbstractPraiseFragment";

    /**
     * Must be assigned before board data arrives, because both board observers call setVisibility
     * on it.
     */
    protected View mRootView;

    /** 当前互动场次 ID（start / revert 时赋值，用于拉取自己的展板） */
    protected String mCurrentActId;

    /** 当前互动事件类型（start / revert 时赋值，用于拉取自己的展板） */
    protected InteractEventType mCurrentEventType;

    @Override
    protected void initViewModel() {
        // Scoped to this fragment, so the PraiseVM lives and dies with the fragment rather than
        // the activity.
        viewModel = ViewModelProviders.of(this).get(PraiseVM.class);
    }

    @Override
    protected void initData() {
        // 收到展板数据后，渲染展板 + 拉取自己的展板
        viewModel.getCommonPraiseInfo().observe(this, bundle -> {
            if (bundle == null) {
                return;
            }
            // The order matters: sound first, then the root is made visible, the full board is
            // rendered, and only then is the own board requested, so showMyCardData always follows
            // showBoardData.
            playAudio(bundle.defaultVolume);
            mRootView.setVisibility(View.VISIBLE);
            showBoardData(bundle.commonPraiseModel, bundle.title);
            // 拉取自己的展板
            fetchMyCardInfo();
        });

        // 收到翻页数据后，刷新展板数据
        viewModel.getCommonPraiseTurnPage().observe(this, bundle -> {
            if (bundle == null) {
                return;
            }
            // A page turn renders the board the same way but does not fetch the own board again.
            playAudio(bundle.defaultVolume);
            mRootView.setVisibility(View.VISIBLE);
            showBoardData(bundle.commonPraiseModel, bundle.title);
        });

        // 数据异常时移除互动
        viewModel.getStopInteract().observe(this, o -> {
            // The event payload is ignored; any emission removes the interaction.
            LogUtil.d(TAG, () -> "数据异常移除互动");
            removeFragment();
        });

        // 监听课件位置变化（仅打印日志）
        LiveDataBus.get().withSticky("courseware_position", RectF.class).observe(this, rectF -> {
            LogUtil.d(TAG, () -> "课件位置 " + rectF);
        });

        // 收到称号升级事件，刷新自己的展板头像框
        LiveDataBus.get().with("praise_my_title_upgraded", String.class).observe(this, titlePinyin -> {
            // Ignored with no current activity or an empty title, while the local-stored event
            // below checks only the activity id, so an empty title can reach onMyTitleUpgraded
            // from there.
            if (TextUtils.isEmpty(mCurrentActId) || TextUtils.isEmpty(titlePinyin)) return;
            onMyTitleUpgraded(titlePinyin);
        });

        // 收到本地称号写入事件，刷新自己的展板头像框
        LiveDataBus.get().with("praise_local_title_stored", String.class).observe(this, titlePinyin -> {
            if (TextUtils.isEmpty(mCurrentActId)) return;
            LogUtil.d(TAG, () -> "本地称号已写入，刷新头像框");
            onMyTitleUpgraded(titlePinyin);
        });
    }

    @Override
    protected void start(InteractModel interactModel) {
        // Recorded before delegating so that the board observer, fired later by the view model,
        // can fetch the own board.
        mCurrentActId = interactModel.getActId();
        mCurrentEventType = interactModel.getInteractEventType();
        viewModel.dealStartMessage(interactModel);
    }

    @Override
    protected void stop(InteractModel interactModel) {
        removeFragment();
    }

    @Override
    protected void finish(InteractModel interactModel) {
        removeFragment();
    }

    @Override
    protected void pre(InteractModel interactModel) {
        // A pre message is handled as a page turn.
        viewModel.dealTurnPageMessage(interactModel);
    }

    @Override
    protected void defaultType(InteractModel interactModel) {
        LogUtil.d(TAG, () -> "其他消息");
        // Every unrecognised message type is routed to the point handler.
        viewModel.dealPointMessage(interactModel);
    }

    @Override
    protected void revert(InteractModel interactModel) {
        // Revert restores the same state as start, so a reverted board can also fetch the own
        // board.
        mCurrentActId = interactModel.getActId();
        mCurrentEventType = interactModel.getInteractEventType();
        viewModel.dealRevertMessage(interactModel);
    }

    // ==================== 自己的展板拉取 ====================

    /**
     * 拉取自己的展板数据
     * <p>
     * 调用时机：收到展板数据并渲染后调用
     */
    private void fetchMyCardInfo() {
        // Without an id and type the request cannot be built, and showMyCardData is not called at
        // all in this case.
        if (TextUtils.isEmpty(mCurrentActId) || mCurrentEventType == null) {
            LogUtil.d(TAG, () -> "fetchMyCardInfo skipped: actId or eventType is null");
            return;
        }

        // The strings default to empty. If a lookup throws, the values read before it keep their
        // value and the rest stay empty: for example, a null class info leaves stuId set but
        // stdClassId, tutorId and userTitles as "".
        String stuId = "";
        String stdClassId = "";
        String tutorId = "";
        String userTitles = "";
        try {
            stuId = AppGlobal.getInstance().getUserInfo().userName;
            stdClassId = AppGlobal.getInstance().getmClassInfo().stdClassId;
            tutorId = AppGlobal.getInstance().getmTeacherInfo().tutorId;
            userTitles = AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin;
        } catch (Exception e) {
            // ignore
        }

        // Both outcomes end in showMyCardData, and a null argument tells the subclass the fetch
        // failed.
        MyBoardInfoFetcher.fetch(mCurrentActId, mCurrentEventType, stuId, stdClassId, tutorId, userTitles,
                new MyBoardInfoFetcher.Callback() {
                    @Override
                    public void onSuccess(MyBoardInfoBean bean) {
                        showMyCardData(bean);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        LogUtil.d(TAG, () -> "my card fetch failed: " + error.getMessage());
                        showMyCardData(null);
                    }
                });
    }

    // ==================== 抽象方法（子类必须实现：展板数据渲染） ====================

    /**
     * 展示展板数据
     *
     * @param data  展板数据
     * @param title 互动标题
     */
    protected abstract void showBoardData(CommonPraiseModel data, String title);

    /**
     * 展示自己的展板数据；bean 为 null 表示拉取失败
     *
     * @param bean 自己的展板数据，失败时为 null
     */
    protected abstract void showMyCardData(MyBoardInfoBean bean);

    /**
     * 更新布局
     *
     * @param rectF 课件位置信息
     */
    protected abstract void updateFragmentLayout(RectF rectF);

    // ==================== 公共工具方法 ====================

    /**
     * 播放音频
     */
    private void playAudio(int volume) {
        // The same praise sound plays for full boards and page turns, at the volume carried in
        // each bundle.
        viewModel.playMedia(getContext(), R.raw.online_xolsc_praise, volume);
    }

    /**
     * 称号升级后的回调；子类可覆写以刷新自己的展板头像框。
     * 默认空实现。
     */
    protected void onMyTitleUpgraded(String newTitlePinyin) {
        // 默认不处理
    }

}
