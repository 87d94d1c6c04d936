/*
 * Holds the reward rules for question sets, challenges and pk rounds: medal totals computed from
 * right and wrong counts, and points drawn from the shared CurrentAvailablePoints pool by
 * correct-rate tiers. All thresholds and amounts are static fields with defaults that initData
 * replaces from a RewardConfigBean, so a call made before initData uses the defaults. Each point
 * rule first compares the pool with a threshold; below it, a fallback result is returned and the
 * pool is left alone. Otherwise a tier is picked by the rate in percent, its points are subtracted
 * through dealcurrentAvailablePoints, and the result's flag is true. Voice results are reduced to
 * a correct count and rate and go through the same tier ladder.
 */
package com.garrora.xol.online.incentive.base;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.online.incentive.base.model.RewardConfigBean;
import com.garrora.xol.online.incentive.base.model.VoiceIncentiveBean;

public class SetQuestions {

    /**
     * Medals per right and wrong answer, plus the flat medal bonus for a pk win, draw or loss;
     * only the deprecated medal rules read these.
     */
    private static int rightCanGetMedal = 50;
    private static int wrongCanGetMedal = 10;
    private static int pkWinCanGetMedal = 100;
    private static int pkTiedCanGetMedal = 50;
    private static int pkLoseCanGetMedal = 0;

    /**
     * Challenge tiers: challenge_pointMax is the pool size below which no points are drawn, and
     * praiseNum is paid per item in the fallback. Each limitXPointMax is a correct-rate bound in
     * percent, and the matching limitXPointNum is the number of points taken for that tier. The
     * first and fifth bounds are matched exactly; the middle three act as lower bounds.
     */
    private static int challenge_pointMax = 5;
    private static int challenge_praiseNum = 1;
    private static int challenge_limitFirstPointMax = 100;
    private static int challenge_limitFirstPointNum = 5;
    private static int challenge_limitSecondPointMax = 80;
    private static int challenge_limitSecondPointNum = 4;
    private static int challenge_limitThirdPointMax = 60;
    private static int challenge_limitThirdPointNum = 3;
    private static int challenge_limitFourthPointMax = 1;
    private static int challenge_limitFourthPointNum = 2;
    private static int challenge_limitFifthPointMax = 0;
    private static int challenge_limitFifthPointNum = 0;

    /**
     * Pk tiers use the same layout; pk_winGotPointNum is added to the result, and to the
     * deduction, only when winStatus is 2.
     */
    private static int pk_pointMax = 6;
    private static int pk_winGotPointNum = 1;
    private static int pk_praiseNum = 1;
    private static int pk_limitFirstPointMax = 100;
    private static int pk_limitFirstPointNum = 5;
    private static int pk_limitSecondPointMax = 80;
    private static int pk_limitSecondPointNum = 4;
    private static int pk_limitThirdPointMax = 60;
    private static int pk_limitThirdPointNum = 3;
    private static int pk_limitFourthPointMax = 1;
    private static int pk_limitFourthPointNum = 2;
    private static int pk_limitFifthPointMax = 0;
    private static int pk_limitFifthPointNum = 0;


    /**
     * A null config is ignored. The three loaders share one try, so a value that fails to parse
     * also stops the loaders after it: a bad medal value leaves all challenge and pk fields
     * unchanged.
     */
    public static void initData(RewardConfigBean rewardConfig) {
        if (rewardConfig == null) {
            return;
        }

        try {


            //初始化互动出题获取的奖章默认值
            initMedalData(rewardConfig);

            //初始化挑战赛默认值
            initChallengeData(rewardConfig);

            //初始化乐思积分pk默认值
            initPkData(rewardConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies each non-null string, parsed as an int, over the matching pk field; no range or order
     * check is made here.
     */
    private static void initPkData(RewardConfigBean rewardConfig) {
        if (rewardConfig.pk_pointMax != null) {
            pk_pointMax = Integer.parseInt(rewardConfig.pk_pointMax);
        }

        if (rewardConfig.pk_limitFirstPointMax != null) {
            pk_limitFirstPointMax = Integer.parseInt(rewardConfig.pk_limitFirstPointMax);
        }

        if (rewardConfig.pk_limitFirstPointNum != null) {
            pk_limitFirstPointNum = Integer.parseInt(rewardConfig.pk_limitFirstPointNum);
        }

        if (rewardConfig.pk_limitSecondPointMax != null) {
            pk_limitSecondPointMax = Integer.parseInt(rewardConfig.pk_limitSecondPointMax);
        }

        if (rewardConfig.pk_limitSecondPointNum != null) {
            pk_limitSecondPointNum = Integer.parseInt(rewardConfig.pk_limitSecondPointNum);
        }

        if (rewardConfig.pk_limitThirdPointMax != null) {
            pk_limitThirdPointMax = Integer.parseInt(rewardConfig.pk_limitThirdPointMax);
        }

        if (rewardConfig.pk_limitThirdPointNum != null) {
            pk_limitThirdPointNum = Integer.parseInt(rewardConfig.pk_limitThirdPointNum);
        }

        if (rewardConfig.pk_limitFourthPointMax != null) {
            pk_limitFourthPointMax = Integer.parseInt(rewardConfig.pk_limitFourthPointMax);
        }

        if (rewardConfig.pk_limitFourthPointNum != null) {
            pk_limitFourthPointNum = Integer.parseInt(rewardConfig.pk_limitFourthPointNum);
        }

        if (rewardConfig.pk_limitFifthPointMax != null) {
            pk_limitFifthPointMax = Integer.parseInt(rewardConfig.pk_limitFifthPointMax);
        }

        if (rewardConfig.pk_limitFifthPointNum != null) {
            pk_limitFifthPointNum = Integer.parseInt(rewardConfig.pk_limitFifthPointNum);
        }

        if (rewardConfig.pk_winGotPointNum != null) {
            pk_winGotPointNum = Integer.parseInt(rewardConfig.pk_winGotPointNum);
        }

        if (rewardConfig.pk_praiseNum != null) {
            pk_praiseNum = Integer.parseInt(rewardConfig.pk_praiseNum);
        }
    }

    /**
     * Logs the whole bean, then copies the challenge fields with the same non-null rule as
     * initPkData.
     */
    private static void initChallengeData(RewardConfigBean rewardConfig) {
        LogUtil.d("SetQuestions", () -> "initChallengeData rewardConfig = " + rewardConfig);
        if (rewardConfig.challenge_pointMax != null) {
            challenge_pointMax = Integer.parseInt(rewardConfig.challenge_pointMax);
        }

        if (rewardConfig.challenge_limitFirstPointMax != null) {
            challenge_limitFirstPointMax = Integer.parseInt(rewardConfig.challenge_limitFirstPointMax);
        }

        if (rewardConfig.challenge_limitFirstPointNum != null) {
            challenge_limitFirstPointNum = Integer.parseInt(rewardConfig.challenge_limitFirstPointNum);
        }

        if (rewardConfig.challenge_limitSecondPointMax != null) {
            challenge_limitSecondPointMax = Integer.parseInt(rewardConfig.challenge_limitSecondPointMax);
        }

        if (rewardConfig.challenge_limitSecondPointNum != null) {
            challenge_limitSecondPointNum = Integer.parseInt(rewardConfig.challenge_limitSecondPointNum);
        }

        if (rewardConfig.challenge_limitThirdPointMax != null) {
            challenge_limitThirdPointMax = Integer.parseInt(rewardConfig.challenge_limitThirdPointMax);
        }

        if (rewardConfig.challenge_limitThirdPointNum != null) {
            challenge_limitThirdPointNum = Integer.parseInt(rewardConfig.challenge_limitThirdPointNum);
        }

        if (rewardConfig.challenge_limitFourthPointMax != null) {
            challenge_limitFourthPointMax = Integer.parseInt(rewardConfig.challenge_limitFourthPointMax);
        }

        if (rewardConfig.challenge_limitFourthPointNum != null) {
            challenge_limitFourthPointNum = Integer.parseInt(rewardConfig.challenge_limitFourthPointNum);
        }

        if (rewardConfig.challenge_limitFifthPointMax != null) {
            challenge_limitFifthPointMax = Integer.parseInt(rewardConfig.challenge_limitFifthPointMax);
        }

        if (rewardConfig.challenge_limitFifthPointNum != null) {
            challenge_limitFifthPointNum = Integer.parseInt(rewardConfig.challenge_limitFifthPointNum);
        }

        if (rewardConfig.challenge_praiseNum != null) {
            challenge_praiseNum = Integer.parseInt(rewardConfig.challenge_praiseNum);
        }

    }

    /**
     * Copies the medal amounts used by the deprecated medal rules; null strings leave the current
     * value in place.
     */
    private static void initMedalData(RewardConfigBean rewardConfig) {

        if (rewardConfig.medal_setQuestionContentAnswerRight != null) {
            rightCanGetMedal = Integer.parseInt(rewardConfig.medal_setQuestionContentAnswerRight);
        }

        if (rewardConfig.medal_setQuestionContentAnswerErr != null) {
            wrongCanGetMedal = Integer.parseInt(rewardConfig.medal_setQuestionContentAnswerErr);
        }

        if (rewardConfig.medal_setQuestionContentPkWin != null) {
            pkWinCanGetMedal = Integer.parseInt(rewardConfig.medal_setQuestionContentPkWin);
        }

        if (rewardConfig.medal_setQuestionContentPkDraw != null) {
            pkTiedCanGetMedal = Integer.parseInt(rewardConfig.medal_setQuestionContentPkDraw);
        }

        if (rewardConfig.medal_setQuestionContentPkLose != null) {
            pkLoseCanGetMedal = Integer.parseInt(rewardConfig.medal_setQuestionContentPkLose);
        }
    }

    /**
     * 奖章闯关获取奖章的规则
     */
    @Deprecated
    public static Result getJiangZhangChuangGuan(int right, int wrong) {
        // Right and wrong counts are weighted by the per-answer medals: with defaults, 3 right and
        // 2 wrong give 3 × 50 + 2 × 10 = 170. The flag is false and the third argument is 0.
        int numcanget = rightCanGetMedal * right + wrongCanGetMedal * wrong;
        return new Result(false, numcanget, 0);
    }

    /**
     * 奖章pk获取奖章的规则
     */
    @Deprecated
    public static Result getJiangZhangPk(int right, int wrong, int winStatus) {

        // winStatus 2 adds the win bonus, 1 adds the draw bonus and any other value adds the loss
        // bonus; the answer-based total is the same in all three branches.
        if (winStatus == 2) {
            int winnumcanget = rightCanGetMedal * right + wrongCanGetMedal * wrong;
            return new Result(false, winnumcanget, pkWinCanGetMedal);
        } else if (winStatus == 1) {
            int winnumcanget = rightCanGetMedal * right + wrongCanGetMedal * wrong;
            return new Result(false, winnumcanget, pkTiedCanGetMedal);
        } else {
            int losenumcanget = rightCanGetMedal * right + wrongCanGetMedal * wrong;
            return new Result(false, losenumcanget, pkLoseCanGetMedal);
        }

    }

    /**
     * 乐思积分闯关获取奖励的规则
     * 扣除可用积分
     */
    @Deprecated
    public static Result getJiFenChuangGuan(int totalNumLessons, float correctRateLessons) {
        LogUtil.d("onResidualPointsSuccess", () -> "set  " + CurrentAvailablePoints.getInstance().getCurrentAvailablePoints());
        // The rate arrives as a fraction and is compared in percent, so 0.75 becomes 75.
        float correctRate = correctRateLessons * 100.0f;

        // Below challenge_pointMax the pool is untouched and the result pays praise per lesson
        // instead: with defaults, 4 lessons give 4 × 1 = 4.
        if (CurrentAvailablePoints.getInstance().getCurrentAvailablePoints() < challenge_pointMax) {
            return new Result(false, totalNumLessons * challenge_praiseNum, 0);
        }

        // Ladder with defaults: above 100 gives null, exactly 100 takes 5, 80 to under 100 takes
        // 4, 60 to under 80 takes 3, 1 to under 60 takes 2 and exactly 0 takes 0. A rate strictly
        // between 0 and 1, or a negative one, matches nothing, and the method returns null. For
        // example, a pool of 10 and a rate of 0.75 take 3 points, leaving 7.
        if (correctRate > challenge_limitFirstPointMax) {
            return null;
        } else if (correctRate == challenge_limitFirstPointMax) {
            dealcurrentAvailablePoints(challenge_limitFirstPointNum, 0);
            return new Result(true, challenge_limitFirstPointNum, 0);
        } else if (correctRate >= challenge_limitSecondPointMax) {
            dealcurrentAvailablePoints(challenge_limitSecondPointNum, 0);
            return new Result(true, challenge_limitSecondPointNum, 0);
        } else if (correctRate >= challenge_limitThirdPointMax) {
            dealcurrentAvailablePoints(challenge_limitThirdPointNum, 0);
            return new Result(true, challenge_limitThirdPointNum, 0);
        } else if (correctRate >= challenge_limitFourthPointMax) {
            dealcurrentAvailablePoints(challenge_limitFourthPointNum, 0);
            return new Result(true, challenge_limitFourthPointNum, 0);
        } else if (correctRate == challenge_limitFifthPointMax) {
            dealcurrentAvailablePoints(challenge_limitFifthPointNum, 0);
            return new Result(true, challenge_limitFifthPointNum, 0);
        }

        return null;
    }

    /**
     * 乐思积分pk获取奖励的规则
     * 扣除可用积分
     */
    @Deprecated
    public static Result getJiFenPk(int totalNumLessons, float correctRateLessons, int winStatus) {
        float correctRate = correctRateLessons * 100.0f;

        // The fallback mirrors the challenge rule, except that a win (winStatus 2) also reports
        // pk_winGotPointNum; nothing is deducted on this path.
        if (CurrentAvailablePoints.getInstance().getCurrentAvailablePoints() < pk_pointMax) {
            if (winStatus == 2) {
                return new Result(false, totalNumLessons * pk_praiseNum, pk_winGotPointNum);
            } else {
                return new Result(false, totalNumLessons * pk_praiseNum, 0);
            }
        }

        // Uses the same bound order as the challenge ladder with the pk values. On a win, the win
        // point is deducted along with the tier points: a pool of 20, a rate of 0.8 and winStatus
        // 2 take 4 + 1 = 5 points, leaving 15.
        if (correctRate > pk_limitFirstPointMax) {
            return null;
        } else if (correctRate == pk_limitFirstPointMax) {
            if (winStatus == 2) {
                dealcurrentAvailablePoints(pk_limitFirstPointNum, pk_winGotPointNum);
                return new Result(true, pk_limitFirstPointNum, pk_winGotPointNum);
            } else {
                dealcurrentAvailablePoints(pk_limitFirstPointNum, 0);
                return new Result(true, pk_limitFirstPointNum, 0);
            }

        } else if (correctRate >= pk_limitSecondPointMax) {
            if (winStatus == 2) {
                dealcurrentAvailablePoints(pk_limitSecondPointNum, pk_winGotPointNum);
                return new Result(true, pk_limitSecondPointNum, pk_winGotPointNum);
            } else {
                dealcurrentAvailablePoints(pk_limitSecondPointNum, 0);
                return new Result(true, pk_limitSecondPointNum, 0);
            }

        } else if (correctRate >= pk_limitThirdPointMax) {
            if (winStatus == 2) {
                dealcurrentAvailablePoints(pk_limitThirdPointNum, pk_winGotPointNum);
                return new Result(true, pk_limitThirdPointNum, pk_winGotPointNum);
            } else {
                dealcurrentAvailablePoints(pk_limitThirdPointNum, 0);
                return new Result(true, pk_limitThirdPointNum, 0);
            }

        } else if (correctRate >= pk_limitFourthPointMax) {
            if (winStatus == 2) {
                dealcurrentAvailablePoints(pk_limitFourthPointNum, pk_winGotPointNum);
                return new Result(true, pk_limitFourthPointNum, pk_winGotPointNum);
            } else {
                dealcurrentAvailablePoints(pk_limitFourthPointNum, 0);
                return new Result(true, pk_limitFourthPointNum, 0);
            }

        } else if (correctRate == pk_limitFifthPointMax) {
            if (winStatus == 2) {
                dealcurrentAvailablePoints(pk_limitFifthPointNum, pk_winGotPointNum);
                return new Result(true, pk_limitFifthPointNum, pk_winGotPointNum);
            } else {
                dealcurrentAvailablePoints(pk_limitFifthPointNum, 0);
                return new Result(true, pk_limitFifthPointNum, 0);
            }

        }

        return null;
    }

    /**
     * Subtracts both amounts from the pool in one read and write. With the default values, each
     * caller's threshold check keeps the pool at zero or above: the largest challenge deduction is
     * 5 against a threshold of 5, and the largest pk deduction is 5 + 1 against 6.
     */
    private static void dealcurrentAvailablePoints(int pointA, int pointB) {
        CurrentAvailablePoints.getInstance().setPointsValue(CurrentAvailablePoints.getInstance().getCurrentAvailablePoints() - pointA - pointB);
    }

    /**
     * Applies the same thresholds, tiers and deductions as getJiFenChuangGuan, but the fallback
     * pays challenge_praiseNum per correct answer rather than per lesson.
     */
    public static Result getSetQuestionsPoints(int correctCount, float correctRate) {
        LogUtil.d("onResidualPointsSuccess", () -> "set  " + CurrentAvailablePoints.getInstance().getCurrentAvailablePoints());
        float rate = correctRate * 100.0f;

        //默认分
        if (CurrentAvailablePoints.getInstance().getCurrentAvailablePoints() < challenge_pointMax) {
            return new Result(false, correctCount * challenge_praiseNum, 0);
        }

        // Returns null with the pool unchanged when the rate is above the first bound or lies
        // between 0 and the fourth bound.
        if (rate > challenge_limitFirstPointMax) {
            return null;
        } else if (rate == challenge_limitFirstPointMax) {
            dealcurrentAvailablePoints(challenge_limitFirstPointNum, 0);
            return new Result(true, challenge_limitFirstPointNum, 0);
        } else if (rate >= challenge_limitSecondPointMax) {
            dealcurrentAvailablePoints(challenge_limitSecondPointNum, 0);
            return new Result(true, challenge_limitSecondPointNum, 0);
        } else if (rate >= challenge_limitThirdPointMax) {
            dealcurrentAvailablePoints(challenge_limitThirdPointNum, 0);
            return new Result(true, challenge_limitThirdPointNum, 0);
        } else if (rate >= challenge_limitFourthPointMax) {
            dealcurrentAvailablePoints(challenge_limitFourthPointNum, 0);
            return new Result(true, challenge_limitFourthPointNum, 0);
        } else if (rate == challenge_limitFifthPointMax) {
            dealcurrentAvailablePoints(challenge_limitFifthPointNum, 0);
            return new Result(true, challenge_limitFifthPointNum, 0);
        }

        return null;
    }

    public static Result getVoiceSetQuestionsPoints(VoiceIncentiveBean bean) {
        // Excellent and fine count as correct; common, no-reply and no-response only enlarge the
        // denominator. For example, counts of 3, 1, 2, 1 and 1 give 4 / 8 = 0.5, or 50 percent,
        // which lands in the fourth tier for 2 points when the pool is at least 5.
        int correctCount = bean.excellentNum + bean.fineNum;
        int count = correctCount + bean.commonNum + bean.noReplyNum + bean.noResponseNum;
        // With all five counts at zero this is 0 / 0, which is NaN in float arithmetic. Every
        // comparison on NaN is false, so getSetQuestionsPoints returns null unless the pool is
        // below the threshold, in which case it pays 0.
        float correctRate = (float) correctCount * 1f / (float) count;

        return getSetQuestionsPoints(correctCount, correctRate);
    }

}
