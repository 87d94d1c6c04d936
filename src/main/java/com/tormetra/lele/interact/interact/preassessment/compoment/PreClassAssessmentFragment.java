/*
 * Drives the pre-class test ranking screen: five top cards, a list of further ranks in a
 * RecyclerView, and the user's own rank card. initData uses mRecyclerView, which initView sets, so
 * initView must run first. Observers registered in initViewModel copy view-model LiveData into
 * these views. The start, rank, stop, finish and revert handlers filter InteractModel JSON by
 * module, command and action, hand messages to the view model, and pause or resume the game
 * through the incentive listener. In record lessons the static answer array in PreClassAssesHelper
 * is shared and is emptied in onDestroyView.
 */
package com.tormetra.lele.interact.interact.preassessment.compoment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.databinding.LeleInteractPreClassAssessBinding;
import com.tormetra.lele.interact.interact.base.game.BaseGameFragment;
import com.tormetra.lele.interact.interact.preassessment.compoment.logic.PreClassAssesHelper;
import com.tormetra.lele.interact.interact.preassessment.compoment.logic.PreClassAssesLog;
import com.tormetra.lele.interact.interact.preassessment.compoment.model.UserRankInfoBean;
import com.tormetra.lele.interact.interact.preassessment.compoment.view.PreClassAssessUserAdapter;
import com.tormetra.lele.interact.interact.preassessment.compoment.view.PreClassAssessUserCard;
import com.tormetra.lele.interact.interact.preassessment.compoment.view.PreClassItemDecoration;
import com.tormetra.lele.interact.interact.preassessment.vm.PreClassAssessVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PreClassAssessmentFragment extends BaseGameFragment<LeleInteractPreClassAssessBinding, PreClassAssessVM> {

    String TAG = "课前测";
    /**
     * Cards are kept in rank order, so index i is rank position i for both the level background
     * and top-5 data; finish sets this field to null.
     */
    private List<PreClassAssessUserCard> top5UserCard = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private PreClassAssessUserAdapter mAssessUserAdapter;

    @Override
    protected void initData() {
        super.initData();
        top5UserCard.add(binding.preClassAssessUserCard1);
        top5UserCard.add(binding.preClassAssessUserCard2);
        top5UserCard.add(binding.preClassAssessUserCard3);
        top5UserCard.add(binding.preClassAssessUserCard4);
        top5UserCard.add(binding.preClassAssessUserCard5);
        // One placeholder bean is made per card. changeData later overwrites these by index, so
        // the adapter's rows are updated in place rather than replaced.
        List<UserRankInfoBean> mData = new ArrayList<>();
        for (int i = 0; i < top5UserCard.size(); i++) {
            top5UserCard.get(i).configLeveBG(i);
            mData.add(new UserRankInfoBean());
        }

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new PreClassItemDecoration());
        // The adapter starts empty and gets the placeholder list after it is bound.
        mAssessUserAdapter = new PreClassAssessUserAdapter(new ArrayList<>());
        mAssessUserAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAssessUserAdapter);
        mAssessUserAdapter.setNewData(mData);
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(PreClassAssessVM.class);
        // changeData mutates the beans the adapter already holds, so the list reference does not
        // change and notifyDataSetChanged is needed to redraw the rows.
        viewModel.getTop10LiveData().observe(this, userRankInfoBeans -> {
            PreClassAssesHelper.changeData(userRankInfoBeans, mAssessUserAdapter.getData());
            mAssessUserAdapter.notifyDataSetChanged();
        });

        viewModel.getTop5LiveData().observe(this, userRankInfoBeans -> {
            // A null list is ignored. Otherwise entry i goes to card i, so the list is expected to
            // hold no more than five entries.
            if (userRankInfoBeans == null) {
                return;
            }
            for (int i = 0; i < userRankInfoBeans.size(); i++) {
                UserRankInfoBean userRankInfoBean = userRankInfoBeans.get(i);
                top5UserCard.get(i).setData(userRankInfoBean);
            }
        });

        viewModel.getMyInfoLiveData().observe(this, userRankInfoBean -> {
            // Nulls are serialized too, so missing fields show in the debug log.
            PreClassAssesLog.logD("自己",  "更新数据" + GsonUtils.toJsonWithSerializeNulls(userRankInfoBean));
            binding.myCardInfoRank.setData(userRankInfoBean, "40:40", "24:24");
        });

        // Only a non-null model replays the start of the game.
        viewModel.getRevertStartGameInteractModel().observe(this, model -> {
            if (model != null) {
                PreClassAssesLog.serverLog(TAG, "revertStartGame");
                revertStartGame(model);
            }
        });
        viewModel.getRankLiveData().observe(this, aBoolean -> {
            // INVISIBLE hides the ranking but keeps its layout space. The playback cover is shown
            // on every emission, whichever value arrives.
            binding.preClassAssessRankRoot.setVisibility(aBoolean ? View.VISIBLE : View.INVISIBLE);
            PreClassAssesLog.logD("视图可见 ", "visible == " + isVisible());
            showPlaybackCoverView();
        });

        // Every emission pauses the game; the Boolean value is not used.
        viewModel.getRevertGameStatue().observe(this, aBoolean -> processPauseOrResumeGame(true));
    }

    @Override
    protected LeleInteractPreClassAssessBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleInteractPreClassAssessBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        mRecyclerView = binding.preClassAssessUserRv;
        mRecyclerView.setNestedScrollingEnabled(false);
        // The casts require each of these views to sit directly in a ConstraintLayout, or a
        // ClassCastException is thrown.
        ConstraintLayout.LayoutParams pa_cardParent = (ConstraintLayout.LayoutParams) binding.preClassAssessUserCardParent.getLayoutParams();
        ConstraintLayout.LayoutParams pa_space5 = (ConstraintLayout.LayoutParams) binding.space5.getLayoutParams();
        ConstraintLayout.LayoutParams pa_rv = (ConstraintLayout.LayoutParams) binding.preClassAssessUserRv.getLayoutParams();
        ConstraintLayout.LayoutParams pa_mine = (ConstraintLayout.LayoutParams) binding.myCardInfoRank.getLayoutParams();

        ConstraintLayout.LayoutParams pa1 = (ConstraintLayout.LayoutParams) binding.space1.getLayoutParams();
        ConstraintLayout.LayoutParams pa2 = (ConstraintLayout.LayoutParams) binding.space2.getLayoutParams();
        ConstraintLayout.LayoutParams pa3 = (ConstraintLayout.LayoutParams) binding.space3.getLayoutParams();
        ConstraintLayout.LayoutParams pa4 = (ConstraintLayout.LayoutParams) binding.space4.getLayoutParams();

        // Only phones override ratios and percentages here. On other devices the layout XML values
        // are left as they are.
        if(AppGlobal.getInstance().isPhoneDevice()){
            pa_cardParent.dimensionRatio = "424:110";
            pa_cardParent.matchConstraintPercentWidth = 0.867f;
            pa_space5.matchConstraintPercentHeight = 0.0326f;
            pa_rv.dimensionRatio = "425:152";
            pa_rv.matchConstraintPercentWidth = 0.8691f;
            pa_mine.dimensionRatio = "425:24";
            pa_mine.matchConstraintPercentWidth = 0.8691f;
            pa1.matchConstraintPercentWidth = 0.0141f;
            pa2.matchConstraintPercentWidth = 0.0141f;
            pa3.matchConstraintPercentWidth = 0.0141f;
            pa4.matchConstraintPercentWidth = 0.0141f;
        }
    }


    @Override
    protected void start(InteractModel interactModel) {
        // No null check is made on interactModel, unlike on its data.
        PreClassAssesLog.serverLog("start", interactModel.toString());
        JSONObject data = interactModel.getData();
        if (data == null) {
            return;
        }
        String module = data.optString("module");
        // When the module is not "START", the message is dropped and super.start is not called.
        // For example, module "START" with command "X" skips the view model but still reaches
        // super.start.
        if (!"START".equals(module)) {
            return;
        }
        String command = data.optString("command");
        if ("START".equals(command) && viewModel != null) {
            viewModel.dealStartMessage(interactModel);
        }
        super.start(interactModel);
    }

    @Override
    protected void rank(InteractModel interactModel) {
        // Unlike start, super.rank runs before any filtering, so the base class sees every rank
        // message.
        super.rank(interactModel);
        PreClassAssesLog.serverLog(TAG, "rank " + interactModel.toString());
        JSONObject data = interactModel.getData();
        if (data == null) {
            return;
        }
        String module = data.optString("module");
        if (!"RANK".equals(module)) {
            return;
        }

        String command = data.optString("command");
        String action = data.optString("action");
        if ("PRE_CLASS_TEST_RANK".equals(command)) {
            if ("start".equals(action)) {
                if (viewModel != null) {
                    // Record lessons build the ranking from local seat data; live lessons use the
                    // server payload.
                    if (AppGlobal.getInstance().getCourseStatusType().isRecordLesson()) {
                        viewModel.handleRecordData(getSeatDate());
                    } else {
                        viewModel.dealRankMessage(data);
                    }
                }
                // The game is paused whenever action is "start", even if viewModel is null. "stop"
                // and "skip" resume it, and any other action leaves it unchanged.
                processPauseOrResumeGame(true);
            } else if ("stop".equals(action) || "skip".equals(action)) {
                processPauseOrResumeGame(false);
            }
        }
    }

    @Override
    protected void stop(InteractModel interactModel) {
        super.stop(interactModel);
        PreClassAssesLog.serverLog(TAG, "stop");
    }

    @Override
    protected void finish(InteractModel interactModel) {
        // Steps run in this order: hide the cover, resume the game, drop the card references,
        // remove the fragment, then clear Glide's memory cache. Any exception from the cache
        // clearing is swallowed.
        super.finish(interactModel);
        PreClassAssesLog.serverLog(TAG, "finish");
        hidePlaybackCoverView();
        processPauseOrResumeGame(false);
        if (top5UserCard != null) {
            top5UserCard.clear();
            top5UserCard = null;
        }
        removeFragment();
        try {
            if (getContext() != null) {
                Glide.get(getContext()).clearMemory();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void revert(InteractModel interactModel) {
        super.revert(interactModel);
        // The whole model is serialized with Gson for the server log.
        PreClassAssesLog.serverLog(TAG, "revert " + new Gson().toJson(interactModel));
        if (viewModel != null) {
            viewModel.dealRevertMessage(interactModel);
        }
    }

    /**
     * true pauses and false resumes. Nothing happens when no listener is attached.
     */
    private void processPauseOrResumeGame(boolean isPauseGame) {
        if (iInteractRequestIncentiveListener != null) {
            iInteractRequestIncentiveListener.handlePauseOrResumeGame(isPauseGame);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (AppGlobal.getInstance().getCourseStatusType().isRecordLesson()) {
            // Removing from the end avoids index shifts. The same shared array instance is kept
            // but emptied, and only in record lessons.
            for (int i = PreClassAssesHelper.curAnswerJsonArray.size() - 1; i >= 0; i--) {
                PreClassAssesHelper.curAnswerJsonArray.remove(i);
            }
        }
    }
}
