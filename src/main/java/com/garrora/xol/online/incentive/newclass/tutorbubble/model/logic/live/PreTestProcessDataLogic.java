/*
 * Builds the tutor bubble for a pre-test result, choosing between a no-answer line, a consolation
 * line and a reward line with an icon. dealPreTest sets the timing fields and treats an unvisited
 * test at 0 percent as unanswered. Otherwise it asks SetQuestions.getJiFenChuangGuan for a Result
 * based on the right count and percentage. Reward lines carry a bracketed marker that
 * dealSpannalString covers with a drawable through an ImageSpan; the reward type and num are then
 * copied into the result object. The Context is used only to load those drawables.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.base.SetQuestions;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleResult;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.PreTestBundle;

public class PreTestProcessDataLogic {

    public static void dealPreTest(PreTestBundle preTestBundle, TutorBubbleShowBean tutorBubbleShowBean, TutorBubbleResult tutorBubbleResult, Context context){
        tutorBubbleShowBean.vanishingStrategy = 1;
        tutorBubbleShowBean.bubbleShowTime = 2.5F;
        // The no-answer case sets num to 0 but leaves encourageType and contentSpannableString as
        // they were.
        if(preTestBundle.isVisited  == false && preTestBundle.rightPercent == 0){
            tutorBubbleResult.num = 0;
            //未作答且正确率为0%，无奖励
            tutorBubbleShowBean.content = "没有作答，期待你下次积极参与哦！";
        }else{
            Result result = SetQuestions.getJiFenChuangGuan(preTestBundle.rightNum, preTestBundle.rightPercent);
            // A null Result exits early, after the timing fields are set but before any content is
            // written.
            if (result == null) {
                return;
            }
            if (result.isPoint) {//奖豆
                //奖豆-0%    “别灰心，认真聆听，下次一定会有所进步！”  无奖励
                if (preTestBundle.rightPercent == 0 && preTestBundle.isVisited) {
                    tutorBubbleShowBean.content = "别灰心，认真聆听，下次一定会有所进步！";
                    tutorBubbleResult.num = 0;
                }
                //奖豆-除0%外，展示奖豆数量
                else if (preTestBundle.rightPercent > 0) {
                    // content must hold the marker before dealSpannalString runs, since that
                    // method finds it with indexOf.
                    tutorBubbleShowBean.content = "收下老师送你的奖励吧！\n[jf]：" + result.num;
                    dealSpannalString(tutorBubbleShowBean,context);
                    tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
                    tutorBubbleResult.num = result.num;
                }
            } else {//点赞
                //点赞-0%   “别灰心，认真聆听，下次一定会有所进步！”    无奖励
                if (preTestBundle.rightPercent == 0 && preTestBundle.isVisited) {
                    tutorBubbleShowBean.content = "别灰心，认真聆听，下次一定会有所进步！";
                    tutorBubbleResult.num = 0;
                }
                //点赞-除0%外，展示点赞数量，超过99显示99+
                else if (preTestBundle.rightPercent > 0) {
                    // Only the shown count is capped: 120 displays as 99+ and 5 as 5, while num
                    // keeps the full value.
                    tutorBubbleShowBean.content = "收下老师送你的奖励吧！\n[dz]：" + (result.num > 99 ? "99+" : ("" + result.num));
                    dealSpannalString(tutorBubbleShowBean,context);
                    tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
                    tutorBubbleResult.num = result.num;
                }
            }
        }
    }

    // 将 [xx] 与 {xx} 占位符替换为对应的图标
    private static void dealSpannalString(TutorBubbleShowBean tutorBubbleShowBean ,Context context) {
        // Each marker is four characters long, which is why every span below ends at index + 4.
        ImageSpan imageSpan1 = null;
        ImageSpan imageSpan2 = null;
        int index1 = -1;
        int index2 = -1;
        // Marker families are tried in the order jz, jf, dz, and only the first one found is used.
        // Its curly form is searched for only when the square form is present, and both spans use
        // the same drawable.
        if(tutorBubbleShowBean.content.contains("[jz]")){
            imageSpan1 = new ImageSpan(context, R.drawable.online_business_image_student_area_medal);
            index1 = tutorBubbleShowBean.content.indexOf("[jz]");
            if(tutorBubbleShowBean.content.contains("{jz}")){
                imageSpan2 = new ImageSpan(context, R.drawable.online_business_image_student_area_medal);
                index2 = tutorBubbleShowBean.content.indexOf("{jz}");
            }
        }else if(tutorBubbleShowBean.content.contains("[jf]")){
            imageSpan1 = new ImageSpan(context, R.drawable.online_business_icon_student_personal_metal);
            index1 = tutorBubbleShowBean.content.indexOf("[jf]");
            if(tutorBubbleShowBean.content.contains("{jf}")){
                imageSpan2 = new ImageSpan(context, R.drawable.online_business_icon_student_personal_metal);
                index2 = tutorBubbleShowBean.content.indexOf("{jf}");
            }
        }else if(tutorBubbleShowBean.content.contains("[dz]")){
            imageSpan1 = new ImageSpan(context, R.drawable.online_business_icon_student_personal_like);
            index1 = tutorBubbleShowBean.content.indexOf("[dz]");
            if(tutorBubbleShowBean.content.contains("{dz}")){
                imageSpan2 = new ImageSpan(context, R.drawable.online_business_icon_student_personal_like);
                index2 = tutorBubbleShowBean.content.indexOf("{dz}");
            }
        }

        // The two-span condition implies the one-span condition, so it is tested first below.
        boolean isTwoSpanalString = false;
        if(imageSpan1 != null && index1 != -1 && index2 != -1){
            isTwoSpanalString = true;
        }

        boolean isOneSpanalString = false;
        if(imageSpan1 != null && index1 != -1){
            isOneSpanalString = true;
        }

        SpannableString ss = new SpannableString(tutorBubbleShowBean.content);
        if(isTwoSpanalString){
            // For the jf reward line, [jf] follows eleven characters and a newline, so index1 is
            // 12 and the icon covers [12, 16).
            ss.setSpan(imageSpan1, index1, index1+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(imageSpan2, index2, index2+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tutorBubbleShowBean.contentSpannableString = ss;
        }else if(isOneSpanalString){
            ss.setSpan(imageSpan1, index1, index1+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tutorBubbleShowBean.contentSpannableString = ss;
        }else{
            // With no marker there are no spans, and contentSpannableString is set to null.
            tutorBubbleShowBean.contentSpannableString = null;
        }
    }
}
