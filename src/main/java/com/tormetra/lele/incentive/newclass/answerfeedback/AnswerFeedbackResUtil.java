/*
 * Maps answer-feedback animations to Lottie asset paths. Each static method builds a fresh
 * LottieResBean holding an image folder and a JSON file, which the feedback view passes to its
 * Lottie views before playing.
 */
package com.tormetra.lele.incentive.newclass.answerfeedback;

import com.tormetra.lele.incentive.newclass.titleupgrade.bean.LottieResBean;

public class AnswerFeedbackResUtil {
    public static LottieResBean getEnergyLottieRes(int feedBackNum) {
        LottieResBean lottieResBean = new LottieResBean();
        // Only 1 and 2 get their own assets. Every other count, including 0 and negatives, falls
        // to the default "more" set, so 3 and 7 both select lele_encourageball/more.
        switch (feedBackNum) {
            default:
                lottieResBean.setLottieImageFolder("lele_encourageball/more/images");
                lottieResBean.setLottieJson("lele_encourageball/more/data.json");
                break;
            case 1:
                lottieResBean.setLottieImageFolder("lele_encourageball/one/images");
                lottieResBean.setLottieJson("lele_encourageball/one/data.json");
                break;
            case 2:
                lottieResBean.setLottieImageFolder("lele_encourageball/two/images");
                lottieResBean.setLottieJson("lele_encourageball/two/data.json");
                break;
        }
        return lottieResBean;
    }

    public static LottieResBean getFeedBackRightMain() {
        LottieResBean lottieResBean = new LottieResBean();
        lottieResBean.setLottieImageFolder("lele_lottie_feedback_dakuan/right_excellent/main/images");
        lottieResBean.setLottieJson("lele_lottie_feedback_dakuan/right_excellent/main/data.json");
        return lottieResBean;
    }
}
