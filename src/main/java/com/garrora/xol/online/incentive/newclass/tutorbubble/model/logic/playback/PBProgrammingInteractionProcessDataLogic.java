/*
 * Builds the playback prompt for a programming interaction into a TutorBubbleShowBean. After the
 * fixed buttons and strategy fields, the scene type picks one of three messages: a right result, a
 * wrong result, or not answered. The answered scenes build their styled text by appending pieces
 * to a SpannableStringBuilder and recording offsets as they go, coloring the name OUTSTANDING and
 * the result SUCCESS or WARNING. The unanswered scene instead searches the finished content for
 * the activity name. Each of the three scenes writes both content and contentSpannableString with
 * the same text.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBProgrammingInteractionBundle;

/**
 * 进行业务数据处理
 * 直播编程交互 回放 业务类
 **/
public class PBProgrammingInteractionProcessDataLogic {

    /**
     * 处理编程交互场景下的数据
     */
    public static void dealProgrammingInteraction(PBProgrammingInteractionBundle bubbleBundle,TutorBubbleShowBean showBean){
        showBean.vanishingStrategy = 2;
        showBean.buttonStyle = 2;
        showBean.Button1Text = "跳过";
        showBean.Button2Text = "不跳过";
        switch(bubbleBundle.mSceneType){
            case ANSWER_RIGHT_SCENE: //编程正确
                showBean.content = "老师发起了" + bubbleBundle.activityName + "，你的作答结果：" + bubbleBundle.right + "\n" + "是否参与此互动？\n";
                // The builder recreates the sentence from the bundle fields rather than reading
                // content, so its text has to stay in step with the string on the line above.
                // Changing one without the other makes the two fields disagree.
                setSpannableStringRight(bubbleBundle,showBean);
                break;
            case ANSWER_WRONG_SCENE://编程错误
                showBean.content = "老师发起了" + bubbleBundle.activityName + "，你的作答结果：" + bubbleBundle.wrong + "\n" + "是否参与此互动？\n";
                setSpannableStringWrong(bubbleBundle,showBean);
                break;
            case UNANSWER_SCENE://未参与
                showBean.content = "老师发起了" + bubbleBundle.activityName + "，你未参与\n" + "是否参与此互动？\n";
                // Unlike the answered scenes, this path styles a finished string, so it also
                // enlarges the name to 16 dip.
                setSpannableString(bubbleBundle,showBean);
                break;
            default:
                break;
        }
    }

    private static void setSpannableString(PBProgrammingInteractionBundle bubbleBundle, TutorBubbleShowBean showBean) {
        SpannableString spannableString = new SpannableString(showBean.content);
        int colorService = WordColor.OUTSTANDING.getColor();
        // indexOf returns -1 when the name is absent, and the check below turns that into no
        // styling.
        int marketServiceStart = showBean.content.indexOf(bubbleBundle.activityName);
        int marketServiceLength = bubbleBundle.activityName.length();
        if (marketServiceStart >= 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), marketServiceStart, marketServiceStart + marketServiceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(colorService), marketServiceStart, marketServiceStart + marketServiceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        showBean.contentSpannableString = spannableString;
    }

    private static void setSpannableStringRight(PBProgrammingInteractionBundle bubbleBundle, TutorBubbleShowBean showBean) {
        String bubbleActivityName = bubbleBundle.activityName;
        String bubbleRight = bubbleBundle.right;
        SpannableStringBuilder sb = new SpannableStringBuilder("老师发起了");

        // Offsets are taken from sb.length() around each append instead of being searched for, so
        // a result text that also appears in the name cannot shift the span. With a four-character
        // name, the name spans 5 to 9, the eight-character label follows, and the result starts at
        // 17.
        int activityNameStartIndex = sb.length();
        sb.append(bubbleActivityName);
        int activityNameEndIndex = sb.length();
        int activityNameColor = WordColor.OUTSTANDING.getColor();
        sb.setSpan(new ForegroundColorSpan(activityNameColor), activityNameStartIndex, activityNameEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.append("，你的作答结果：");

        int rightStartIndex = sb.length();
        sb.append(bubbleRight);
        int rightEndIndex = sb.length();
        int rightColor = WordColor.SUCCESS.getColor();
        // Only color is applied in this builder. No size span is set, so the name and result keep
        // the view's default size.
        sb.setSpan(new ForegroundColorSpan(rightColor), rightStartIndex, rightEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.append("\n是否参与此互动？\n");
        showBean.contentSpannableString = sb;
    }

    private static void setSpannableStringWrong(PBProgrammingInteractionBundle bubbleBundle, TutorBubbleShowBean showBean) {
        String bubbleActivityName = bubbleBundle.activityName;
        String bubbleWrong = bubbleBundle.wrong;
        SpannableStringBuilder sb = new SpannableStringBuilder("老师发起了");

        int activityNameStartIndex = sb.length();
        sb.append(bubbleActivityName);
        int activityNameEndIndex = sb.length();
        int activityNameColor = WordColor.OUTSTANDING.getColor();
        sb.setSpan(new ForegroundColorSpan(activityNameColor), activityNameStartIndex, activityNameEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.append("，你的作答结果：");

        // In this method rightStartIndex and rightEndIndex bound bubbleWrong, which is drawn in
        // WARNING below.
        int rightStartIndex = sb.length();
        sb.append(bubbleWrong);
        int rightEndIndex = sb.length();
        int rightColor = WordColor.WARNING.getColor();
        sb.setSpan(new ForegroundColorSpan(rightColor), rightStartIndex, rightEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.append("\n是否参与此互动？\n");
        showBean.contentSpannableString = sb;
    }
}
