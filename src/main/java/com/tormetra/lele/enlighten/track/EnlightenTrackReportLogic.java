/*
 * Wraps TrackManager calls so that each settlement, interception and answer-page event is reported
 * with the right track point and parameters. Every method reads a point's name from
 * EnlightenTrackConstant. It may put one or two string values into a new HashMap, then passes
 * everything to clickTrackNew or viewTrackNew with the last two arguments fixed at null and false.
 * Where graded practice and stage challenge share an action, the variant is chosen either by a
 * boolean from the caller or by isGradedPractice, which reads the course held in AppGlobal at call
 * time. Nothing is cached between calls.
 */
package com.tormetra.lele.enlighten.track;

import com.tormetra.lele.enlighten.init.vm.EnlightenMiddleClassType;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseInfo;
import com.tormetra.lele.lib_base.business.track.TrackManager;

import java.util.HashMap;

/**
 * 打点相关方法逻辑
 */
public class EnlightenTrackReportLogic {
    /**
     * Unlike the answer-page methods that take a boolean, this method derives the mode from the
     * global course info, so when no course is set it reports the stage-challenge back point.
     */
    public static void settlementExitClickTrack() {
        String point = isGradedPractice() ? EnlightenTrackConstant.click_OVoXgBKv.name : EnlightenTrackConstant.click_VFjdZm3H.name;
        TrackManager.clickTrackNew(point, null, null, false);
    }

    /**
     * The level title is stored as given under the key questionnamebiglesson; the two interception
     * go-revise methods below use the same key, each with its own point.
     */
    public static void settlementGoRevisedClickTrack(String leveTitle) {
        HashMap<String, String> paramterMap = new HashMap<>(1);
        paramterMap.put("questionnamebiglesson", leveTitle);
        TrackManager.clickTrackNew(EnlightenTrackConstant.click_zZMr6Hgq.name, paramterMap, null, false);
    }

    public static void settlementGoNextClickTrack() {
        TrackManager.clickTrackNew(EnlightenTrackConstant.click_ffoQiPfV.name, null, null, false);
    }

    public static void settlementGoBackClickTrack() {
        TrackManager.clickTrackNew(EnlightenTrackConstant.click_qqdyBXTH.name, null, null, false);
    }

    public static void settlementGoAllClickTrack() {
        TrackManager.clickTrackNew(EnlightenTrackConstant.click_PVuAgr96.name, null, null, false);
    }


    public static void gradeRetentionGoBackClickTrack() {
        TrackManager.clickTrackNew(EnlightenTrackConstant.click_tFSNcOxc.name, null, null, false);
    }

    public static void gradeRetentionGoRevisedClickTrack(String leveTitle) {
        HashMap<String, String> paramterMap = new HashMap<>(1);
        paramterMap.put("questionnamebiglesson", leveTitle);
        TrackManager.clickTrackNew(EnlightenTrackConstant.click_LNjxDDNW.name, paramterMap, null, false);
    }

    public static void gradeRetentionGoNextRevisedClickTrack(String leveTitle) {
        HashMap<String, String> paramterMap = new HashMap<>(1);
        paramterMap.put("questionnamebiglesson", leveTitle);
        TrackManager.clickTrackNew(EnlightenTrackConstant.click_YuqPByKr.name, paramterMap, null, false);
    }

    public static void gradeRetentionGoNextPracticeClickTrack() {
        TrackManager.clickTrackNew(EnlightenTrackConstant.click_a0Qquv5f.name, null, null, false);
    }

    public static void stageGoBackClickTrack() {
        TrackManager.clickTrackNew(EnlightenTrackConstant.click_HKuhKFyu.name, null, null, false);
    }

    public static void stageGoRevisedClickTrack() {
        TrackManager.clickTrackNew(EnlightenTrackConstant.click_AGiWv2Cy.name, null, null, false);
    }

    public static void stageRetentionGoBackClickTrack() {
        TrackManager.clickTrackNew(EnlightenTrackConstant.click_XaZU2oPg.name, null, null, false);
    }

    public static void stageRetentionGoRevisedClickTrack() {
        TrackManager.clickTrackNew(EnlightenTrackConstant.click_DfVsSNO3.name, null, null, false);
    }

    /**
     * isCorrect is forwarded unchanged as questioniscorrect; stageQuestionIsCorrectTrack does the
     * same with the stage settlement's question-number point.
     */
    public static void gradeQuestionIsCorrectTrack(String isCorrect) {
        HashMap<String, String> paramterMap = new HashMap<>(1);
        paramterMap.put("questioniscorrect", isCorrect);
        TrackManager.clickTrackNew(EnlightenTrackConstant.click_TOWD5iNQ.name, paramterMap, null, false);
    }

    public static void stageQuestionIsCorrectTrack(String isCorrect) {
        HashMap<String, String> paramterMap = new HashMap<>(1);
        paramterMap.put("questioniscorrect", isCorrect);
        TrackManager.clickTrackNew(EnlightenTrackConstant.click_WEeFSFZa.name, paramterMap, null, false);
    }

    /**
     * Returns true only when a course is present and its practiceType maps to GRADED_PRACTICE. A
     * missing course, or any other mapped type, leaves the default false.
     */
    public static boolean isGradedPractice() {
        boolean isGradedPractice = false;
        CourseInfo courseInfo = AppGlobal.getInstance().getCourseInfo();
        if (courseInfo != null) {
            EnlightenMiddleClassType middleClassType = EnlightenMiddleClassType.getEnlightenType(courseInfo.practiceType);
            // Only the GRADED_PRACTICE case is listed, so every other enum value falls through the
            // switch without changing the result.
            switch (middleClassType) {
                case GRADED_PRACTICE:
                    isGradedPractice = true;
                    break;
            }
        }
        return isGradedPractice;
    }


    /**
     * 答题界面曝光打点
     *
     * @param isGradedPractice 是否分级练
     */
    public static void enlightenAnswerPageViewTrack(boolean isGradedPractice) {
        // Here the caller decides the mode: true reports VIEW_GEVQUCFU and false reports
        // VIEW_P8WJVXV8. Both are sent as view events rather than clicks.
        String point = isGradedPractice ? EnlightenTrackConstant.VIEW_GEVQUCFU.name : EnlightenTrackConstant.VIEW_P8WJVXV8.name;
        TrackManager.viewTrackNew(point, null, null, false);
    }

    /**
     * 做题页“点击X”按钮打点
     */
    public static void enlightenAnswerPageExitClickTrack() {
        // The mode comes from isGradedPractice rather than a parameter, as in
        // settlementExitClickTrack, so this report depends on the course currently stored in
        // AppGlobal.
        String point = isGradedPractice() ? EnlightenTrackConstant.CLICK_ENEBAGYM.name : EnlightenTrackConstant.CLICK_0LKV4AED.name;
        TrackManager.clickTrackNew(point, null, null, false);
    }

    /**
     * 做题页 点击订正X按钮打点
     */
    public static void enlightenAnswerPageExitCorrectionClickTrack(boolean isGradedPractice) {
        String point = isGradedPractice ? EnlightenTrackConstant.CLICK_FGZ7P8GW.name : EnlightenTrackConstant.CLICK_PASRLK1U.name;
        TrackManager.clickTrackNew(point, null, null, false);
    }

    /**
     * 做题页 点击刷新按钮打点
     */
    public static void enlightenAnswerPageRefreshClickTrack(boolean isGradedPractice) {
        String point = isGradedPractice ? EnlightenTrackConstant.CLICK_PEVMMGRA.name : EnlightenTrackConstant.CLICK_H8XGBHYM.name;
        TrackManager.clickTrackNew(point, null, null, false);
    }

    /**
     * 分级练与阶段闯关 答题页 点击跳过打点
     *
     * @param queType 题目类型
     */
    public static void enlightenAnswerPageJumpClickTrack(String queType) {
        // One point serves both modes, so the question type, sent under the key right_wrong, is
        // the only thing that tells these reports apart.
        HashMap<String, String> paramterMap = new HashMap<>(1);
        paramterMap.put("right_wrong", queType);
        TrackManager.clickTrackNew(EnlightenTrackConstant.CLICK_1MNS6JTQ.name, paramterMap, null, false);
    }

    /**
     * 分级练 答题页 题目曝光打点
     *
     * @param queStatus 回答正误或未答
     * @param queLevel  题目级别
     */
    public static void enlightenAnswerQuesViewTrack(String queStatus, String queLevel) {
        // Two entries are sent: the status under wrong_right_unanswered and the level under
        // question_level. There is no mode check, so this method always reports the
        // graded-practice question point.
        HashMap<String, String> paramterMap = new HashMap<>(2);
        paramterMap.put("wrong_right_unanswered", queStatus);
        paramterMap.put("question_level", queLevel);
        TrackManager.viewTrackNew(EnlightenTrackConstant.VIEW_RAQFER7X.name, paramterMap, null, false);
    }
}
