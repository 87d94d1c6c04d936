/*
 * Hosts the preview courseware fragment inside a given container and relays traffic between the
 * host's other services and the activity-scoped PreviewCoursewareVM. The constructor subscribes to
 * the view model's events and forwards them to the seat, class-finish and loading services looked
 * up through findService. initCourseware has to run before startLoadComponent or handleRefresh can
 * reach the fragment, because both skip fragment work while mFragment is null. release removes the
 * fragment, records quit_room as the destroy reason in the mcc cache, and drops the view model, so
 * later handle calls do nothing.
 */
package com.tormetra.lele.preview.courseware.service;

import android.graphics.RectF;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.utility.ActivityFinishUtil;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.lib_base.model.preview.PreviewProgressDetailEntity;
import com.tormetra.lele.preview.R;
import com.tormetra.lele.preview.courseware.PreviewCoursewareFragment;
import com.tormetra.lele.preview.courseware.biz.PreviewMccQuotaCacheMgr;
import com.tormetra.lele.preview.courseware.vm.PreviewCoursewareVM;
import com.tormetra.lele.preview.log.PreviewClassLog;
import com.synenix.services.api.playback.SeekLoadingService;
import com.synenix.services.api.preview.IPreviewClassFinishService;
import com.synenix.services.api.preview.IPreviewCoursewareService;
import com.synenix.services.api.preview.IPreviewSeatService;
import com.garrora.service_provider.AbsService;

import org.json.JSONObject;

public class PreviewCoursewareServiceImpl extends AbsService implements IPreviewCoursewareService {
    /**
     * The container's context must be a FragmentActivity, or the cast throws; the view model is
     * scoped to that activity, so every lookup of PreviewCoursewareVM in the same activity gets
     * this instance.
     */
    public PreviewCoursewareServiceImpl(ViewGroup container) {
        mContainer = container;
        activity = (FragmentActivity) container.getContext();
        mViewModel = ViewModelProviders.of(activity).get(PreviewCoursewareVM.class);

        // Loading has finished: the shared spinner is hidden and, when a fragment exists, so is
        // its mask.
        mViewModel.setLoadingEvent.observe(activity, integer -> {
            findService(SeekLoadingService.class).hideLoading();
            if (mFragment != null) {
                mFragment.showLoadingMask(false);
            }
        });
        // Speech events are forwarded only when a seat service is registered; otherwise they are
        // dropped without notice.
        mViewModel.setStartSpeechEvent.observe(activity, object -> {
            IPreviewSeatService service = findService(IPreviewSeatService.class);
            if (service != null) {
                service.handleStartSpeech(object);
            }
        });
        mViewModel.setEndSpeechEvent.observe(activity, object -> {
            IPreviewSeatService service = findService(IPreviewSeatService.class);
            if (service != null) {
                service.handleEndSpeech(object);
            }
        });
        // A page change calls handleStopAigc on the seat service; the new page id itself is not
        // used here.
        mViewModel.setNextPageIdEvent.observe(activity, nextPageId -> {
            IPreviewSeatService service = findService(IPreviewSeatService.class);
            if (service != null) {
                service.handleStopAigc();
            }
        });
        // AI 链路断开时弹窗提示并退出
        mViewModel.setAiLinkBrokenEvent.observe(activity, object -> new PadCustomDialog.Builder(activity)
                .setTitle(activity.getString(R.string.lele_preview_exception_dialog_title))
                .setMessage(activity.getString(R.string.lele_preview_exception_dialog_message))
                .setPositiveButton(activity.getString(R.string.lele_preview_exception_dialog_exit),
                        (dialog, which) -> ActivityFinishUtil.finishActivity(activity))
                .setCanceledOnTouchOutside(false)
                .create()
                .show());
        mViewModel.setDiscontinueSpeechEvent.observe(activity, object -> {
            IPreviewSeatService service = findService(IPreviewSeatService.class);
            if (service != null) {
                service.handleDiscontinueSpeech(object);
            }
        });
        // When playback is over, the finish service is told first, and then media is paused
        // through the view model.
        mViewModel.coursewarePlayOverEvent.observe(activity, playOver -> {
            IPreviewClassFinishService service = findService(IPreviewClassFinishService.class);
            if (service != null) {
                service.handleClassViewComplete();
            }
            handlePauseOrPlayMedia(true);
        });
    }

    private static final String TAG = "PreviewCoursewareServiceImpl";

    private ViewGroup mContainer;
    private FragmentActivity activity;
    private PreviewCoursewareVM mViewModel;
    /**
     * Set by initCourseware and reset to null by removeCourseWareFragment.
     */
    private PreviewCoursewareFragment mFragment;

    /**
     * The spinner is shown even without a fragment; with one, the URL-loaded flag is cleared
     * before a new courseware address is requested.
     */
    @Override
    public void startLoadComponent() {
        // 显示加载圈
        findService(SeekLoadingService.class).showLoading(true);
        if (mFragment != null) {
            mFragment.showLoadingMask(true);
            mFragment.setUrlLoaded(false);
            // 开始拉取课件地址
            mFragment.loadGameServerUrl();
        }
    }

    @Override
    public void handleSafeCourseWareChanged(RectF safeRectF, RectF coursewareRectF) {
        // The null check covers calls that arrive after release has cleared mViewModel.
        if (null != mViewModel) {
            mViewModel.updateCoursewareRectF(safeRectF, coursewareRectF);
        }
    }

    @Override
    public void handleEndClassStatus() {

    }

    @Override
    public void handlePauseOrResumeGame(boolean pause) {

    }

    @Override
    public void handlePauseOrPlayMedia(boolean pause) {
        if (null != mViewModel) {
            mViewModel.setGamePauseOrPlay(pause);
        }
    }

    @Override
    public void handleResetPlaySpeed(float speed) {

    }

    /**
     * The state-loss commit lets removal go ahead after the activity has saved its state; clearing
     * mFragment makes later start and refresh calls skip fragment work.
     */
    private void removeCourseWareFragment() {
        PreviewClassLog.logD(TAG, "移除预习课件页面");
        FragmentTransaction fragmentTransaction = ((FragmentActivity) mContainer.getContext()).getSupportFragmentManager().beginTransaction();
        if (null != mFragment) {
            // 销毁 PreviewCoursewareFragment
            fragmentTransaction.remove(mFragment).commitAllowingStateLoss();
            mFragment = null;
        }
    }

    /**
     * 添加加载显示课件的fragment（PreviewCoursewareFragment）
     */
    @Override
    public void initCourseware(PreviewProgressDetailEntity entity) {
        // The entity is stored on the shared view model before the fragment is created.
        mViewModel.setEntity(entity);
        FragmentTransaction fragmentTransaction = ((FragmentActivity) mContainer.getContext()).getSupportFragmentManager().beginTransaction();
        mFragment = new PreviewCoursewareFragment();
        // commitNow attaches the fragment synchronously, so it is usable as soon as this method
        // returns; a second call replaces the earlier fragment in the container.
        fragmentTransaction.replace(mContainer.getId(), mFragment).commitNowAllowingStateLoss();
    }


    @Override
    public boolean isCourseWareLoadReady() {
        // Always reports false, whatever the loading state.
        return false;
    }

    @Override
    public boolean isCourseWareLoadDone() {
        return false;
    }

    @Override
    public void handleTransferText(JSONObject jsonObject) {
        if (null != mViewModel) {
            mViewModel.transferText(jsonObject);
        }
    }

    @Override
    public void handleDialogueAnswerResult(JSONObject jsonObject) {
        if (null != mViewModel) {
            mViewModel.dialogueAnswerResult(jsonObject);
        }
    }

    @Override
    public void onReceiveInteractDataToMcc(String interactType, String interactId, JSONObject data) {

    }

    /**
     * Works like startLoadComponent, but asks the fragment to refresh instead of clearing the URL
     * flag and fetching the address again.
     */
    @Override
    public void handleRefresh(String where) {
        PreviewClassLog.logI(TAG, "handleRefresh from == " + where);
        // 显示加载圈
        findService(SeekLoadingService.class).showLoading(true);
        if (mFragment != null) {
            mFragment.showLoadingMask(true);
            // 刷新课件
            mFragment.handleRefresh();
        }
    }

    /**
     * The destroy reason is stored only if no destroy time is already recorded, so an earlier
     * crash or refresh reason wins over quit_room.
     */
    @Override
    public void release() {
        super.release();
        // 移除课件fragment
        removeCourseWareFragment();
        // 更新mcc数据
        PreviewMccQuotaCacheMgr.getInstance().updateDestroyTimeAndReason(PreviewMccQuotaCacheMgr.Reason.quit_room);
        // 置空
        mViewModel = null;
    }
}
