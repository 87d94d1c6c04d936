/*
 * Turns an answer outcome into a medal count and a message, using base values for right, wrong and
 * unanswered held in static fields that initData may overwrite from a RewardConfigBean. Some
 * methods scale the base total by a coefficient chosen from the number of students and round it to
 * an int, while the NoStudentNum variants return the plain total. Because the base values are
 * shared static state, results depend on whether initData has run; before that the defaults 50, 10
 * and 0 apply.
 */
package com.garrora.xol.online.incentive.base;

import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.online.incentive.base.model.RewardConfigBean;

/**
 * 奖励奖章动态策略
 */
public class MedalDistributionStrategy {

    private static int rightCanGet = 50;
    private static int wrongCanGet = 10;
    private static int noAnswerCanGet = 0;


    /**
     * Returns the unscaled base value per outcome; the message is left empty only for an
     * unanswered question.
     */
    @Deprecated
    public static Result getJiangZhangNum(boolean toBeAnswered, boolean isRight) {
        if (!toBeAnswered) {
            return new Result(noAnswerCanGet, "");
        }
        if (!isRight) {//错误
            return new Result(wrongCanGet, "老师奖励你" + wrongCanGet + "个奖章");
        }
        return new Result(rightCanGet, "老师奖励你" + rightCanGet + "个奖章");
    }

    /**
     * Scales the outcome's base value by the coefficient for studentNum and rounds half up: a
     * wrong answer with 4 students gives 10 × 1.25 = 12.5, which rounds to 13. Any studentNum
     * outside 1 to 5 gets a coefficient of 0 and so yields 0.
     */
    public static Result getJiangZhangNumSingleQuestion(boolean toBeAnswered, boolean isRight, int studentNum) {//奖励奖章动态值变换规则
        if (!toBeAnswered) {
            int sum = Math.round(noAnswerCanGet * getPopulationCoefficient(studentNum));
            return new Result(sum, "");
        }
        if (!isRight) {//错误
            int sum = Math.round(wrongCanGet * getPopulationCoefficient(studentNum));
            return new Result(sum, "老师奖励你" + sum + "个奖章");
        }
        int sum = Math.round(rightCanGet * getPopulationCoefficient(studentNum));
        return new Result(sum, "老师奖励你" + sum + "个奖章");
    }


    public static Result getJiangZhangNumSingleQuestionNoStudentNum(boolean toBeAnswered, boolean isRight) {//奖励奖章动态值变换规则
        if (!toBeAnswered) {
            int sum = noAnswerCanGet;
            return new Result(sum, "");
        }
        if (!isRight) {//错误
            int sum = wrongCanGet;
            return new Result(sum, "老师奖励你" + sum + "个奖章");
        }
        int sum = rightCanGet;
        return new Result(sum, "老师奖励你" + sum + "个奖章");
    }

    /**
     * Weights each outcome count by its base value and sums them, then scales once and rounds the
     * total rather than each question: 2 right and 1 wrong with 4 students give (100 + 10) × 1.25
     * = 137.5, rounded to 138.
     */
    public static Result getMedalNumMultiQuestion(int toNotTobeAnswered, int right, int wrong, int studentNum) {//奖励奖章动态值变换规则
        int sum = Math.round((noAnswerCanGet * toNotTobeAnswered + rightCanGet * right + wrongCanGet * wrong) * getPopulationCoefficient(studentNum));
        return new Result(sum, "老师奖励你" + sum + "个奖章");
    }

    /**
     * Same weighted sum as above but without the coefficient, so no rounding step is involved.
     */
    public static Result getMedalNumMultiQuestionNoStudentNum(int toNotTobeAnswered, int right, int wrong, int studentNum) {//奖励奖章动态值变换规则
        int sum = (noAnswerCanGet * toNotTobeAnswered + rightCanGet * right + wrongCanGet * wrong);
        return new Result(sum, "老师奖励你" + sum + "个奖章");
    }

    /**
     * Each non-null string is parsed in turn. A null config or a value Integer.parseInt rejects
     * throws; the exception is only printed, fields already assigned keep their new values and
     * later ones keep their old ones.
     */
    public static void initData(RewardConfigBean rewardConfig) {
        try {

            if (rewardConfig.medal_oneQuestionContentRight != null) {
                rightCanGet = Integer.parseInt(rewardConfig.medal_oneQuestionContentRight);
            }

            if (rewardConfig.medal_oneQuestionContentErr != null) {
                wrongCanGet = Integer.parseInt(rewardConfig.medal_oneQuestionContentErr);
            }

            if (rewardConfig.medal_oneQuestionContentNoAnswer != null) {
                noAnswerCanGet = Integer.parseInt(rewardConfig.medal_oneQuestionContentNoAnswer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 奖章规则系数
     */
    private static float getPopulationCoefficient(int studentNum) {
        // The values equal 5 divided by the student count, rounded to two decimals for 3: 1 gives
        // 5, 2 gives 2.5, 5 gives 1. Any other count, including 0 or more than 5, gives 0.
        switch (studentNum) {
            case 1:
                return 5.0f;
            case 2:
                return 2.5f;
            case 3:
                return 1.67f;
            case 4:
                return 1.25f;
            case 5:
                return 1f;
            default:
                return 0f;
        }

    }


}
