/*
 * Decides, for each answer event, whether a student gets points or only praise, and how many. Each
 * result method first calls getPointsProbability with the shared pool from CurrentAvailablePoints.
 * On a grant it subtracts the configured amount from that pool and builds a Result with true, the
 * amount and a message; otherwise it builds a praise Result with false and leaves the pool
 * untouched. The amounts and scoreRatio are static fields with built-in defaults that initData
 * replaces, so initData must run before results use server values.
 */
package com.garrora.xol.online.incentive.base;

import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.online.incentive.base.model.RewardConfigBean;

import java.util.Random;

public class DynamicIntegration {
    private static final String TAG = "DynamicIntegration";
    private static Random random = new Random();
    /**
     * Model only labels the log entries written by getPointsProbability; it does not change the
     * tiers.
     */
    public enum Model {
        Finish, Right, Target
    }

    private static int completePointCompelte=1;//完成作答有分
    private static int completePointNoAnswer =0;//完成无作答无分
    private static int completePraiseCompelte=1;//完成作答无分
    private static int completePraiseNoAnswer=0;//完成无作答无分

    private static int rightPointRight = 50;//正确作答有分
    private static int rightPointError=3;//错误作答有分
    private static int rightPointNoAnswer=0;//无作答无分
    private static int rightPraiseRight=1;//正确作答无分
    private static int rightPraiseError=0;//错误作答无分
    private static int rightPraiseNoAnswer=0;//无作答无分

    /**
     * Scales every tier threshold in getPointsProbability; with a value of 2 the 100% tier needs
     * more than 50 points in the pool instead of 25.
     */
    private static int scoreRatio =1;//分值倍数
    /**
     * Only non-null fields replace the current value, so a missing field keeps the previous one.
     * A non-numeric string (including "") keeps that field's current value, and the other fields
     * are still parsed.
     */
    public static void initData(RewardConfigBean rewardConfigBean){
        // The outer catch covers what parseOrKeep does not, such as a null rewardConfigBean, which
        // throws on the first field access and leaves every field at its current value.
        try {
            if(rewardConfigBean.dynamic_completePointCompelte!=null)
            completePointCompelte=parseOrKeep(rewardConfigBean.dynamic_completePointCompelte, completePointCompelte);
            if(rewardConfigBean.dynamic_completePointNoAnswer!=null)
            completePointNoAnswer=parseOrKeep(rewardConfigBean.dynamic_completePointNoAnswer, completePointNoAnswer);
            if(rewardConfigBean.dynamic_completePraiseCompelte!=null)
            completePraiseCompelte=parseOrKeep(rewardConfigBean.dynamic_completePraiseCompelte, completePraiseCompelte);
            if(rewardConfigBean.dynamic_completePraiseNoAnswer!=null)
            completePraiseNoAnswer=parseOrKeep(rewardConfigBean.dynamic_completePraiseNoAnswer, completePraiseNoAnswer);

            if(rewardConfigBean.dynamic_rightPointRight!=null)
            rightPointRight = parseOrKeep(rewardConfigBean.dynamic_rightPointRight, rightPointRight);
            if(rewardConfigBean.dynamic_rightPointError!=null)
            rightPointError=parseOrKeep(rewardConfigBean.dynamic_rightPointError, rightPointError);
            if(rewardConfigBean.dynamic_rightPointNoAnswer!=null)
            rightPointNoAnswer=parseOrKeep(rewardConfigBean.dynamic_rightPointNoAnswer, rightPointNoAnswer);
            if(rewardConfigBean.dynamic_rightPraiseRight!=null)
            rightPraiseRight=parseOrKeep(rewardConfigBean.dynamic_rightPraiseRight, rightPraiseRight);
            if(rewardConfigBean.dynamic_rightPraiseError!=null)
            rightPraiseError=parseOrKeep(rewardConfigBean.dynamic_rightPraiseError, rightPraiseError);
            if(rewardConfigBean.dynamic_rightPraiseNoAnswer!=null)
            rightPraiseNoAnswer=parseOrKeep(rewardConfigBean.dynamic_rightPraiseNoAnswer, rightPraiseNoAnswer);

            // Unlike the other fields, which are only checked for null, scoreRatio is also skipped
            // when empty; getConfig in IncentiveConfigManager sets it to "1" when the server sends
            // none.
            if(!TextUtils.isEmpty(rewardConfigBean.scoreRatio))
            scoreRatio=parseOrKeep(rewardConfigBean.scoreRatio, scoreRatio);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the parsed integer, or current when value is not a valid int: "5" gives 5, while
     * "5.0" or "" returns current unchanged. Overflowing input such as "3000000000" also falls
     * back to current.
     */
    private static int parseOrKeep(String value, int current) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return current;
        }
    }

    /**
     * 通过结束板块计算积分
     *
     * @param isVisited 是否参与过
     */
    public static Result getFinishModelResult(boolean isVisited) {
        // Reads the pool once to pick a tier; the branches below read it again before subtracting.
        boolean isPoint = getPointsProbability(CurrentAvailablePoints.getInstance().getCurrentAvailablePoints(), Model.Finish);
        if (isPoint) {
            if (isVisited) {
                // On the grant path the pool shrinks by the same amount the Result reports; for
                // example, a pool of 1000 with the default of 1 becomes 999.
                CurrentAvailablePoints.getInstance().setPointsValue(CurrentAvailablePoints.getInstance().getCurrentAvailablePoints()-completePointCompelte);
                return new Result(true, completePointCompelte, "老师奖励你" +completePointCompelte+"积分");
            } else {
                // A student who did not take part still goes through the grant path, but with the
                // default of 0 the pool stays the same and the message is empty.
                CurrentAvailablePoints.getInstance().setPointsValue(CurrentAvailablePoints.getInstance().getCurrentAvailablePoints()-completePointNoAnswer);
                return new Result(true, completePointNoAnswer, "");
            }

        } else {
            // On the praise path nothing is subtracted from the pool.
            if (isVisited) {
                return new Result(false, completePraiseCompelte, "老师为你点个赞");
            } else {
                return new Result(false, completePraiseNoAnswer, "");
            }

        }
    }

    /**
     * 通过答题结束计算积分
     *
     * @param isVisited 是否参与作答
     * @param isRight   是否正确
     */
    public static Result getRightModelResult(boolean isVisited, boolean isRight) {

        boolean isPoints = getPointsProbability(CurrentAvailablePoints.getInstance().getCurrentAvailablePoints(), Model.Right);
        LogUtil.d(TAG, () -> "getRightModelResult isPoint " + isPoints + " isVisited " + isVisited + " isRight " + isRight);
        if (isPoints) {
            if (isVisited) {
                if (isRight) {
                    // Nothing clamps the subtraction. With the default of 50, a pool of 30 (which
                    // is in the 100% tier) drops to -20, and later rolls then land in the tier
                    // that grants nothing until setPointsValue raises the pool again.
                    CurrentAvailablePoints.getInstance().setPointsValue(CurrentAvailablePoints.getInstance().getCurrentAvailablePoints()-rightPointRight);
                    return new Result(true, rightPointRight, "老师奖励你"+rightPointRight+"积分");
                } else {
                    CurrentAvailablePoints.getInstance().setPointsValue(CurrentAvailablePoints.getInstance().getCurrentAvailablePoints()-rightPointError);
                    return new Result(true, rightPointError, "老师奖励你"+rightPointError+"积分");
                }


            } else {
                CurrentAvailablePoints.getInstance().setPointsValue(CurrentAvailablePoints.getInstance().getCurrentAvailablePoints()-rightPointNoAnswer);
                return new Result(true, rightPointNoAnswer, "");
            }

        } else {
            // Only a visited, right answer gets rightPraiseRight; every other case, including a
            // wrong answer, returns rightPraiseNoAnswer.
            if (isVisited && isRight) {
                return new Result(false, rightPraiseRight, "老师为你点个赞");
            } else {
                return new Result(false, rightPraiseNoAnswer, "");
            }
        }
    }

    //按剩余积分分档决定本次是否发放积分：100%---80---60---40---20---10---不发放
    public static boolean getPointsProbability(int currentAvailablePoints, Model model) {
        int gotPointPercent=-1;//积分获得机率
        // randomInt is 0..99 and passes when it is < gotPointPercent. So 100 always grants and -1
        // never does.
        final int randomInt = random.nextInt(100);
        // The tiers are strict greater-than checks on multiples of scoreRatio. With scoreRatio 1,
        // a pool of 30 gives 100, exactly 25 gives 80, 12 gives 40, 3 gives 10, and 0 or below
        // keeps -1.
        if(currentAvailablePoints>scoreRatio *25){
            gotPointPercent=100;
        }else if(currentAvailablePoints>scoreRatio *20){
            gotPointPercent=80;
        }else if(currentAvailablePoints>scoreRatio *15){
            gotPointPercent=60;
        }else if(currentAvailablePoints>scoreRatio *10){
            gotPointPercent=40;
        }else if(currentAvailablePoints>scoreRatio *5){
            gotPointPercent=20;
        }else if(currentAvailablePoints>0){
            gotPointPercent=10;
        }else if(currentAvailablePoints<=0){
            gotPointPercent=-1;
        }
        // With 80, randomInt values 0 to 79 pass, so 80 of the 100 possible values grant points.
        final boolean gotPoints =randomInt < gotPointPercent;
        AliyunLogManager.logger().addMainModule("DynamicIntegration").addSubModule("new class getPointsProbability")
                .addObjContent("model", model)
                .addObjContent("currentAvailablePoints", currentAvailablePoints)
                .addObjContent("randomInt", randomInt)
                .addObjContent("gotPointPercent", gotPointPercent)
                .addObjContent("gotPoints", gotPoints).log();
        // Copied into a final local because the lambda below cannot capture gotPointPercent, which
        // is reassigned above.
        final int finalGotPointPercent = gotPointPercent;
        LogUtil.d(TAG,()->"getPointsProbability model" + model+" points "+currentAvailablePoints+" randomInt "+randomInt+" gotPointPercent "+finalGotPointPercent+" gotPoints"+gotPoints);
        return gotPoints;
    }
}
