/*
 * Turns a correct-answer rate into a short report-card phrase. The English phrases are used when
 * the server's class config language content is "2", and the Chinese ones otherwise. The
 * thresholds default to 100/80/60/1/0. When all five pagerJudge "down" values in the server's
 * interaction config are present and non-empty, those values replace the defaults.
 */
package com.garrora.xol.newclass.interact.questionpk.model.logics;

import android.text.TextUtils;

import com.garrora.xol.base.business.global.AppGlobal;

public class ServerConfigLogic {

    /**
     * With the default thresholds, 100 gives "Perfect!", 85 gives "Wonderful", 60 gives "Good
     * job", 1 to 59 give "Nice job" and 0 gives "Try harder next time". Any rate that no band
     * catches, such as 101 or -5, falls through to "Wonderful".
     */
    public static String getReportCardRateInfo(int correctRate) {
        //英文兼容
        boolean languageENG = AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.language != null && TextUtils.equals(AppGlobal.getInstance().getServerConfig().mClassConfig.language.content, "2");
        int perfectrate = 100;
        int goodrate = 80;
        int average = 60;
        int poor = 1;
        int little = 0;
        // The override applies all five values or none. If even one judge or its "down" string is
        // missing or empty, every default stays, so configured and default thresholds are never
        // mixed.
        if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().mInteactionConfig != null
                && AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig != null
                && AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge != null
                && AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeFirst != null
                && AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeSecond != null
                && AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeThird != null
                && AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeFourth != null
                && AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeFifth != null
                && !TextUtils.isEmpty(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeFirst.down)
                && !TextUtils.isEmpty(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeSecond.down)
                && !TextUtils.isEmpty(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeThird.down)
                && !TextUtils.isEmpty(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeFourth.down)
                && !TextUtils.isEmpty(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeFifth.down)
        ) {
            // Integer.parseInt throws NumberFormatException for a non-numeric string, and nothing
            // here catches it, so the exception leaves this method.
            perfectrate = Integer.parseInt(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeFirst.down);
            goodrate = Integer.parseInt(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeSecond.down);
            average = Integer.parseInt(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeThird.down);
            poor = Integer.parseInt(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeFourth.down);
            little = Integer.parseInt(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeFifth.down);
        }
        // The top band matches only exact equality, and the middle bands are half-open ranges.
        // With a perfect threshold of 100 and a good threshold of 80, a rate of 99 lands in
        // "Wonderful".
        if (correctRate == perfectrate) {
            return languageENG ? "Perfect!" : "成绩优异";
        } else if (correctRate >= goodrate && correctRate < perfectrate) {
            return languageENG ? "Wonderful" : "十分优秀";
        } else if (correctRate >= average && correctRate < goodrate) {
            return languageENG ? "Good job" : "再接再厉";
        } else if (correctRate >= poor && correctRate < average) {
            return languageENG ? "Nice job" : "仍需努力";
        } else if (correctRate == little) {
            return languageENG ? "Try harder next time" : "有待进步";
        } else {
            return languageENG ? "Wonderful" : "十分优秀";
        }
    }
}
