/*
 * Shows the practice praise board as an interact fragment. Live rank events reach rank(), which
 * plays a ranking sound and parses the JSON into a PracticeListModel. Resumed sessions go through
 * revert(), which either closes the board or rebuilds it from the stored RANK body. Both paths
 * pick the background from the practice type, fill the title and subtitle, and push the student
 * list into PracticeVM, whose observed LiveData drives ListDataPraiseView. In recorded lessons,
 * the view model's empty flag either adds a no-data placeholder or builds a one-student list from
 * seat data.
 */
package com.tormetra.lele.interact.interact.practiceRanking.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.view.BaseInteractFragment;
import com.tormetra.lele.interact.databinding.LeleInteractFragmentPracticeBinding;
import com.tormetra.lele.interact.interact.practiceRanking.model.PracticeListModel;
import com.tormetra.lele.interact.interact.practiceRanking.model.PracticeRevertModel;
import com.tormetra.lele.interact.interact.practiceRanking.vm.PracticeVM;
import com.tormetra.lele.interact.interact.titleranking.TitleRankingLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PracticeFragment extends BaseInteractFragment<LeleInteractFragmentPracticeBinding, PracticeVM> {

    protected ListDataPraiseView listDataPraiseView;
    protected TextView headTitle;
    protected TextView titleText;
    protected ConstraintLayout padPracticeBg;
    /**
     * Holds the raw resource id of the ranking sound once it has played, -1 before that, and is
     * handed to releasePlayer() on detach.
     */
    int lele_rank_sound = -1;

    @Override
    protected void initView() {
        listDataPraiseView = binding.studentInfo;
        headTitle = binding.leleTitle;
        titleText = binding.tvTeacher;

        padPracticeBg = binding.lelePadViewPraise;

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleText.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParamsHead = (ConstraintLayout.LayoutParams) headTitle.getLayoutParams();
        // 设置顶部外边距
        layoutParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 50f : 80f);
        layoutParamsHead.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 14f : 20f);

        // 应用新的布局参数
        titleText.setLayoutParams(layoutParams);
        headTitle.setLayoutParams(layoutParamsHead);


        // Title text is 32 on pads and 20 on phones before scaling; the subtitle uses 12 on both.
        int mTitleSize = (int) LayerSizeAdapterUtil.getInstance().getRatioTextPx(!AppGlobal.getInstance().isPhoneDevice() ? 32f : 20f);
        headTitle.setTextSize(mTitleSize);
        int subTitleSize = (int) LayerSizeAdapterUtil.getInstance().getRatioTextPx(12f);
        titleText.setTextSize(subTitleSize);
    }


    @Override
    protected void start(InteractModel model) {
        // The playback cover is shown before the null check, so it appears even when no model
        // arrives.
        showPlaybackCoverView();
        if (model == null) {
            return;
        }
        LogUtil.d("hzc____", "rank: " + model);
    }

    @Override
    protected void rank(InteractModel model) {
        LogUtil.d("hzc____", "rank: " + model);

        // The sound starts before parsing, so it plays even if the message carries no data.
        playBgMp3();

        parseMsg(model);

    }

    @Override
    protected void stop(InteractModel model) {
        hidePlaybackCoverView();
        removeFragment();
    }

    @Override
    protected void finish(InteractModel model) {
        // Same teardown as stop(): cover hidden, fragment removed.
        hidePlaybackCoverView();
        removeFragment();
    }

    @Override
    protected void revert(InteractModel model) {
        RevertInteractMessage msg = model.getRevertInteractMessage();
        // Only the last entry of the interaction history decides the outcome: a STOP or FINISH
        // module tears the board down, and anything else restores it.
        int size = msg.interaction.size() - 1;
        RevertInteractMessage.InteractMessage message = msg.interaction.get(size);
        if (message.module.equals(InteractEventState.STOP.getState()) || message.module.equals(InteractEventState.FINISH.getState())) {
            finish(model);
        } else {
            // Restoring needs stored down messages; with none, nothing is shown. The RANK entry is
            // cast to a raw Map and handed to recoverMsg().
            if (msg.downMessage != null && !msg.downMessage.isEmpty()) {
                playBgMp3();
                showPlaybackCoverView();
                recoverMsg((Map) msg.downMessage.get("RANK"));
            }
        }
    }

    @Override
    protected void initData() {
        // Every new PracticeListModel published by the view model redraws the rows, whether it
        // came from a live message, a restore or buildVirtualData().
        viewModel.getAttendancePraiseInfo().observe(this, new Observer<PracticeListModel>() {
            @Override
            public void onChanged(PracticeListModel recordRankModel) {
                listDataPraiseView.refresh(recordRankModel.getStudentList());
            }
        });
        // A true value lays the no-data placeholder over the list; false builds the one-student
        // list from seat data instead.
        viewModel.getEmp().observe(this, isEmpty -> {
            listDataPraiseView.addNoCompose(isEmpty);
            if (!isEmpty) {
                buildVirtualData();
            }
        });
    }

    /**
     * 录播个人数据
     */
    private void buildVirtualData() {
        if (viewModel != null) {
            // Reuses the view model's recordRankInfoModel and swaps only its student list before
            // publishing it again, which fires the observer and redraws the rows.
            PracticeListModel recordRankModel = viewModel.recordRankInfoModel;
            List<PracticeListModel.StuList> list = new ArrayList<>();
            String seatDate = getSeatDate();
            // Nothing is published when getSeatDate() returns empty. A missing stuInfo or
            // statistics block leaves those StuList fields at their defaults; the committed time
            // is forced to 0, and the win title is derived from the pinyin.
            if (!TextUtils.isEmpty(seatDate)) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(seatDate);
                    JSONObject statistics = jsonObject.optJSONObject("statistics");
                    JSONObject stuInfo = jsonObject.optJSONObject("stuInfo");

                    PracticeListModel.StuList stuList = new PracticeListModel.StuList();
                    if (stuInfo != null) {
                        stuList.setStuId(stuInfo.optInt("stuId"));
                        stuList.setStuName(stuInfo.optString("stuName"));
                        stuList.setAvatar(stuInfo.optString("avatar"));
                        stuList.setAnswerCommittedTime(0L);
                    }
                    if (statistics != null) {
                        String totalWinPinYin = statistics.optString("totalWinPinYin");
                        stuList.setTotalWinPinYin(totalWinPinYin);
                        stuList.setTotalWinTitle(TiredOutResUtils.getWinTitle(totalWinPinYin));
                    }
                    list.add(stuList);
                } catch (JSONException e) {
                    // Only the JSONObject constructor can throw here, so on a parse error the list
                    // is still published, empty, which clears the rows.
                    TitleRankingLog.serverLog("互动录播", "构建称号榜单数据 JSONException");
                }
                recordRankModel.setStudentList(list);
                viewModel.setAttendancePraiseInfo(recordRankModel);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Frees the player registered under the ranking sound id; if no sound has played, -1 is
        // passed.
        MediaPlayUtil.getInstance().releasePlayer(lele_rank_sound);
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(PracticeVM.class);
    }

    @Override
    protected LeleInteractFragmentPracticeBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleInteractFragmentPracticeBinding.inflate(inflater, container, false);
    }

    private void playBgMp3() {
        // Keeps the id in the field so onDetach() can release the same player.
        lele_rank_sound = R.raw.lele_rank_sound;
        MediaPlayUtil.getInstance().playMedia(getContext(), lele_rank_sound);
    }

    private void parseMsg(InteractModel model) {
        LogUtil.d("hzc____", "revert: " + GsonUtils.toJsonWithSerializeNulls(model));
        JSONObject data = model.getData();
        // Without a data object nothing changes: no background, title or list.
        if (data == null) {
            return;
        }
        PracticeListModel rankModel = new PracticeListModel();
        JSONObject practiceJson = data.optJSONObject("rankData");
        List<PracticeListModel.StuList> studentList = new ArrayList<>();
        // With no rankData, recorded lessons flag the list as empty, and every lesson gets the
        // default background with a sample size of 3 on phones and 2 otherwise.
        if (practiceJson == null) {
            if (AppGlobal.getInstance().getCourseStatusType().isRecordLesson() && viewModel != null) {
                viewModel.getEmp().setValue(true);
            }
            ImageManager.getInstance(padPracticeBg.getContext()).setBackgroundBySampleSize(padPracticeBg, R.drawable.lele_interact_image_practice_bg, AppGlobal.getInstance().isPhoneDevice() ? 3 : 2);
        } else {
            rankModel.setTitle(practiceJson.optString("title"));
            rankModel.setPracticeType(practiceJson.optString("practiceType"));
            // The background is chosen from the practiceType string before the remaining fields
            // are read.
            setFullBg(rankModel.getPracticeType());
            rankModel.setPreCurriculumNo(practiceJson.optString("preCurriculumNo"));
            rankModel.setPreCurriculumName(practiceJson.optString("preCurriculumName"));
            setTitleText(rankModel.getPracticeType(), rankModel.getPreCurriculumNo(), rankModel.getPreCurriculumName());
            headTitle.setText(rankModel.getTitle());

            // Recorded lessons hand the practice type and the partly filled model to
            // viewModel.getAnswerList() instead of reading studentList from the message.
            if (AppGlobal.getInstance().getCourseStatusType().isRecordLesson()) {
                viewModel.getAnswerList(practiceJson.optString("practiceType"), rankModel);
            } else {
                JSONArray jsonArray = practiceJson.optJSONArray("studentList");
                // An absent or empty studentList returns early without publishing, so the rows
                // keep whatever they showed before.
                if (jsonArray == null || jsonArray.length() == 0) {
                    return;
                }
                // Non-object entries are skipped; a missing stuId or answerCommittedTime becomes
                // 0, and missing strings become empty, through the opt defaults.
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(j);
                    if (jsonObject != null) {
                        PracticeListModel.StuList stuList = new PracticeListModel.StuList();
                        stuList.setStuId(jsonObject.optInt("stuId"));
                        stuList.setStuName(jsonObject.optString("stuName"));
                        stuList.setAvatar(jsonObject.optString("avatar"));
                        stuList.setTotalWinTitle(jsonObject.optString("totalWinTitle"));
                        stuList.setTotalWinPinYin(jsonObject.optString("totalWinPinYin"));
                        stuList.setAnswerCommittedTime(jsonObject.optLong("answerCommittedTime"));
                        studentList.add(stuList);
                    }
                }
                rankModel.setStudentList(studentList);
                viewModel.setAttendancePraiseInfo(rankModel);
            }
        }
    }

    private void recoverMsg(Map msg) {
        if (msg == null) {
            return;
        }

        // The expected shape is RANK → PRACTICE_PRAISE_RANK → a list whose first map holds a JSON
        // string under body; only that first entry is read.
        List list = (List) msg.get("PRACTICE_PRAISE_RANK");
        if (list == null || list.isEmpty()) {
            return;
        }

        PracticeRevertModel practiceRevertModel = GsonUtils.parseJsonWithGson((String) ((Map) list.get(0)).get("body"), PracticeRevertModel.class);
        // An unparsable body or a missing rankData falls back to the default background.
        if (practiceRevertModel == null || practiceRevertModel.getRankData() == null) {
            ImageManager.getInstance(padPracticeBg.getContext()).setBackgroundBySampleSize(padPracticeBg, R.drawable.lele_interact_image_practice_bg, AppGlobal.getInstance().isPhoneDevice() ? 3 : 2);
        } else {
            String practiceType = practiceRevertModel.getRankData().getPracticeType();
            setFullBg(practiceType);
            // The background is applied for any action, but the title, subtitle and student list
            // only when the action is control.
            if (TextUtils.equals(practiceRevertModel.getAction(), "control")) {
                setTitleText(practiceType, practiceRevertModel.getRankData().getPreCurriculumNo(), practiceRevertModel.getRankData().getPreCurriculumName());
                headTitle.setText(practiceRevertModel.getRankData().getTitle());
                viewModel.setAttendancePraiseInfo(practiceRevertModel.getRankData());
            }
        }
    }


    /**
     * 设置标题
     */
    private void setTitleText(String type, String no, String name) {
        // Any type but stageChallenge, null included, shows the subtitle as lecturer name, lesson
        // number and lesson name, e.g. no "5" gives "… · 第5讲 · …"; stageChallenge uses INVISIBLE
        // so the subtitle's space stays reserved.
        if (!TextUtils.equals(type, "stageChallenge")) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(AppGlobal.getInstance().getmTeacherInfo().lecturerName + " · 第" + no + "讲 · " + name);
        } else {
            titleText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置底图
     */
    private void setFullBg(String type) {
        // extended, smallTeacher, expressionPractice and gradedPracticeAnswer each have their own
        // drawable; any other value, null included, gets the stage drawable. The sample size is 3
        // on phones and 2 otherwise.
        if (Objects.equals(type, "extended")) {
            LogUtil.d("ImageManager", "[parseMsg] lele_interact_image_practice_bg2");
            ImageManager.getInstance(padPracticeBg.getContext()).setBackgroundBySampleSize(padPracticeBg, R.drawable.lele_interact_image_practice_bg2, AppGlobal.getInstance().isPhoneDevice() ? 3 : 2);
            // Only extended on a phone moves the title, to 18 instead of the 14 set in initView().
            if (AppGlobal.getInstance().isPhoneDevice()) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) headTitle.getLayoutParams();
                // 设置顶部外边距
                layoutParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(18f);
                // 应用新的布局参数
                headTitle.setLayoutParams(layoutParams);
            }
        } else if (Objects.equals(type, "smallTeacher")) {
            LogUtil.d("ImageManager", "[parseMsg] lele_interact_image_practice_bg");
            ImageManager.getInstance(padPracticeBg.getContext()).setBackgroundBySampleSize(padPracticeBg, R.drawable.lele_interact_image_practice_bg, AppGlobal.getInstance().isPhoneDevice() ? 3 : 2);
        } else if (Objects.equals(type, "expressionPractice")) {
            LogUtil.d("ImageManager", "[parseMsg] lele_interact_image_practice_bg_expression");
            ImageManager.getInstance(padPracticeBg.getContext()).setBackgroundBySampleSize(padPracticeBg, R.drawable.lele_interact_image_practice_bg_expression, AppGlobal.getInstance().isPhoneDevice() ? 3 : 2);
        } else if (Objects.equals(type, "gradedPracticeAnswer")) {
            LogUtil.d("ImageManager", "[parseMsg] lele_interact_image_practice_bg_graded");
            ImageManager.getInstance(padPracticeBg.getContext()).setBackgroundBySampleSize(padPracticeBg, R.drawable.lele_interact_image_practice_bg_graded, AppGlobal.getInstance().isPhoneDevice() ? 3 : 2);
        } else {
            LogUtil.d("ImageManager", "[parseMsg] lele_interact_image_practice_bg_stage");
            ImageManager.getInstance(padPracticeBg.getContext()).setBackgroundBySampleSize(padPracticeBg, R.drawable.lele_interact_image_practice_bg_stage, AppGlobal.getInstance().isPhoneDevice() ? 3 : 2);
        }
    }

}
