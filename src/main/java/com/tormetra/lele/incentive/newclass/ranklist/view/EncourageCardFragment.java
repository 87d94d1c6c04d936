/*
 * Shows in-class incentive notices for the logged-in student on the pad layout. initViewModel
 * fetches an activity-scoped view model, and onCreate subscribes to six of its LiveData streams.
 * onViewCreated then takes the two notice containers from the binding. Most stream values build a
 * view and hand it to one of those containers. The latest courseware area is kept in mRectF so
 * that answer-feedback and title-upgrade views are placed within it. onDestroy empties and drops
 * the notice container.
 */
package com.tormetra.lele.incentive.newclass.ranklist.view;

import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.incentive.PadEncourageViewModel;
import com.tormetra.lele.incentive.databinding.LeleBusinessFragmentEncourageCardPadBinding;
import com.tormetra.lele.incentive.earlyGold.EarlyGlodView;
import com.tormetra.lele.incentive.earlyGold.EarlyGoldData;
import com.tormetra.lele.incentive.newclass.answerfeedback.EncourageAnswerFeedbackView;
import com.tormetra.lele.incentive.newclass.base.FullScreenNoticeContainer;
import com.tormetra.lele.incentive.newclass.base.NoticeContainer;
import com.tormetra.lele.incentive.newclass.messagebean.BaseMessageBean;
import com.tormetra.lele.incentive.newclass.messagebean.MessageType;
import com.tormetra.lele.incentive.newclass.messagebean.WinMessageBean;
import com.tormetra.lele.incentive.newclass.messagebean.WinStuBean;
import com.tormetra.lele.incentive.newclass.ranklist.viewmodel.IncentiveVm;
import com.tormetra.lele.incentive.newclass.titleupgrade.view.TitleUpgradeFullView;
import com.tormetra.lele.incentive.notestamp.bean.NoteStampFinishViewData;
import com.tormetra.lele.incentive.notestamp.view.NoteStampFinishView;
import com.tormetra.lele.incentive.speechevaluator.SpeechEvaluatorFeedBackView;
import com.tormetra.lele.incentive.teamaward.model.TeamPkSettleAccountFinishData;
import com.tormetra.lele.incentive.teamaward.view.TeamPkSettleAccountFinishView;
import com.tormetra.lele.incentive.titleupgrade.TitleUpgradeFullViewPad;
import com.tormetra.lele.incentive.utils.IncentiveLogUtils;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.util.Objects;

public class EncourageCardFragment  extends BaseFragment<LeleBusinessFragmentEncourageCardPadBinding,IncentiveVm> {

    private static final String TAG = "EncourageCardFragment";
    protected IncentiveVm incentiveVm;
    protected NoticeContainer noticeContainer;
    protected FullScreenNoticeContainer noticeFullScreenContainer;
    /**
     * Latest area from getUpdateCourseChanged. It stays null until the first value arrives and is
     * passed as is to the feedback and title-upgrade views.
     */
    private RectF mRectF;

    @Override
    public void initData() {

    }

    /**
     * The observers are added once per fragment, not per view, so a recreated view neither
     * doubles them nor replays values they have already shown. They deliver only from onStart,
     * after initView has copied noticeContainer and noticeFullScreenContainer from the binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // incentiveVm must already be set by initViewModel by the time super.onCreate returns;
        // otherwise the first observe call in initLiveData throws NullPointerException.
        initLiveData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    private void initLiveData() {
        incentiveVm.getBaseMessageBeanLiveData().observe(this, new Observer<BaseMessageBean>() {
            @Override
            public void onChanged(BaseMessageBean messageBean) {

                // Only win messages are handled, and the cast below relies on every MSG_TYPE_WIN
                // message being a WinMessageBean.
                if (messageBean.getMessageType() == MessageType.MSG_TYPE_WIN) {

                    WinMessageBean winMessageBean = (WinMessageBean) messageBean;

                    for (WinStuBean winStuBean : winMessageBean.getStuList()) {
                        // The ids are compared as text, so the global stuId is turned into a
                        // string by concatenation. Every matching entry in the list is processed,
                        // not just the first.
                        if (winStuBean.getStuId().equals("" + AppGlobal.getInstance().getUserInfo().stuId)) {

                            IncentiveLogUtils.alLog(EncourageCardFragment.TAG, "称号升级",winStuBean.toString());
                            final String winTitle = winStuBean.getTotalWinTitle();
                            final String pinYin = winStuBean.getTotalWinPinYin();


                            //答对题目且需要提示
                            if (winStuBean.getInteractionRightQueCount() != null && winStuBean.getInteractionRightQueCount() > 0
                                    && winStuBean.isAnswerRightTip()) {

                                // Built only when the right count is non-null and above zero and
                                // the tip flag is set. A missing total is sent as -1, so a right
                                // count of 3 with a null total gives setEncourageValue("3", -1).
                                EncourageAnswerFeedbackView view = new EncourageAnswerFeedbackView(Objects.requireNonNull(getContext()));

                                view.setEncourageValue("" + winStuBean.getInteractionRightQueCount(),
                                        winStuBean.getInteractionQueCount() == null ? -1 : winStuBean.getInteractionQueCount());

                                view.updateCoursewareAreaRectF(mRectF);

                                noticeFullScreenContainer.showEncourageAnswerFeedbackView(view);
                            }

                            //称号升级
                            if (winStuBean.getUpgrade() && winStuBean.getLevel() != null && winStuBean.getLevel() > 0) {

                                // A title upgrade needs the upgrade flag and a level above zero; a
                                // null or zero level shows nothing.
                                TitleUpgradeFullView titleUpgradeFullView = createTitleFullView();

                                titleUpgradeFullView.show(winStuBean);

                                noticeContainer.showTitleUpgrade(titleUpgradeFullView, mRectF);
                            }

                            // The title, its pinyin and the step size are stored on the global
                            // user info for each matching entry, whether or not either view was
                            // shown.
                            AppGlobal.getInstance().getUserInfo().tireOutTitle = winTitle;
                            AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin = pinYin;
                            AppGlobal.getInstance().getUserInfo().totalWinStepSize = winStuBean.getTotalWinStepSize();

                        }
                    }
                }
            }
        });


        incentiveVm.getPkSettleAccountFinishDataMutableLiveData().observe(this, new Observer<TeamPkSettleAccountFinishData>() {
            @Override
            public void onChanged(TeamPkSettleAccountFinishData settleAccountFinishData) {
                // requireNonNull throws here if a value arrives while the fragment has no context.
                TeamPkSettleAccountFinishView teamPkSettleAccountFinishView = new TeamPkSettleAccountFinishView(Objects.requireNonNull(getContext()));
                teamPkSettleAccountFinishView.setData(settleAccountFinishData);
                noticeContainer.showTeamPkSettleAccountFinishView(teamPkSettleAccountFinishView);
            }
        });

        incentiveVm.getNoteStampFinishViewDataMutableLiveData().observe(this, new Observer<NoteStampFinishViewData>() {
            @Override
            public void onChanged(NoteStampFinishViewData noteStampFinishViewData) {
                NoteStampFinishView pointView = new NoteStampFinishView(getContext());
                // The view removes itself on close and checks noticeContainer first, because
                // onDestroy sets that field to null.
                pointView.setOnNoteStampFinishClose(new NoteStampFinishView.NoteStampFinishListener() {
                    @Override
                    public void onNoteStampFinishClose() {
                        if (noticeContainer != null) {
                            noticeContainer.removeView(pointView);
                        }
                    }
                });
                pointView.loadData(noteStampFinishViewData);
                noticeContainer.showNoteStampFinishView(pointView);
            }
        });

        incentiveVm.getEarlyGoldDataMutableLiveData().observe(this, new Observer<EarlyGoldData>() {
            @Override
            public void onChanged(EarlyGoldData earlyGoldData) {
                EarlyGlodView earlyGlodView = new EarlyGlodView(getContext());
                earlyGlodView.loadData(earlyGoldData);
                noticeContainer.showEarlyGlodView(earlyGlodView);
            }
        });

        incentiveVm.getUpdateCourseChanged().observe(this, new Observer<RectF>() {
            @Override
            public void onChanged(RectF rectF) {
                // Applied to the layer at once and remembered, so later notices and a recreated
                // view use the same area.
                binding.encourageLayerCourseArea.updateCoursewareAreaRectF(rectF);
                mRectF = rectF;
            }
        });

        //得分等级view
        incentiveVm.getScoreLevelLiveDate().observe(this, integer -> {
            // Unlike the other observers, this one drops the value when there is no context
            // instead of throwing.
            if(getContext() == null){
                return;
            }
            SpeechEvaluatorFeedBackView speechEvaluatorFeedBackView = new SpeechEvaluatorFeedBackView(getContext());
            speechEvaluatorFeedBackView.loadDataByScore(integer);
            noticeContainer.showScoreLevelView(speechEvaluatorFeedBackView);
        });
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (noticeContainer != null) {
            LogUtil.e(TAG, "onDestroy -- noticeContainer clear");
            // Emptied and then dropped, so close callbacks from note stamp views that fire
            // afterwards do nothing.
            noticeContainer.clear();
            noticeContainer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public void initView() {
        noticeContainer = binding.noticeContainer;
        noticeFullScreenContainer = binding.noticeFullScreenContainer;
        // A recreated view gets the last courseware area here; the observer reports only changes.
        if (mRectF != null) {
            binding.encourageLayerCourseArea.updateCoursewareAreaRectF(mRectF);
        }

    }

    /**
     * Returns the pad variant; a subclass can override this to show another TitleUpgradeFullView
     * in the win observer.
     */
    protected TitleUpgradeFullView createTitleFullView() {
        return new TitleUpgradeFullViewPad(getContext());
    }

    @Override
    protected void initViewModel() {
        // Scoped to the activity, so every fragment of that activity that asks for
        // PadEncourageViewModel gets the same instance and the same streams. The assignment
        // compiles only because that class is an IncentiveVm.
        incentiveVm = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(PadEncourageViewModel.class);

    }

    @Override
    protected LeleBusinessFragmentEncourageCardPadBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container, since the fragment's view is attached by
        // the fragment manager.
        return LeleBusinessFragmentEncourageCardPadBinding.inflate(inflater, container, false);
    }
}
