/*
 * Runs a preview-works ranking interaction screen that switches between a student list page, a
 * student detail page and voice playback on either page. The ViewModel turns start, revert and
 * sync events from the base game lifecycle into PreviewWorkUiState values, and this fragment
 * observes them and updates its views. A revert sets a restore flag that the next live sync
 * clears; while it is set, voice states only reveal the page without playing audio. A separate
 * praise LiveData is set at most once per fragment, the first time a list that contains the
 * logged-in student arrives, and its observer plays the praise animation.
 */
package com.tormetra.lele.interact.interact.previewworksrank.compoment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.databinding.LeleInteractPreviewWorkRankFragmentBinding;
import com.tormetra.lele.interact.interact.base.game.BaseGameFragment;
import com.tormetra.lele.interact.interact.previewworksrank.compoment.subview.PreviewWorkLottieView;
import com.tormetra.lele.interact.interact.previewworksrank.compoment.subview.PreviewWorkStuDetailPageView;
import com.tormetra.lele.interact.interact.previewworksrank.compoment.subview.PreviewWorkStuPageView;
import com.tormetra.lele.interact.interact.previewworksrank.logic.PreviewWorkLog;
import com.tormetra.lele.interact.interact.previewworksrank.model.PreviewWorkRankItemData;
import com.tormetra.lele.interact.interact.previewworksrank.model.PreviewWorkUiState;
import com.tormetra.lele.interact.interact.previewworksrank.vm.PreviewWorksRankVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import java.util.List;

public class PreviewWorksRankFragment extends BaseGameFragment<LeleInteractPreviewWorkRankFragmentBinding, PreviewWorksRankVM> {

    private static final String TAG = "预习作品榜单互动";

    /**
     * 总布局，预习背景
     */
    private ImageView previewWorkBg;
    /**
     * 预习标题
     */
    private ImageView previewWorkTitle;

    /**
     * 作品列表
     */
    private PreviewWorkStuPageView previewWorkStuPageView;

    /**
     * 作品详情
     */
    private PreviewWorkStuDetailPageView previewWorkStuDetailPageView;

    /**
     * 点赞动画
     */
    private PreviewWorkLottieView previewWorkLottieView;

    /**
     * 是否显示点赞状态
     */
    private boolean isShowPraiseState = false;

    /**
     * 是否数据恢复状态
     */
    private boolean isRevertData = false;

    /**
     * ViewModelProviders.of(this) scopes the ViewModel to this fragment, not to the host activity.
     */
    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(PreviewWorksRankVM.class);
    }

    @Override
    protected LeleInteractPreviewWorkRankFragmentBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleInteractPreviewWorkRankFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        previewWorkBg = binding.previewWorkBg;
        previewWorkTitle = binding.previewWorkTitle;
        previewWorkStuPageView = binding.previewWorkStuPage;
        previewWorkStuDetailPageView = binding.previewWorkStuDetailPage;
        previewWorkLottieView = binding.previewWorkLottie;

        // Only phones override the detail page's layout parameters from the XML: the fixed
        // width-to-height ratio, the height as a fraction of the parent and a vertical bias below
        // centre.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) previewWorkStuDetailPageView.getLayoutParams();
            layoutParams.dimensionRatio = "489:271";
            layoutParams.matchConstraintPercentHeight = 0.7384196f;
            layoutParams.verticalBias = 0.66f;
        }

        // Observers are registered only after every view field is bound, because their callbacks
        // use those fields directly.
        setupObservers();
    }

    /**
     * 设置ViewModel观察者
     */
    private void setupObservers() {
        // UI状态观察
        viewModel.getUiState().observe(getViewLifecycleOwner(), this::handleUiState);
        // 是否展示根布局
        viewModel.getIsEnsureRootViewVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true has an effect; false never hides the root from here.
                if (aBoolean) {
                    ensureRootViewVisible();
                }
            }
        });
        // 展示点赞状态
        viewModel.getIsShowPraiseState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // This LiveData is set to true by showStudentListView, so the animation follows
                // the first list that contains the current student.
                if (aBoolean) {
                    if (previewWorkLottieView != null) {
                        previewWorkLottieView.startPriseAnimation();
                    }
                }
            }
        });
    }

    /**
     * 处理UI状态
     */
    private void handleUiState(PreviewWorkUiState state) {
        // Null states are dropped, and any state subclass not tested below falls through without
        // any UI change.
        if (state == null) {
            return;
        }

        if (state instanceof PreviewWorkUiState.ShowStudentList) {
            handleShowStudentList((PreviewWorkUiState.ShowStudentList) state);
        } else if (state instanceof PreviewWorkUiState.ShowStudentDetail) {
            handleShowStudentDetail((PreviewWorkUiState.ShowStudentDetail) state);
        } else if (state instanceof PreviewWorkUiState.PlayVoice) {
            handlePlayVoice((PreviewWorkUiState.PlayVoice) state);
        } else if (state instanceof PreviewWorkUiState.Error) {
            handleError((PreviewWorkUiState.Error) state);
        }
    }

    /**
     * 显示学生列表
     */
    private void handleShowStudentList(PreviewWorkUiState.ShowStudentList state) {
        // 隐藏详情页面
        hideStudentDetailPage();
        // 设置预习标题
        setPreviewTitle(state.isShouldShowTitle());
        // 显示列表
        showStudentListView(state.getData().getDataList());
    }

    /**
     * 显示学生详情
     */
    private void handleShowStudentDetail(PreviewWorkUiState.ShowStudentDetail state) {
        // 隐藏列表
        hideStudentListView();
        // 设置预习标题
        setPreviewTitle(false);
        // 显示学生详情
        showStudentDetailView(state.getData().getDataList(), state.getData().getCurrStuId(), state.getData().getCurrContentIndex());
    }

    /**
     * 播放音频资源
     */
    private void handlePlayVoice(PreviewWorkUiState.PlayVoice state) {
        // All five values are forwarded unchanged; whether audio really plays is decided in
        // handleVoicePlay from the content type, page visibility and the restore flag.
        handleVoicePlay(state.getData().getDataList(), state.getData().getCurrStuId(), state.getData().getCurrContentIndex(), state.getData().isShouldPlay(), state.getData().getContentType());
    }

    /**
     * 处理错误状态
     */
    private void handleError(PreviewWorkUiState.Error state) {
        // Errors are only logged to the server, and the pages keep whatever they currently show.
        PreviewWorkLog.serverLog(TAG, state.getMessage());
    }

    @Override
    protected void start(InteractModel interactModel) {
        super.start(interactModel);
        PreviewWorkLog.serverLog(TAG, "start ");
    }

    @Override
    protected void revert(InteractModel interactModel) {
        super.revert(interactModel);
        PreviewWorkLog.serverLog(TAG, "revert ");
        // The flag is set before the ViewModel handles the restore, so voice states produced from
        // the restored data take the restore path in handleVoicePlay.
        isRevertData = true;
        if (viewModel != null) {
            viewModel.handleRevert(interactModel);
        }
    }

    @Override
    protected void stop(InteractModel interactModel) {
        super.stop(interactModel);
    }

    @Override
    protected void finish(InteractModel interactModel) {
        super.finish(interactModel);
        // The cover is hidden and the fragment removed before the image cache is cleared.
        hidePlaybackCoverView();
        removeFragment();
        // 清理图片内存缓存
        try {
            // Glide's clearMemory must run on the main thread; any exception is swallowed so that
            // finishing never fails because of cache clearing.
            Glide.get(getContext()).clearMemory();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void syncScreen(InteractModel interactModel) {
        super.syncScreen(interactModel);
        // A live sync ends restore mode before the root is shown and before the ViewModel
        // processes the model, so voice states from this sync play normally.
        isRevertData = false;
        ensureRootViewVisible();
        // The whole model is logged with null fields kept, so missing values stay visible in the
        // server log.
        PreviewWorkLog.serverLog(TAG, "syncScreen " + GsonUtils.toJsonWithSerializeNulls(interactModel));
        if (viewModel != null) {
            viewModel.handleSyncScreen(interactModel);
        }
    }

    /**
     * 设置预习标题
     */
    private void setPreviewTitle(boolean isList) {
        // true selects the list title image and false the detail title image; the detail state
        // always passes false.
        ImageManager.getInstance(getContext()).showImage(previewWorkTitle, isList ? R.drawable.lele_interact_preview_work_list_title_bg : R.drawable.lele_interact_preview_work_detail_title_bg);
    }

    /**
     * 显示根布局和预习作品背景
     */
    private void ensureRootViewVisible() {
        // The background is loaded only on the change from hidden to visible, so repeated calls do
        // not reload it, but the playback cover is shown on every call.
        if (binding.getRoot().getVisibility() != View.VISIBLE) {
            binding.getRoot().setVisibility(View.VISIBLE);
            ImageManager.getInstance(getContext()).showImage(previewWorkBg, R.drawable.lele_interact_preview_work_bg);
        }
        // 显示录屏封面视图
        showPlaybackCoverView();
    }

    /**
     * 隐藏详情页面
     */
    private void hideStudentDetailPage() {
        // A null view or a page that is already gone is left untouched.
        if (previewWorkStuDetailPageView != null && !(previewWorkStuDetailPageView.getVisibility() == View.GONE)) {
            previewWorkStuDetailPageView.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏列表
     */
    private void hideStudentListView() {
        if (previewWorkStuPageView != null && !(previewWorkStuPageView.getVisibility() == View.GONE)) {
            previewWorkStuPageView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示学生列表
     */
    private void showStudentListView(List<PreviewWorkRankItemData> dataList) {
        if (previewWorkStuPageView != null) {
            if (previewWorkStuPageView.getVisibility() != View.VISIBLE) {
                previewWorkStuPageView.setVisibility(View.VISIBLE);
            }
            // Data is loaded on every list state, even when the page was already visible.
            previewWorkStuPageView.loadData(dataList);

            // The praise check runs once: the flag is set after the first list seen with user
            // info, whether or not a match is found. If user info is null, the flag stays false
            // and the check runs again on the next list. For example, with stuId 1024 present in
            // the first list the praise LiveData becomes true; if 1024 only appears in a later
            // list, no animation plays.
            if (!isShowPraiseState) {
                UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
                if (userInfo != null) {
                    int currStuId = userInfo.stuId;
                    for (PreviewWorkRankItemData itemData : dataList) {
                        if (currStuId == itemData.getStuId()) {
                            // Going through the LiveData rather than calling the animation view
                            // directly lets the observer registered in setupObservers start the
                            // animation.
                            viewModel.getIsShowPraiseState().setValue(true);
                            break;
                        }
                    }
                    isShowPraiseState = true;
                }
            }

        }
    }

    /**
     * 显示学生作品详情
     */
    private void showStudentDetailView(List<PreviewWorkRankItemData> dataList, int currStuId, int currContentIndex) {
        if (previewWorkStuDetailPageView != null) {
            if (previewWorkStuDetailPageView.getVisibility() != View.VISIBLE) {
                previewWorkStuDetailPageView.setVisibility(View.VISIBLE);
            }
            // The detail page gets the full list plus the selected student id and content index,
            // so it can pick the entry itself.
            previewWorkStuDetailPageView.loadData(dataList, currStuId, currContentIndex);
        }
    }

    /**
     * 播放语音资源
     */
    private void handleVoicePlay(List<PreviewWorkRankItemData> dataList, int currStuId, int currContentIndex, boolean shouldPlay, String contentType) {
        // Only "student" and "list" are handled; any other content type, including null, does
        // nothing.
        if ("student".equals(contentType)) {
            if (previewWorkStuDetailPageView != null) {
                // Normal playback needs the page already visible and no restore in progress;
                // otherwise the restore path below runs.
                if (previewWorkStuDetailPageView.getVisibility() == View.VISIBLE && !isRevertData) {
                    previewWorkStuDetailPageView.playVoice(dataList, currStuId, currContentIndex, shouldPlay);
                } else {
                    PreviewWorkLog.serverLog(TAG, "handleVoicePlay-恢复-student");
                    previewWorkStuDetailPageView.setVisibility(View.VISIBLE);
                    // shouldPlay is forced to false here, so a restored or hidden page is shown in
                    // its playing state without audio. For example, after a revert a PlayVoice
                    // state with shouldPlay true still calls playVoice with false until syncScreen
                    // clears the flag.
                    previewWorkStuDetailPageView.playVoice(dataList, currStuId, currContentIndex, false);
                }
            }
        } else if ("list".equals(contentType)) {
            if (previewWorkStuPageView != null) {
                if (previewWorkStuPageView.getVisibility() == View.VISIBLE && !isRevertData) {
                    previewWorkStuPageView.playVoice(dataList, currStuId, currContentIndex, shouldPlay);
                } else {
                    PreviewWorkLog.serverLog(TAG, "handleVoicePlay-恢复-list");
                    previewWorkStuPageView.setVisibility(View.VISIBLE);
                    previewWorkStuPageView.playVoice(dataList, currStuId, currContentIndex, false);
                }
            }
        }
    }

}
