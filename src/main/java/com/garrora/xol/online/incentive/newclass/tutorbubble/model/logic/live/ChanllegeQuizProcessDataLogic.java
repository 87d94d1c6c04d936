/*
 * Turns the result of a challenge quiz into a tutor bubble. It writes the text, display time and
 * vanishing strategy onto a TutorBubbleShowBean, and the reward kind and count onto a
 * TutorBubbleResult; the caller supplies both and they are changed in place. The grouping form
 * decides where the reward comes from. Group form asks IncentiveStrategiesSmallClassManager for
 * medals based on right and wrong counts, and X form asks SetQuestions for a result that is either
 * points or likes. Reward texts carry a four-character marker such as [jz], which
 * dealSpannalString then covers with the matching icon in a SpannableString stored on the same
 * bean, so the content must be set before that call.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.base.SetQuestions;
import com.garrora.xol.online.incentive.newclass.ranklist.incentivemanager.IncentiveStrategiesSmallClassManager;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleGroupingFormType;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleResult;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.ChanllegeBundle;

/**
 * 比拼答题完成时的数据处理
 */

public class ChanllegeQuizProcessDataLogic {

    /**
     * isVisited and rightPercent choose the branch. A negative rightPercent, or a grouping form
     * other than the two tested, matches no branch and leaves content and result as the caller
     * gave them. The bundle, bean and result must be non-null; mContext is used only when a reward
     * icon is built.
     */
    public static void dealChanllegeQuiz(ChanllegeBundle chanllegeBundle, TutorBubbleShowBean showBean
            , TutorBubbleResult result, Context mContext) {
        showBean.vanishingStrategy = 1;
        showBean.bubbleShowTime = 2.5F;
        if (chanllegeBundle.mGroupingFormType == TutorBubbleGroupingFormType.TUTOR_BUBBLE_GROUPING_FORM_TYPE_GROUP) {
            // Not visited with zero accuracy means nothing was submitted, so the count is zero and
            // no reward kind is set.
            if (chanllegeBundle.isVisited == false && chanllegeBundle.rightPercent == 0) {
                result.num = 0;
                showBean.content = "没有作答，期待你下次积极参与哦！";
            }
            else if (chanllegeBundle.rightPercent == 0 && chanllegeBundle.isVisited) {
                showBean.content = "别灰心，认真聆听，下次一定会有所进步！";
                result.num = 0;
            }
            else if (chanllegeBundle.rightPercent > 0) {
                // The medal count comes from the right and wrong counts, not from rightPercent.
                Result jz = IncentiveStrategiesSmallClassManager.
                        getInstance().getJiangZhangChuangGuan(chanllegeBundle.rightNum, chanllegeBundle.wrongNum);
                // Only the shown text is capped: 12000 medals display as 9999+, while result.num
                // below keeps 12000.
                showBean.content = "收下老师送你的奖励吧！\n[jz]："
                        + (jz.num > 9999 ?  "9999+" : ""+"" + jz.num);
                dealSpannalString(showBean, mContext);
                result.num = jz.num;
                result.encourageType = TutorBubbleResult.EncourageType.MEDLA;
            }
        }
        else if (chanllegeBundle.mGroupingFormType == TutorBubbleGroupingFormType.TUTOR_BUBBLE_GROUPING_FORM_TYPE_X) {
            // In X form a visited student, or one with positive accuracy, goes on to the reward
            // lookup even when accuracy is zero.
            if (chanllegeBundle.isVisited == false && chanllegeBundle.rightPercent == 0) {
                result.num = 0;
                showBean.content = "没有作答，期待你下次积极参与哦！";
            } else {
                Result jf = null;
                // 小班课 创关 正确率
                jf = SetQuestions.getJiFenChuangGuan(chanllegeBundle.rightNum, chanllegeBundle.rightPercent);
                // On a null result the method returns early, so only the display time and
                // vanishing strategy set above have changed.
                if (null == jf) {
                    return;
                }
                // isPoint chooses between a points reward with the uncapped [jf] marker and a
                // likes reward with the [dz] marker.
                if (jf.isPoint) {
                    if (chanllegeBundle.rightPercent == 0 && chanllegeBundle.isVisited) {
                        showBean.content = "别灰心，认真聆听，下次一定会有所进步！";
                        result.num = 0;
                    } else if (chanllegeBundle.rightPercent > 0) {
                        showBean.content = "收下老师送你的奖励吧！\n[jf]："
                                + jf.num;
                        dealSpannalString(showBean, mContext);
                        result.encourageType = TutorBubbleResult.EncourageType.POINT;
                        result.num = jf.num;
                    }
                } else {
                    if (chanllegeBundle.rightPercent == 0 && chanllegeBundle.isVisited) {
                        showBean.content = "别灰心，认真聆听，下次一定会有所进步！";
                        result.num = 0;
                    } else if (chanllegeBundle.rightPercent > 0) {
                        // The likes count is capped only in the text: 120 likes show as 99+, while
                        // result.num is 120.
                        showBean.content = "收下老师送你的奖励吧！\n[dz]："
                                + (jf.num > 99 ? "99+" : "" + jf.num);
                        dealSpannalString(showBean, mContext);
                        result.encourageType = TutorBubbleResult.EncourageType.LIKE;
                        result.num = jf.num;
                    }
                }
            }
        }

    }

    /**
     * Marker kinds are tested in the order [jz], [jf], [dz], so only the first kind present gets
     * icons. Within that kind, the first bracket occurrence and, if present, the first curly-brace
     * occurrence are replaced. The callers above write only bracket markers, so they take the
     * single-icon path.
     */
    private static void dealSpannalString(TutorBubbleShowBean showBean, Context mContext) {
        ImageSpan jPushSpan = null, dPushSpan = null;
        // -1 matches the value indexOf returns when nothing is found and marks a position as not
        // yet set.
        int startNum1 = -1, startNum2 = -1;
        boolean success1 = false, success2 = false;

        if (showBean.content.contains("[jz]")) {
            jPushSpan = new ImageSpan(mContext, R.drawable.online_business_image_student_area_medal); //要显示的图片
            startNum1 = showBean.content.indexOf("[jz]");    //获取一个标识
            if (showBean.content.contains("{jz}")) {
                dPushSpan = new ImageSpan(mContext, R.drawable.online_business_image_student_area_medal); //要显示的图片
                startNum2 = showBean.content.indexOf("{jz}");    //获取一个标识
            }
        }
        else if (showBean.content.contains("[jf]")) {
            jPushSpan = new ImageSpan(mContext, R.drawable.online_business_icon_student_personal_metal); //要显示的图片
            startNum1 = showBean.content.indexOf("[jf]");    //获取一个标识
            if (showBean.content.contains("{jf}")) {
                dPushSpan = new ImageSpan(mContext, R.drawable.online_business_icon_student_personal_metal); //要显示的图片
                startNum2 = showBean.content.indexOf("{jf}");    //获取一个标识
            }
        }
        else if (showBean.content.contains("[dz]")) {
            jPushSpan = new ImageSpan(mContext, R.drawable.online_business_icon_student_personal_like); //要显示的图片
            startNum1 = showBean.content.indexOf("[dz]");    //获取一个标识
            if (showBean.content.contains("{dz}")) {
                dPushSpan = new ImageSpan(mContext, R.drawable.online_business_icon_student_personal_like); //要显示的图片
                startNum2 = showBean.content.indexOf("{dz}");    //获取一个标识
            }
        }

        // Two icons need both markers. If the curly one is absent, the bracket marker alone still
        // qualifies in the next check.
        if (null != jPushSpan && startNum1 != -1
                && null != dPushSpan && startNum2 != -1) {
            success1 = true;
        }
        if (null != jPushSpan && startNum1 != -1) {
            success2 = true;
        }

        // 标识长度为 4，替换为图片
        SpannableString spannableString = new SpannableString(showBean.content);
        // Example: for "收下老师送你的奖励吧！\n[jz]：120" the marker starts at index 12, so the icon spans
        // indices 12 to 16 and the text [jz] is drawn as the medal image.
        if (success1) {
            spannableString.setSpan(jPushSpan, startNum1, startNum1 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(dPushSpan, startNum2, startNum2 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            showBean.contentSpannableString = spannableString;
        }
        else if (success2) {
            spannableString.setSpan(jPushSpan, startNum1, startNum1 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            showBean.contentSpannableString = spannableString;
        }
        else {
            // With no marker the styled text is set to null, so an earlier styled string is not
            // shown with the new content.
            showBean.contentSpannableString = null;
        }
    }

}
