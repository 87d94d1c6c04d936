/*
 * Fills a TutorBubbleShowBean for a playback interactive-courseware prompt.
 * dealInteractiveCourseware sets fixed display fields and the skip and keep labels, picks the
 * message from the bundle's scene type, and then attaches styled text. The unanswered and finished
 * scenes reuse setSpannableString, which finds the activity name in the content just written and
 * applies a 16 dip size and OUTSTANDING color. The right and wrong scenes build a parallel
 * SpannableStringBuilder with the name in OUTSTANDING and the result in SUCCESS or WARNING.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBInteractiveCoursewareBundle;

public class PBInteractiveCoursewareProcessDataLogic {
    public static void dealInteractiveCourseware(PBInteractiveCoursewareBundle bubbleBundle, TutorBubbleShowBean showBean) {
        showBean.vanishingStrategy = 2;
        showBean.buttonStyle = 2;
        showBean.Button1Text = "跳过";
        showBean.Button2Text = "不跳过";
        // A finished scene takes the place of the participation scene seen in the choice and
        // fill-in logic; both still lead to setSpannableString.
        switch (bubbleBundle.mSceneType) {
            case ANSWER_RIGHT_SCENE:
                showBean.content = "老师发起了" + bubbleBundle.activityName +
                        "，你的作答结果：" + bubbleBundle.right + "\n是否参与此互动？" + "\n";
                // The builder repeats the content wording rather than reading it, so a wording
                // change in either place must be mirrored in the other.
                setSpannableStringRight(bubbleBundle, showBean);
                break;
            case ANSWER_WRONG_SCENE:
                showBean.content = "老师发起了" + bubbleBundle.activityName +
                        "，你的作答结果：" + bubbleBundle.wrong + "\n是否参与此互动？" + "\n";
                setSpannableStringWrong(bubbleBundle, showBean);
                break;
            case UNANSWER_SCENE:
                showBean.content = "老师发起了" + bubbleBundle.activityName +
                        "，你未参与" + "\n是否参与此互动？" + "\n";
                setSpannableString(bubbleBundle, showBean);
                break;
            case FINISH_SCENE:
                showBean.content = "老师发起了" + bubbleBundle.activityName +
                        "，你已完成作答" + "\n是否参与此互动？" + "\n";
                setSpannableString(bubbleBundle, showBean);
                break;
            // Other scenes leave content and contentSpannableString untouched.
            default:
                break;
        }
    }

    /**
     * 设置未作答/已完成场景 高亮信息
     */
    private static void setSpannableString(PBInteractiveCoursewareBundle bubbleBundle, TutorBubbleShowBean showBean) {
        SpannableString spanStr = new SpannableString(showBean.content);
        int color = WordColor.OUTSTANDING.getColor();
        // indexOf matches the first occurrence, which is normally the name itself at index 5 after
        // the fixed prefix. For a name "Lab" the span is 5 to 8.
        int names = showBean.content.indexOf(bubbleBundle.activityName);
        int lenthName = bubbleBundle.activityName.length();
        //高亮活动名称
        if (names >= 0) {
            // Both spans use exclusive edges, so text inserted next to the name later does not
            // inherit the size or color.
            spanStr.setSpan(new AbsoluteSizeSpan(16, true), names, names + lenthName, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(color), names, names + lenthName, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        showBean.contentSpannableString = spanStr;
    }

    /**
     * 作答正确场景 高亮信息
     */
    private static void setSpannableStringRight(PBInteractiveCoursewareBundle bubbleBundle, TutorBubbleShowBean showBean) {
        String activityName = bubbleBundle.activityName;
        String right = bubbleBundle.right;

        // Offsets come from the builder's length at each step, which keeps spans aligned even when
        // the name or result value varies in length.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("老师发起了");

        int start = stringBuilder.length();
        stringBuilder.append(activityName);
        int color = WordColor.OUTSTANDING.getColor();
        stringBuilder.setSpan(new ForegroundColorSpan(color), start, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.append("，你的作答结果：");
        start = stringBuilder.length();
        // With a four-character name the result value starts at 17: the prefix of 5, plus 4, plus
        // the 8-character separator.
        stringBuilder.append(right);
        color = WordColor.SUCCESS.getColor();
        stringBuilder.setSpan(new ForegroundColorSpan(color), start, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Added after the result span, so the exclusive end keeps it uncolored.
        stringBuilder.append("\n是否参与此互动？" + "\n");

        showBean.contentSpannableString = stringBuilder;
    }

    /**
     * 作答错误场景 高亮信息
     */
    private static void setSpannableStringWrong(PBInteractiveCoursewareBundle bubbleBundle, TutorBubbleShowBean showBean) {
        String activityName = bubbleBundle.activityName;
        String wrong = bubbleBundle.wrong;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("老师发起了");

        int start = stringBuilder.length();
        stringBuilder.append(activityName);
        int color = WordColor.OUTSTANDING.getColor();
        stringBuilder.setSpan(new ForegroundColorSpan(color), start, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.append("，你的作答结果：");
        start = stringBuilder.length();
        stringBuilder.append(wrong);
        // The wrong result uses WARNING, the right-answer builder uses SUCCESS, and neither adds a
        // size span.
        color = WordColor.WARNING.getColor();
        stringBuilder.setSpan(new ForegroundColorSpan(color), start, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append("\n是否参与此互动？" + "\n");

        showBean.contentSpannableString = stringBuilder;
    }
}
