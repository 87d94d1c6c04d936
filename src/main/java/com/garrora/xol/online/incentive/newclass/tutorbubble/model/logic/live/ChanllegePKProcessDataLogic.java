/*
 * Fills a tutor bubble and its reward result after a live challenge PK round. dealChanllegePK sets
 * the vanishing strategy and a bubbleShowTime of 2.5. It then writes a message with a bracket
 * token for the main count and, in branches whose text adds an extra reward, a brace token for
 * extralNum. dealSpannalString replaces each token with an icon. The group form uses jz tokens,
 * and form X uses jf or dz tokens depending on the result's isPoint flag.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.ranklist.incentivemanager.IncentiveStrategiesSmallClassManager;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleGroupingFormType;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleResult;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.PKBundle;

/**
 * 直播挑战PK 过程数据处理
 */
public class ChanllegePKProcessDataLogic {

        public static void dealChanllegePK(PKBundle bundle,TutorBubbleShowBean bubbleShowBean,
                                                TutorBubbleResult tutorBubbleResult,Context mContext){
            bubbleShowBean.vanishingStrategy = 1;
            bubbleShowBean.bubbleShowTime = 2.5f;
            //判断是班级答题还个人答题
            if (bundle.mGroupingFormType == TutorBubbleGroupingFormType.TUTOR_BUBBLE_GROUPING_FORM_TYPE_GROUP){
                // An unvisited round gets only the no-answer text; no result is computed and
                // contentSpannableString keeps whatever it held.
                if (!bundle.isVisited) {
                    bubbleShowBean.content = "没有作答，期待你下次积极参与哦！";
                } else {
                    // The group form passes wrongNum as the second argument, while form X passes
                    // rightPercent.
                    Result result = IncentiveStrategiesSmallClassManager.getInstance().getJiFenPk(
                            bundle.rightNum, bundle.wrongNum, bundle.pkWinStatus);
                    // Status 1 or 2 shows both counts, and status 0 adds the main count only when
                    // it is non-zero. Any other status leaves content as it was, and
                    // dealSpannalString still runs on it.
                    if (bundle.pkWinStatus == 2 ||
                            bundle.pkWinStatus == 1) {
                        bubbleShowBean.content = "你真棒！收下老师送你的奖励吧！\n[jz]：" + result.num + "\n" +
                                "还有胜利专属奖励哦~\n{jz}：" + result.extralNum;
                    } else if (bundle.pkWinStatus == 0) {
                        if (result.num == 0) {
                            bubbleShowBean.content = "别灰心！要认真听哦！";
                        } else {
                            bubbleShowBean.content = "别灰心！要认真听哦！\n[jz]：" + result.num;
                        }
                    }
                    // Text without a token, such as the status 0 message with num 0, makes this
                    // set contentSpannableString to null.
                    dealSpannalString(bubbleShowBean,mContext);
                    tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.MEDLA;
                    tutorBubbleResult.num = result.num;
                    tutorBubbleResult.extralNum = result.extralNum;

                }
            } else if (bundle.mGroupingFormType == TutorBubbleGroupingFormType.TUTOR_BUBBLE_GROUPING_FORM_TYPE_X){
                if (!bundle.isVisited) {
                    bubbleShowBean.content = "没有作答，期待你下次积极参与哦！";
                } else {
                    Result chanllegeResult = IncentiveStrategiesSmallClassManager.getInstance()
                            .getJiFenPk(bundle.rightNum, bundle.rightPercent, bundle.pkWinStatus);
                    // A null result ends the call after only the time and strategy were set;
                    // content and the result bean stay untouched.
                    if (chanllegeResult == null){
                        return;
                    }
                    if (chanllegeResult.isPoint){
                        //积分提醒
                        if (bundle.pkWinStatus == 2 || bundle.pkWinStatus == 1) {
                            bubbleShowBean.content = "你真棒！收下老师送你的奖励吧！\n[jf]：" + chanllegeResult.num + "\n" +
                                    "还有胜利专属奖励哦~\n{jf}：" + chanllegeResult.extralNum;
                        } else {
                            if (chanllegeResult.num == 0) {
                                bubbleShowBean.content = "别灰心！要认真听哦！";
                            } else {
                                bubbleShowBean.content = "别灰心！要认真听哦！\n[jf]：" + chanllegeResult.num;
                            }
                        }
                        dealSpannalString(bubbleShowBean,mContext);
                        tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
                    } else {
                        // In the like branch only status 2 gets the extra-reward text, while
                        // status 1 falls to the consoling text.
                        if (bundle.pkWinStatus == 2) {
                            bubbleShowBean.content = "你真棒！收下老师送你的奖励吧！\n[dz]：" + chanllegeResult.num + "\n" +
                                    "还有胜利专属奖励哦~\n{dz}：" + chanllegeResult.extralNum;
                        } else {
                            if (chanllegeResult.num == 0) {
                                bubbleShowBean.content = "别灰心！要认真听哦！";
                            } else {
                                bubbleShowBean.content = "别灰心！要认真听哦！\n[dz]：" + chanllegeResult.num;
                            }
                        }
                        dealSpannalString(bubbleShowBean,mContext);
                        tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
                    }
                    tutorBubbleResult.num = chanllegeResult.num;
                    tutorBubbleResult.extralNum = chanllegeResult.extralNum;
                }
            }

        }

    /**
     * Turns token text in content into icons. Tokens are checked in the order jz, jf, dz, and only
     * the first family found is used; its brace token is looked for only within that family. Each
     * token is four chars, so a span over [index, index + 4) covers it with the image. Example: in
     * 别灰心！要认真听哦！\n[jz]：3 the token starts at 11, so the icon covers chars 11 to 14.
     */
    private static void dealSpannalString(TutorBubbleShowBean bubbleShowBean,Context mContext) {
        ImageSpan imageSpan1 = null;
        ImageSpan imageSpan2 = null;
        int index1 = -1;
        int index2 = -1;
        if (bubbleShowBean.content.contains("[jz]")) {
            imageSpan1 = new ImageSpan(mContext, R.drawable.online_business_image_student_area_medal);
            index1 = bubbleShowBean.content.indexOf("[jz]");
            if (bubbleShowBean.content.contains("{jz}")) {
                // A second ImageSpan instance is required, because calling setSpan with an already
                // attached span would move it rather than add a second icon.
                imageSpan2 = new ImageSpan(mContext, R.drawable.online_business_image_student_area_medal);
                index2 = bubbleShowBean.content.indexOf("{jz}");
            }
        } else if (bubbleShowBean.content.contains("[jf]")) {
            imageSpan1 = new ImageSpan(mContext, R.drawable.online_business_icon_student_personal_metal);
            index1 = bubbleShowBean.content.indexOf("[jf]");
            if (bubbleShowBean.content.contains("{jf}")) {
                imageSpan2 = new ImageSpan(mContext, R.drawable.online_business_icon_student_personal_metal);
                index2 = bubbleShowBean.content.indexOf("{jf}");
            }
        } else if (bubbleShowBean.content.contains("[dz]")) {
            imageSpan1 = new ImageSpan(mContext, R.drawable.online_business_icon_student_personal_like);
            index1 = bubbleShowBean.content.indexOf("[dz]");
            if (bubbleShowBean.content.contains("{dz}")) {
                imageSpan2 = new ImageSpan(mContext, R.drawable.online_business_icon_student_personal_like);
                index2 = bubbleShowBean.content.indexOf("{dz}");
            }
        }
        boolean isPointPrize = false;
        boolean isCommon = false;
        // Finding both tokens gives two icons, and a bracket token alone gives one. isPointPrize
        // implies isCommon, so the two-icon branch has to be tested first.
        if (imageSpan1 != null && index1 != -1 && index2 != -1) {
            isPointPrize = true;
        }
        if (imageSpan1 != null && index1 != -1) {
            isCommon = true;
        }
        SpannableString spannableString = new SpannableString(bubbleShowBean.content);
        if (isPointPrize) {
            spannableString.setSpan(imageSpan1, index1, index1 + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(imageSpan2, index2, index2 + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bubbleShowBean.contentSpannableString = spannableString;
        } else if (isCommon) {
            spannableString.setSpan(imageSpan1, index1, index1 + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bubbleShowBean.contentSpannableString = spannableString;
        } else {
            // With no token present this clears any spannable already on the bean.
            bubbleShowBean.contentSpannableString = null;
        }
    }
}
