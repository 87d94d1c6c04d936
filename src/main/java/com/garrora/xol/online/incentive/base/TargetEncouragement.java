/*
 * Awards a random number of points from the shared CurrentAvailablePoints pool, picking one of
 * three tiers by configured weights, but only when DynamicIntegration approves a draw for the
 * current pool. The weights, point counts and fallback count are static fields that initData can
 * overwrite from a RewardConfigBean, so every caller sees the last loaded configuration.
 */
package com.garrora.xol.online.incentive.base;

import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.online.incentive.base.model.RewardConfigBean;

import java.util.Random;

public class TargetEncouragement {


    /**
     * The three scales below are relative weights for getPoints; their sum is the bound passed to
     * nextInt.
     */
    private static Random random = new Random();

    //60 30 10
    private static int pointFirstScale = 60;
    private static int pointFirstPointNum = 1;
    private static int pointSecondScale = 30;
    private static int pointSecondPointNum = 2;
    private static int pointThirdScale = 10;
    private static int pointThirdPointNum = 3;
    /**
     * Count returned with a false flag when no draw is made; defaults to 0.
     */
    private static int praiseCount = 0;

    public static Result getPoints() {
        // Each tier owns a consecutive range below the weight sum. With defaults, 0 to 59 gives 1
        // point, 60 to 89 gives 2 and 90 to 99 gives 3, and the chosen amount is subtracted from
        // the pool. When no draw is allowed, the pool is left alone.
        if (DynamicIntegration.getPointsProbability(CurrentAvailablePoints.getInstance().getCurrentAvailablePoints(), DynamicIntegration.Model.Target)) {
            // nextInt requires a positive bound, so the three scales must sum to more than zero or
            // this throws IllegalArgumentException.
            int num = random.nextInt(pointFirstScale + pointSecondScale + pointThirdScale);
            if (num >= 0 && num < pointFirstScale) {
                CurrentAvailablePoints.getInstance().setPointsValue(CurrentAvailablePoints.getInstance().getCurrentAvailablePoints() - pointFirstPointNum);
                return new Result(true, pointFirstPointNum);
            } else if (num < pointFirstScale + pointSecondScale) {
                CurrentAvailablePoints.getInstance().setPointsValue(CurrentAvailablePoints.getInstance().getCurrentAvailablePoints() - pointSecondPointNum);
                return new Result(true, pointSecondPointNum);
            } else {
                CurrentAvailablePoints.getInstance().setPointsValue(CurrentAvailablePoints.getInstance().getCurrentAvailablePoints() - pointThirdPointNum);
                return new Result(true, pointThirdPointNum);
            }
        }
        return new Result(false, praiseCount);
    }


    /**
     * A null config or an unparsable value is printed and stops the remaining fields, while fields
     * already assigned keep their new values.
     */
    public static void initData(RewardConfigBean rewardConfig) {
        try {
            if (rewardConfig.target_pointFirstScale != null) {
                pointFirstScale = Integer.parseInt(rewardConfig.target_pointFirstScale);
            }

            if (rewardConfig.target_pointFirstPointNum != null) {
                pointFirstPointNum = Integer.parseInt(rewardConfig.target_pointFirstPointNum);
            }

            if (rewardConfig.target_pointSecondScale != null) {
                pointSecondScale = Integer.parseInt(rewardConfig.target_pointSecondScale);
            }

            if (rewardConfig.target_pointSecondPointNum != null) {
                pointSecondPointNum = Integer.parseInt(rewardConfig.target_pointSecondPointNum);
            }

            if (rewardConfig.target_pointThirdScale != null) {
                pointThirdScale = Integer.parseInt(rewardConfig.target_pointThirdScale);
            }

            if (rewardConfig.target_pointThirdPointNum != null) {
                pointThirdPointNum = Integer.parseInt(rewardConfig.target_pointThirdPointNum);
            }

            if (rewardConfig.target_praiseCount != null) {
                praiseCount = Integer.parseInt(rewardConfig.target_praiseCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
