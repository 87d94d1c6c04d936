/*
 * Fills a TutorBubbleShowBean for a playback fill-in prompt. dealFillIn sets fixed display fields
 * and the skip and keep labels, writes plain content for the bundle's scene type, then stores
 * styled text in contentSpannableString. For not-answered and participated scenes the activity
 * name inside the written content is enlarged and colored. For right and wrong answers a separate
 * builder rebuilds the same sentence, coloring the name and the result value. Callers get the
 * result only through the mutated bean.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBFillInBundle;

public class PBFillInProcessDataLogic {
    public static void dealFillIn(PBFillInBundle bubbleBundle, TutorBubbleShowBean showBean) {
        showBean.vanishingStrategy = 2;
        showBean.buttonStyle = 2;
        showBean.Button1Text = "跳过";
        showBean.Button2Text = "不跳过";
        // Each handled case must assign content before its highlighter runs. setSpannableString
        // reads showBean.content, while the right and wrong builders must produce the same wording
        // by hand.
        switch (bubbleBundle.mSceneType) {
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
            // An unrecognized scene sets neither content nor contentSpannableString, so both keep
            // their earlier values.
            default:
                break;
        }
    }

    /**
     * 设置未作答/已参与场景 高亮信息
     */
    private static void setSpannableString(PBFillInBundle bubbleBundle, TutorBubbleShowBean showBean) {
        SpannableString spanStr = new SpannableString(showBean.content);
        int color = WordColor.OUTSTANDING.getColor();
        // The name sits right after the five-character prefix, so a three-character name gives
        // names = 5 and a span of 5 to 8. A negative index means no match, and the guard then
        // skips both spans.
        int names = showBean.content.indexOf(bubbleBundle.activityName);
        int lenthName = bubbleBundle.activityName.length();
        //高亮活动名称
        if (names >= 0) {
            // Size in dip (the true flag) and color share one range; exclusive edges stop them
            // spreading onto neighbouring inserted text.
            spanStr.setSpan(new AbsoluteSizeSpan(16, true), names, names + lenthName, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(color), names, names + lenthName, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        showBean.contentSpannableString = spanStr;
    }

    /**
     * 作答正确场景 高亮信息
     */
    private static void setSpannableStringRight(PBFillInBundle bubbleBundle, TutorBubbleShowBean showBean) {
        String activityName = bubbleBundle.activityName;
        String right = bubbleBundle.right;

        // The styled sentence is assembled piece by piece so that each offset is known exactly
        // when appended, instead of being searched for in content.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("老师发起了");

        // start is 5 here, the prefix length; after a name of length n the result value begins at
        // 5 + n + 8.
        int start = stringBuilder.length();
        stringBuilder.append(activityName);
        int color = WordColor.OUTSTANDING.getColor();
        stringBuilder.setSpan(new ForegroundColorSpan(color), start, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.append("，你的作答结果：");
        start = stringBuilder.length();
        stringBuilder.append(right);
        color = WordColor.SUCCESS.getColor();
        stringBuilder.setSpan(new ForegroundColorSpan(color), start, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appended after the span is set, so the exclusive end keeps this tail uncolored.
        stringBuilder.append("\n是否参与此互动？" + "\n");

        showBean.contentSpannableString = stringBuilder;
    }

    /**
     * 作答错误场景 高亮信息
     */
    private static void setSpannableStringWrong(PBFillInBundle bubbleBundle, TutorBubbleShowBean showBean) {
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
        // WARNING marks the wrong result, where the right-answer path uses SUCCESS; the name keeps
        // OUTSTANDING in both.
        color = WordColor.WARNING.getColor();
        stringBuilder.setSpan(new ForegroundColorSpan(color), start, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append("\n是否参与此互动？" + "\n");

        showBean.contentSpannableString = stringBuilder;
    }
}
