/*
 * Fills a TutorBubbleShowBean for a playback new-style choice prompt. dealChoiceNew sets fixed
 * display fields and the skip and keep labels, writes the plain message for the scene type, then
 * calls one of three highlighters that store styled text in contentSpannableString. The unanswered
 * and participation scenes share setSpannableString, which styles the activity name inside the
 * content already written. The right and wrong scenes build their own styled copy from the bundle
 * fields and color both the name and the result.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBChoiceNewBundle;

public class PBChoiceNewProcessDataLogic {
    /**
     * Button1 here holds the skip label and Button2 the keep label. This is the reverse of the
     * participate-first order used by the challenge and choice/blank logic.
     */
    public static void dealChoiceNew(PBChoiceNewBundle bubbleBundle, TutorBubbleShowBean showBean) {
        showBean.vanishingStrategy = 2;
        showBean.buttonStyle = 2;
        showBean.Button1Text = "跳过";
        showBean.Button2Text = "不跳过";
        switch (bubbleBundle.mSceneType) {
            // The right and wrong cases write content and also rebuild the same text separately in
            // a builder. If one message is edited, the matching builder must change too, or the
            // plain and styled texts will differ.
            case ANSWER_RIGHT_SCENE:
                showBean.content = "老师发起了" + bubbleBundle.activityName +
                        "，你的作答结果：" + bubbleBundle.right + "\n是否参与此互动？" + "\n";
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
            case PARTICIPATION_SCENE:
                showBean.content = "老师发起了" + bubbleBundle.activityName +
                        "，你已参与" + "\n是否参与此互动？" + "\n";
                setSpannableString(bubbleBundle, showBean);
                break;
            default:
                break;
        }
    }

    /**
     * 设置未作答/已参与场景 高亮信息
     */
    private static void setSpannableString(PBChoiceNewBundle bubbleBundle, TutorBubbleShowBean showBean) {
        SpannableString spanStr = new SpannableString(showBean.content);
        int color = WordColor.OUTSTANDING.getColor();
        // indexOf returns the first match. After the five-character fixed prefix, a name like
        // "Quiz" normally spans 5 to 9.
        int names = showBean.content.indexOf(bubbleBundle.activityName);
        int lenthName = bubbleBundle.activityName.length();
        //高亮活动名称
        if (names >= 0) {
            // The 16 dip size and the color cover the same range. The exclusive flag keeps both
            // from widening if text is later inserted at either edge.
            spanStr.setSpan(new AbsoluteSizeSpan(16, true), names, names + lenthName, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(color), names, names + lenthName, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        showBean.contentSpannableString = spanStr;
    }

    /**
     * 作答正确场景 高亮信息
     */
    private static void setSpannableStringRight(PBChoiceNewBundle bubbleBundle, TutorBubbleShowBean showBean) {
        String activityName = bubbleBundle.activityName;
        String right = bubbleBundle.right;

        // Builds the styled text directly from the bundle rather than from showBean.content, and
        // leaves content itself alone.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("老师发起了");

        // Each span's start is read before its segment is appended and its end after. A
        // four-character name therefore spans 5 to 9, and the result starts at 17, after the
        // eight-character separator.
        int start = stringBuilder.length();
        stringBuilder.append(activityName);
        int color = WordColor.OUTSTANDING.getColor();
        stringBuilder.setSpan(new ForegroundColorSpan(color), start, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.append("，你的作答结果：");
        start = stringBuilder.length();
        stringBuilder.append(right);
        color = WordColor.SUCCESS.getColor();
        stringBuilder.setSpan(new ForegroundColorSpan(color), start, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The trailing question is appended after the last setSpan; the exclusive-exclusive flag
        // keeps it out of the result color.
        stringBuilder.append("\n是否参与此互动？" + "\n");

        showBean.contentSpannableString = stringBuilder;
    }

    /**
     * 作答错误场景 高亮信息
     */
    private static void setSpannableStringWrong(PBChoiceNewBundle bubbleBundle, TutorBubbleShowBean showBean) {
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
        // Differs from the right-answer builder only in the result color, WARNING instead of
        // SUCCESS. Neither builder adds a size span.
        color = WordColor.WARNING.getColor();
        stringBuilder.setSpan(new ForegroundColorSpan(color), start, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append("\n是否参与此互动？" + "\n");

        showBean.contentSpannableString = stringBuilder;
    }
}
