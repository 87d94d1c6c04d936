/*
 * Shared constants and helpers for online homework: it maps question type codes to localized
 * labels, maps a list tab plus paper status to a From source code, decides whether a practice
 * status still accepts answers, and keeps the HB user token in preferences. The nested holders
 * define separate number spaces for answer results, sources, tabs, training kinds and question
 * types. The same number means different things across holders, so getFromByType is the only
 * conversion shown between TabStatus and From.
 */
package com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.seaside;

import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.elbevio.jazhanghui.activity.R;

public abstract class OnlineHomeworkConstant {

    /**
     * Equals 2, unlike From.TO_REVIEW_CORRECTING, which is 4.
     */
    public static final int PRACTICE_TO_REVIEW_CORRECTING = 0x2;

    /**
     * A private constructor on an abstract class means no instance or outside subclass can exist;
     * only the static members are meant for use.
     */
    private OnlineHomeworkConstant() {
    }

    /**
     * Looks up each type 1–12 as a string resource through the static
     * XesApplicationUtil.application, so that application field must be set before calling; for
     * example, 9 gives the hk_complex text.
     */
    public static String getTypeString(int type) {
        // Stays empty for any code outside 1–12, for example 0 or 13, since the switch has no
        // default.
        String typeStr = "";
        switch (type) {
            //1-单选，2-多选，3-多选多，4-普通填空，5-判断, 9-复合题 10-选择填空 11-录音题 12-口语题
            case 1:
                typeStr = XesApplicationUtil.application.getString(R.string.hk_single_choose);
                break;
            case 2:
                typeStr = XesApplicationUtil.application.getString(R.string.hk_more_choose);
                break;
            case 3:
                typeStr = XesApplicationUtil.application.getString(R.string.hk_more_choose_more);
                break;
            case 4:
                typeStr = XesApplicationUtil.application.getString(R.string.hk_fill_blanks);
                break;
            case 5:
                typeStr = XesApplicationUtil.application.getString(R.string.hk_judge);
                break;
            case 6:
                typeStr = XesApplicationUtil.application.getString(R.string.hk_pair);
                break;
            case 7:
                typeStr = XesApplicationUtil.application.getString(R.string.hk_sort);
                break;
            case 8:
                typeStr = XesApplicationUtil.application.getString(R.string.hk_answer);
                break;
            case 9:
                typeStr = XesApplicationUtil.application.getString(R.string.hk_complex);
                break;
            case 10:
                typeStr = XesApplicationUtil.application.getString(R.string.hk_choose_fill_blanks);
                break;
            case 11:
                typeStr = XesApplicationUtil.application.getString(R.string.hk_record_topic);
                break;
            case 12:
                typeStr = XesApplicationUtil.application.getString(R.string.hk_oral_questions);
                break;
        }
        return typeStr;
    }


    /**
     * 本地尚无TOKEN时将其缓存到本地
     *
     * @param token token
     */
    public static void saveHBToken(String token) {
        // Writes only when nothing non-empty is stored, so the first token wins. A later call with
        // a different token changes nothing until clearHBToken removes the key.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("hb_user_token"))) {
            PreferenceUtil.put("hb_user_token", token);
        }
    }

    /**
     * 获取HB token
     *
     * @return token
     */
    public static String getHBToken() {
        // Returns the stored value as-is, with no check that saveHBToken ran.
        return PreferenceUtil.getStr("hb_user_token");
    }

    /**
     * 清除保存HB的数据
     */
    public static void clearHBToken() {
        // Removes the Qiniu token entry along with the HB token, so both are gone and the next
        // saveHBToken will store again.
        PreferenceUtil.clearKey("qiniu_token_key");
        PreferenceUtil.clearKey("hb_user_token");
    }

    /**
     * 判断是否可以答题
     *
     * @param practiceStatus 作业状态
     * @return boolean  true可以答题   false不可以答题
     */
    public static boolean CanAnswer(int practiceStatus) {
        // Statuses 0 and 1 allow answering. Every other value, including 2 or a negative, returns
        // false.
        return practiceStatus == 1 || practiceStatus == 0;
    }

    /**
     * Converts a TabStatus value into a From value. For example, type 2 with paperStatus 1 gives 4
     * (TO_REVIEW_CORRECTING), while type 2 with paperStatus 0 or 3 gives 3 (TO_REVIEW_TO_READ).
     */
    public static int getFromByType(int type, int paperStatus) {
        // Fallback for unknown tab types: type 0 or 5 returns 1 (From.TO_CORRECT).
        int from = From.TO_CORRECT;
        switch (type) {
            case TabStatus.TO_SUBMIT:
                from = From.TO_SUBMIT;
                break;
            case TabStatus.TO_REVIEW:
                // Any paper status other than 1 is treated as the to-read review case.
                if (paperStatus != 1) {
                    from = From.TO_REVIEW_TO_READ;
                } else {
                    from = From.TO_REVIEW_CORRECTING;
                }
                break;
            case TabStatus.TO_CORRECT:
                from = From.TO_CORRECT;
                break;
            case TabStatus.FINISHED:
                from = From.FINISHED;
                break;
            default:
                break;
        }
        return from;
    }

    /**
     * 答对或答错显示规则
     */
    public static class WrongOrRight {
        //答错
        public static final int WRONG_ANSWER = 0;
        //答对
        public static final int CORRREC_ANSWER = 1;
        //未点答案
        public static final int NO_ANSWER = 2;
    }

    /**
     * 试卷来源
     */
    public static class From {
        /**
         * From codes run 0–4 plus 100 for reports; getFromByType never returns 100.
         */
        public static final int TO_SUBMIT = 0;//待提交
        public static final int TO_CORRECT = 1;//待批改
        public static final int FINISHED = 2;//已提交
        public static final int TO_REVIEW_TO_READ = 3;//待复习待返校补交
        public static final int TO_REVIEW_CORRECTING = 4;//待复习待批改和待检查
        public static final int FROM_REPORT = 100;//报告
    }

    /**
     * 4种状态
     */
    public static class TabStatus {
        /**
         * Tab numbers differ from the From numbers for the same idea: FINISHED is 4 here but 2 in
         * From, and TO_CORRECT is 3 here but 1 there.
         */
        public static final int FINISHED = 4;
        public static final int TO_CORRECT = 3;
        public static final int TO_REVIEW = 2;
        public static final int TO_SUBMIT = 1;
    }

    /**
     * 训练类型
     */
    public static class TTLBrush {
        /**
         * Training kinds numbered 1–3, independent of the other holders.
         */
        public static final int BRUSH = 2;//刷题
        public static final int PERSONAL = 3;//举一反三
        public static final int TTL = 1;//单元TTL训练
    }

    /**
     * 1-单选，2-多选，3-多选多，4-普通填空，5-判断,6-配对，7-排序，8-解答 9-复合题 10-选择填空 11-录音题 12-口语题
     */
    public static class QuestionType {
        /**
         * Same numbering as the cases in getTypeString, so each constant here picks the matching
         * label there.
         */
        public static final int DANXUAN = 1;
        public static final int DUOXUAN = 2;
        public static final int DUOXUANDUO = 3;
        public static final int PUTONGXINGTIANKONG = 4;
        public static final int PANDUAN = 5;
        public static final int PEIDUI = 6;
        public static final int PAIXU = 7;
        public static final int JIEDA = 8;
        public static final int FUHE = 9;
        public static final int XUANZEXINGTIANKONG = 10;
        public static final int LUYIN = 11;
        public static final int KOUYU = 12;

    }


}
