/*
 * Fills a TutorBubbleShowBean for a playback choice/blank prompt: it sets fixed display fields and
 * the participate and skip labels, then picks plain message text by scene type. That text shows
 * the bundle's right or wrong result value, or a not-participated note. No spannable text is built
 * here, so contentSpannableString keeps whatever the caller left in it.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBChoiceBlankBundle;

public class PBChoiceBlankProcessDataLogic {
    public static void dealChoiceBlank(PBChoiceBlankBundle bubbleBundle, TutorBubbleShowBean showBean) {
        showBean.vanishingStrategy = 2;
        showBean.buttonStyle = 2;
        showBean.Button1Text = "参与";
        showBean.Button2Text = "跳过";
        switch (bubbleBundle.mSceneType) {
            case ANSWER_RIGHT_SCENE:
                showBean.content = "老师发起了" + bubbleBundle.activityName +
                        "，你的作答结果：" + bubbleBundle.right + "\n是否参与此互动？" + "\n";
                break;
            case ANSWER_WRONG_SCENE:
                showBean.content = "老师发起了" + bubbleBundle.activityName +
                        "，你的作答结果：" + bubbleBundle.wrong + "\n是否参与此互动？" + "\n";
                break;
            case UNANSWER_SCENE:
                showBean.content = "老师发起了" + bubbleBundle.activityName +
                        "，你未参与" + "\n是否参与此互动？" + "\n";
                break;
            // Unlisted scene types keep the previous content.
            default:
                break;
        }
    }
}
