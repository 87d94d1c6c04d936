/*
 * Maps an answer result carried in an AnswerFeedbackBundle to the assets and texts of a feedback
 * popup. It picks Lottie folder and JSON pairs for the main and breathing animations, drawable ids
 * for the main image and the background panel, and top and bottom caption strings. Every method is
 * static and keeps no state of its own besides reading AppGlobal, so calls can come in any order.
 * The asset getters share one grouping of result types, except that the panel puts JOIN with the
 * good results. The text getters prefer words from the server config and fall back to the lists
 * declared here.
 */
package com.garrora.xol.online.incentive.newclass.answerfeedback;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.newclass.newclassroom.incentive.AnswerFeedbackBundle;
import com.garrora.xol.newclass.online.lottie.LottieResBean;
import com.garrora.xol.online.incentive.R;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Holds only static members, and nothing is cached between calls, so each getter works out its
 * result again from the bundle and global state.
 */
public class AnswerFeedbackResUtil {
    //******************** 默认文案
    public static List<String> RIGHT_TOP_DESC_TEXTS = Arrays.asList("回答正确！");
    public static List<String> WRONG_TOP_DESC_TEXTS = Arrays.asList("就差一点点！");
    public static List<String> NOT_JOIN_TOP_DESC_TEXTS = Arrays.asList("错过了参与...");
    public static List<String> JOIN_TOP_DESC_TEXTS = Arrays.asList("提交成功！");
    public static List<String> EXCELLENT_TOP_DESC_TEXTS = Arrays.asList("发音优秀！");
    public static List<String> GOOD_TOP_DESC_TEXTS = Arrays.asList("不错哦！");
    public static List<String> NOT_GOOD_TOP_DESC_TEXTS = Arrays.asList("加油加油！");

    /**
     * Default bottom captions, one picked at random per call. For example, RIGHT_BOTTOM_DESC_TEXTS
     * has five entries, so nextInt(5) returns 0 to 4. The EXCELLENT list holds the same entries as
     * RIGHT, and the NOT_GOOD list the same as WRONG.
     */
    public static List<String> RIGHT_BOTTOM_DESC_TEXTS = Arrays.asList("你真棒！", "好厉害！", "实力派！", "泰酷辣！", "干得漂亮！");
    public static List<String> WRONG_BOTTOM_DESC_TEXTS = Arrays.asList("下次一定行！", "爱拼才会赢！", "学到就有收获！", "下次一定可以！", "继续加油哦！");
    public static List<String> NOT_JOIN_BOTTOM_DESC_TEXTS = Arrays.asList("下次答快点哦！", "下次加油！", "下次更积极哦！");
    public static List<String> JOIN_BOTTOM_DESC_TEXTS = Arrays.asList("积极参与棒棒哒");
    public static List<String> EXCELLENT_BOTTOM_DESC_TEXTS = Arrays.asList("你真棒！", "好厉害！", "实力派！", "泰酷辣！", "干得漂亮！");
    public static List<String> GOOD_BOTTOM_DESC_TEXTS = Arrays.asList("下次会更好！", "棒棒哒！", "好赞！");
    public static List<String> NOT_GOOD_BOTTOM_DESC_TEXTS = Arrays.asList("下次一定行！", "爱拼才会赢！", "学到就有收获！", "下次一定可以！", "继续加油哦！");


    /**
     * 获取打款的主要lottie动图资源路径
     */
    public static LottieResBean getDakuanMainLottieRes(AnswerFeedbackBundle answer) {
        // Stays null when no answer is given, so callers get no bean rather than a default
        // animation.
        LottieResBean resBean = null;

        if (answer == null) {
            return resBean;
        }
        resBean = new LottieResBean();
        // Five groups: right and excellent share one animation, not-good and wrong another,
        // very-good and half-right the good one, join has its own, and every other result type
        // uses the not-joined set. The middle path segment is main, which separates these paths
        // from the breath ones.
        switch (answer.answerPatternResultType) {
            case ANSWER_PATTERN_RESULT_TYPE_RIGHT:
            case ANSWER_PATTERN_RESULT_TYPE_EXCELLENT:
                resBean.setLottieImageFolder("lottie_feedback_dakuan/right_excellent/main/images");
                resBean.setLottieJson("lottie_feedback_dakuan/right_excellent/main/data.json");
                break;
            case ANSWER_PATTERN_RESULT_TYPE_NOT_GOOD:
            case ANSWER_PATTERN_RESULT_TYPE_WRONG:
                resBean.setLottieImageFolder("lottie_feedback_dakuan/wrong_notgood/main/images");
                resBean.setLottieJson("lottie_feedback_dakuan/wrong_notgood/main/data.json");
                break;
            case ANSWER_PATTERN_RESULT_TYPE_VERY_GOOD:
            case ANSWER_PATTERN_RESULT_TYPE_HALF_RIGHT:
                resBean.setLottieImageFolder("lottie_feedback_dakuan/good/main/images");
                resBean.setLottieJson("lottie_feedback_dakuan/good/main/data.json");
                break;
            case ANSWER_PATTERN_RESULT_TYPE_JOIN:
                resBean.setLottieImageFolder("lottie_feedback_dakuan/join/main/images");
                resBean.setLottieJson("lottie_feedback_dakuan/join/main/data.json");
                break;
            // Any result type not named above ends here and gets the not-joined animation.
            default:
                resBean.setLottieImageFolder("lottie_feedback_dakuan/notjoin/main/images");
                resBean.setLottieJson("lottie_feedback_dakuan/notjoin/main/data.json");
                break;
        }

        return resBean;
    }

    /**
     * 获取打款的主要静态图资源
     */
    public static int getDakuanMainImgRes(AnswerFeedbackBundle answer) {
        // Starts at the join drawable, so a null answer still yields a drawable id, unlike the
        // Lottie getters, which return null.
        int dRes = R.drawable.online_xolsc_answer_feedback_join;

        if (answer == null) {
            return dRes;
        }

        // Uses the same grouping as getDakuanMainLottieRes, so the static image and the animation
        // come from the same result group for one answer.
        switch (answer.answerPatternResultType) {
            case ANSWER_PATTERN_RESULT_TYPE_RIGHT:
            case ANSWER_PATTERN_RESULT_TYPE_EXCELLENT:
                dRes = R.drawable.online_xolsc_answer_feedback_right_excellent;
                break;
            case ANSWER_PATTERN_RESULT_TYPE_NOT_GOOD:
            case ANSWER_PATTERN_RESULT_TYPE_WRONG:
                dRes = R.drawable.online_xolsc_answer_feedback_wrong_not_good;
                break;
            case ANSWER_PATTERN_RESULT_TYPE_VERY_GOOD:
            case ANSWER_PATTERN_RESULT_TYPE_HALF_RIGHT:
                dRes = R.drawable.online_xolsc_answer_feedback_good;
                break;
            case ANSWER_PATTERN_RESULT_TYPE_JOIN:
                dRes = R.drawable.online_xolsc_answer_feedback_join;
                break;
            default:
                dRes = R.drawable.online_xolsc_answer_feedback_not_join;
                break;
        }

        return dRes;
    }


    /**
     * 获取打款的呼吸lottie动图资源路径
     */
    public static LottieResBean getDakuanBreathLottieRes(AnswerFeedbackBundle answer) {
        // Returns null for a null answer, as the main Lottie getter does.
        LottieResBean resBean = null;

        if (answer == null) {
            return resBean;
        }
        resBean = new LottieResBean();
        // Same five groups as the main animation. Only the segment after the result folder changes
        // from main to breath, so both animations for one answer come from the same result folder.
        switch (answer.answerPatternResultType) {
            case ANSWER_PATTERN_RESULT_TYPE_RIGHT:
            case ANSWER_PATTERN_RESULT_TYPE_EXCELLENT:
                resBean.setLottieImageFolder("lottie_feedback_dakuan/right_excellent/breath/images");
                resBean.setLottieJson("lottie_feedback_dakuan/right_excellent/breath/data.json");
                break;
            case ANSWER_PATTERN_RESULT_TYPE_NOT_GOOD:
            case ANSWER_PATTERN_RESULT_TYPE_WRONG:
                resBean.setLottieImageFolder("lottie_feedback_dakuan/wrong_notgood/breath/images");
                resBean.setLottieJson("lottie_feedback_dakuan/wrong_notgood/breath/data.json");
                break;
            case ANSWER_PATTERN_RESULT_TYPE_VERY_GOOD:
            case ANSWER_PATTERN_RESULT_TYPE_HALF_RIGHT:
                resBean.setLottieImageFolder("lottie_feedback_dakuan/good/breath/images");
                resBean.setLottieJson("lottie_feedback_dakuan/good/breath/data.json");
                break;
            case ANSWER_PATTERN_RESULT_TYPE_JOIN:
                resBean.setLottieImageFolder("lottie_feedback_dakuan/join/breath/images");
                resBean.setLottieJson("lottie_feedback_dakuan/join/breath/data.json");
                break;
            default:
                resBean.setLottieImageFolder("lottie_feedback_dakuan/notjoin/breath/images");
                resBean.setLottieJson("lottie_feedback_dakuan/notjoin/breath/data.json");
                break;
        }

        return resBean;
    }


    /**
     * 获取能量的lottie动图资源路径
     */
    public static LottieResBean getEnergyLottieRes() {
        // Takes no answer, because the choice depends only on global class state. A bean is always
        // returned.
        LottieResBean resBean = new LottieResBean();
        // All four conditions must hold for the fly-to-top variant. For example, a pad in a big
        // class during playback fails the third check and gets the fly-to-right one.
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD &&
                AppGlobal.getInstance().isBigClass &&
                !AppGlobal.getInstance().isPlayBack() &&
                !AppGlobal.getInstance().isAttendMode()) {
            // pad大班，且非回放，且非attend模式下，飞向顶部
            resBean.setLottieImageFolder("lottie_feedback_energy/flytotop/images");
            resBean.setLottieJson("lottie_feedback_energy/flytotop/data.json");
        } else {
            // 其他情况下，飞向右侧
            resBean.setLottieImageFolder("lottie_feedback_energy/flytoright/images");
            resBean.setLottieJson("lottie_feedback_energy/flytoright/data.json");
        }

        return resBean;
    }

    /**
     * 获取底板的资源
     */
    public static int getBkPanelRes(AnswerFeedbackBundle answer) {
        // Returns 0 for a null answer. Android never assigns 0 as a resource id, so callers can
        // test for it before setting a background.
        if (answer == null) {
            return 0;
        }
        int bkRes = 0;
        // Unlike the other asset getters, JOIN shares the good panel here instead of having its
        // own. That leaves four panels for the five groups.
        switch (answer.answerPatternResultType) {
            case ANSWER_PATTERN_RESULT_TYPE_RIGHT:
            case ANSWER_PATTERN_RESULT_TYPE_EXCELLENT:
                bkRes = R.drawable.online_xolsc_feedback_bkpanel_right;
                break;
            case ANSWER_PATTERN_RESULT_TYPE_NOT_GOOD:
            case ANSWER_PATTERN_RESULT_TYPE_WRONG:
                bkRes = R.drawable.online_xolsc_feedback_bkpanel_wrong;
                break;
            case ANSWER_PATTERN_RESULT_TYPE_VERY_GOOD:
            case ANSWER_PATTERN_RESULT_TYPE_HALF_RIGHT:
            case ANSWER_PATTERN_RESULT_TYPE_JOIN:
                bkRes = R.drawable.online_xolsc_feedback_bkpanel_good;
                break;
            default:
                bkRes = R.drawable.online_xolsc_feedback_bkpanel_notjoin;
                break;
        }

        return bkRes;
    }

    /**
     * 获取顶部的描述文字
     */
    public static String getTopDescText(AnswerFeedbackBundle answer) {
        // Returned only for a null answer; both later branches overwrite it.
        String text = "加油加油";
        if (answer == null) {
            return text;
        }

        // 服务端配置文字优先
        if (AppGlobal.getInstance().getServerConfig() != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig.answerFeedbackWords != null) {
            // Once answerFeedbackWords exists, its per-result entries are read directly, and the
            // method returns from this branch without reaching the local lists.
            ServerConfig.ClassConfig.AnswerFeedbackWords words = AppGlobal.getInstance().getServerConfig().mClassConfig.answerFeedbackWords;
            // VERY_GOOD and HALF_RIGHT both read words.good, which matches their shared good
            // assets. The result field is a single string, so the top text is not randomized on
            // this path.
            switch (answer.answerPatternResultType) {
                case ANSWER_PATTERN_RESULT_TYPE_RIGHT:
                    text = words.answerRight.result;
                    break;
                case ANSWER_PATTERN_RESULT_TYPE_EXCELLENT:
                    text = words.excellent.result;
                    break;
                case ANSWER_PATTERN_RESULT_TYPE_VERY_GOOD:
                    text = words.good.result;
                    break;
                case ANSWER_PATTERN_RESULT_TYPE_HALF_RIGHT:
                    text = words.good.result;
                    break;
                case ANSWER_PATTERN_RESULT_TYPE_NOT_GOOD:
                    text = words.notGood.result;
                    break;
                case ANSWER_PATTERN_RESULT_TYPE_WRONG:
                    text = words.answerWrong.result;
                    break;
                case ANSWER_PATTERN_RESULT_TYPE_JOIN:
                    text = words.participate.result;
                    break;
                default:
                    text = words.notParticipate.result;
                    break;
            }
            // Returns whatever the config entry holds, with no fallback to the local lists.
            return text;
        }

        // 使用默认
        switch (answer.answerPatternResultType) {
            // Each case draws from its own default list with a new Random. Since every top list
            // has one entry, nextInt(1) is 0 and the text is fixed per result type.
            case ANSWER_PATTERN_RESULT_TYPE_RIGHT:
                text = RIGHT_TOP_DESC_TEXTS.get(new Random().nextInt(RIGHT_TOP_DESC_TEXTS.size()));
                break;
            case ANSWER_PATTERN_RESULT_TYPE_EXCELLENT:
                text = EXCELLENT_TOP_DESC_TEXTS.get(new Random().nextInt(EXCELLENT_TOP_DESC_TEXTS.size()));
                break;
            case ANSWER_PATTERN_RESULT_TYPE_VERY_GOOD:
                text = GOOD_TOP_DESC_TEXTS.get(new Random().nextInt(GOOD_TOP_DESC_TEXTS.size()));
                break;
            case ANSWER_PATTERN_RESULT_TYPE_HALF_RIGHT:
                text = GOOD_TOP_DESC_TEXTS.get(new Random().nextInt(GOOD_TOP_DESC_TEXTS.size()));
                break;
            case ANSWER_PATTERN_RESULT_TYPE_NOT_GOOD:
                text = NOT_GOOD_TOP_DESC_TEXTS.get(new Random().nextInt(NOT_GOOD_TOP_DESC_TEXTS.size()));
                break;
            case ANSWER_PATTERN_RESULT_TYPE_WRONG:
                text = WRONG_TOP_DESC_TEXTS.get(new Random().nextInt(WRONG_TOP_DESC_TEXTS.size()));
                break;
            case ANSWER_PATTERN_RESULT_TYPE_JOIN:
                text = JOIN_TOP_DESC_TEXTS.get(new Random().nextInt(JOIN_TOP_DESC_TEXTS.size()));
                break;
            default:
                text = NOT_JOIN_TOP_DESC_TEXTS.get(new Random().nextInt(NOT_JOIN_TOP_DESC_TEXTS.size()));
                break;
        }

        return text;
    }

    /**
     * 获取底部区的文字
     */
    public static String getBottomDescText(AnswerFeedbackBundle answer) {
        // Returned only for a null answer; every other path assigns from the config or the local
        // lists.
        String text = "继续加油哦";

        if (answer == null) {
            return text;
        }

        // 服务端配置文字优先
        if (AppGlobal.getInstance().getServerConfig() != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig.answerFeedbackWords != null) {
            // Unlike the top text, config suggestions are lists, so one is picked at random. For
            // example, a suggestion list of three gives index 0, 1 or 2 with equal chance.
            ServerConfig.ClassConfig.AnswerFeedbackWords words = AppGlobal.getInstance().getServerConfig().mClassConfig.answerFeedbackWords;
            // The mapping mirrors getTopDescText: good serves both VERY_GOOD and HALF_RIGHT,
            // participate serves JOIN, and notParticipate serves every other type.
            switch (answer.answerPatternResultType) {
                case ANSWER_PATTERN_RESULT_TYPE_RIGHT:
                    text = words.answerRight.suggestion.get(new Random().nextInt(words.answerRight.suggestion.size()));
                    break;
                case ANSWER_PATTERN_RESULT_TYPE_EXCELLENT:
                    text = words.excellent.suggestion.get(new Random().nextInt(words.excellent.suggestion.size()));
                    break;
                case ANSWER_PATTERN_RESULT_TYPE_VERY_GOOD:
                    text = words.good.suggestion.get(new Random().nextInt(words.good.suggestion.size()));
                    break;
                case ANSWER_PATTERN_RESULT_TYPE_HALF_RIGHT:
                    text = words.good.suggestion.get(new Random().nextInt(words.good.suggestion.size()));
                    break;
                case ANSWER_PATTERN_RESULT_TYPE_NOT_GOOD:
                    text = words.notGood.suggestion.get(new Random().nextInt(words.notGood.suggestion.size()));
                    break;
                case ANSWER_PATTERN_RESULT_TYPE_WRONG:
                    text = words.answerWrong.suggestion.get(new Random().nextInt(words.answerWrong.suggestion.size()));
                    break;
                case ANSWER_PATTERN_RESULT_TYPE_JOIN:
                    text = words.participate.suggestion.get(new Random().nextInt(words.participate.suggestion.size()));
                    break;
                default:
                    text = words.notParticipate.suggestion.get(new Random().nextInt(words.notParticipate.suggestion.size()));
                    break;
            }
            return text;
        }


        // Reached only without server words. A new Random is made for each pick. For example, the
        // WRONG list of five yields one of its five texts, while JOIN_BOTTOM_DESC_TEXTS has one
        // entry and always returns it.
        switch (answer.answerPatternResultType) {
            case ANSWER_PATTERN_RESULT_TYPE_RIGHT:
                text = RIGHT_BOTTOM_DESC_TEXTS.get(new Random().nextInt(RIGHT_BOTTOM_DESC_TEXTS.size()));
                break;
            case ANSWER_PATTERN_RESULT_TYPE_EXCELLENT:
                text = EXCELLENT_BOTTOM_DESC_TEXTS.get(new Random().nextInt(EXCELLENT_BOTTOM_DESC_TEXTS.size()));
                break;
            case ANSWER_PATTERN_RESULT_TYPE_VERY_GOOD:
                text = GOOD_BOTTOM_DESC_TEXTS.get(new Random().nextInt(GOOD_BOTTOM_DESC_TEXTS.size()));
                break;
            case ANSWER_PATTERN_RESULT_TYPE_HALF_RIGHT:
                text = GOOD_BOTTOM_DESC_TEXTS.get(new Random().nextInt(GOOD_BOTTOM_DESC_TEXTS.size()));
                break;
            case ANSWER_PATTERN_RESULT_TYPE_NOT_GOOD:
                text = NOT_GOOD_BOTTOM_DESC_TEXTS.get(new Random().nextInt(NOT_GOOD_BOTTOM_DESC_TEXTS.size()));
                break;
            case ANSWER_PATTERN_RESULT_TYPE_WRONG:
                text = WRONG_BOTTOM_DESC_TEXTS.get(new Random().nextInt(WRONG_BOTTOM_DESC_TEXTS.size()));
                break;
            case ANSWER_PATTERN_RESULT_TYPE_JOIN:
                text = JOIN_BOTTOM_DESC_TEXTS.get(new Random().nextInt(JOIN_BOTTOM_DESC_TEXTS.size()));
                break;
            default:
                text = NOT_JOIN_BOTTOM_DESC_TEXTS.get(new Random().nextInt(NOT_JOIN_BOTTOM_DESC_TEXTS.size()));
                break;
        }

        return text;
    }
}
