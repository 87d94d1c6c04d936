/*
 * Shows the title ranking board for the TITLE_PRAISE interaction, using a TitleRankingView built
 * in code as its whole view. initData connects four LiveData streams from TitleRankingVM. Ranking
 * results fill the board, a stage string shows only a heading, stage changes go to
 * processSeatService, and rank status changes rebuild the virtual rank from seat data. Rank and
 * revert interaction messages are passed to the view model, and finish removes the fragment. The
 * rank sound plays for each result or stage string, and its player is released on detach.
 */
package com.tormetra.lele.interact.interact.titleranking.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.utils.TextUtils;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.view.BaseInteractFragment;
import com.tormetra.lele.interact.interact.titleranking.TitleRankingLog;
import com.tormetra.lele.interact.interact.titleranking.vm.TitleRankingVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;

import java.util.HashMap;
import java.util.Map;

public class TitleRankingFragment extends BaseInteractFragment<ViewBinding, TitleRankingVM> {
    public static final String TAG = "TitleRankingFragment";
    public static final String TITLE_RANK = "TITLE_RANK";
    public static final String TITLE_RANK_DATA = "rankData";
    public static final String TITLE_RANK_DATA_STUS = "studentList";
    public static final String TITLE_RANK_DATA_TITLE = "currentPraiseStr";
    public static final String TITLE_RANK_TYPE = "rankType";
    public static final String TITLE_STAGE_RANK = "TITLE_STAGE_RANK";
    private TitleRankingView titleRankingView;
    protected Map<String, Boolean> titlePraiseAudioMap = new HashMap<>();
    /**
     * Raw resource id of the rank sound. It is -1 until initData sets it, and onDetach releases
     * the player by this id.
     */
    private int lele_rank_sound = -1;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // No view binding is used, because onCreateView returns a TitleRankingView built in code.
        return null;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void start(InteractModel interactModel) {
    }

    @Override
    protected void stop(InteractModel interactModel) {
    }

    @Override
    protected void finish(InteractModel interactModel) {
        removeFragment();
    }

    @Override
    protected void revert(InteractModel interactModel) {
        // Revert messages are handled entirely by the view model, which then updates the LiveData
        // observed in initData.
        if (this.viewModel != null) {
            this.viewModel.handleRevertMsg(interactModel);
        }
    }

    @Override
    protected void initData() {
        if (this.viewModel != null) {
            // Set before the observers are attached, so any playback they start uses the real
            // resource id.
            this.lele_rank_sound = R.raw.lele_rank_sound;
            // A null result is ignored. Any other result plays the rank sound and refills the
            // board.
            this.viewModel.getTitleRankInfoMutableLiveData().observe(this, info -> {
                if (info == null) {
                    return;
                }
                MediaPlayUtil.getInstance().playMedia(getContext(), this.lele_rank_sound);
                this.titleRankingView.showData(info);
            });
            // A non-empty stage string plays the same sound and switches the board to heading-only
            // mode through upDataBg.
            this.viewModel.getStageLiveData().observe(this, info -> {
                if (!TextUtils.isEmpty(info) && this.titleRankingView != null) {
                    MediaPlayUtil.getInstance().playMedia(getContext(), this.lele_rank_sound);
                    this.titleRankingView.upDataBg(info);
                }
            });
            this.viewModel.getStage().observe(this, this::processSeatService);
            // Any change of rank status, whatever its value, rebuilds the virtual rank from the
            // current seat data.
            this.viewModel.getRankStatus().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (TitleRankingFragment.this.viewModel != null) {
                        TitleRankingFragment.this.viewModel.buildVirtualRank(TitleRankingFragment.this.getSeatDate());
                    }
                }
            });
        }
    }

    @Override
    protected void rank(InteractModel interactModel) {
        if (this.viewModel != null) {
            this.viewModel.rankMsg(interactModel);
        }
    }

    /**
     * Logs the stage flag to the server log and passes it to the incentive listener when one is
     * attached. It then asks the view model to rebuild the virtual title from the current seat
     * data.
     */
    private void processSeatService(boolean isSameStage) {
        TitleRankingLog.serverLog("互动录播", "称号榜单 上台 == " + isSameStage);
        if (this.iInteractRequestIncentiveListener != null) {
            this.iInteractRequestIncentiveListener.handleSeatServiceSameGroupStageAlignment(isSameStage);
        }
        if (this.viewModel != null) {
            this.viewModel.buildVirtualTitle(getSeatDate());
        }
    }

    @Override
    protected void pre(InteractModel interactModel) {
        super.pre(interactModel);
    }

    @Override
    protected void initViewModel() {
        this.viewModel = ViewModelProviders.of(this).get(TitleRankingVM.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The board view is created before the base onCreateView runs, and it is returned in place
        // of the base result. It stays null when the fragment has no context.
        creatView();
        super.onCreateView(inflater, container, savedInstanceState);
        return this.titleRankingView;
    }

    private void creatView() {
        if (getContext() == null) {
            return;
        }
        this.titleRankingView = new TitleRankingView(getContext());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Frees the player kept for the rank sound. If initData never ran, the id passed is still
        // -1.
        MediaPlayUtil.getInstance().releasePlayer(this.lele_rank_sound);
    }

    @Override
    public void onDestroyView() {
        // In recorded lessons, leaving the screen reports false (not on the same stage) before the
        // base tears the view down, so the listener and view model see the stage end.
        if (AppGlobal.getInstance().getCourseStatusType().isRecordLesson()) {
            processSeatService(false);
        }
        super.onDestroyView();
    }
}
