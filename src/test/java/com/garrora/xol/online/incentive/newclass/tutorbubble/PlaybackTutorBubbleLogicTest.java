/*
 * Feeds scene bundles to the tutor-bubble logic for playback choice, challenge and PK questions
 * and for live settlement. Each logic class fills a TutorBubbleShowBean, and the settlement also
 * fills a TutorBubbleResult. The tests then check the button style, text, display time and
 * coloured spans. The accuracyColor helper checks that exactly one coloured run exists and covers
 * the accuracy, then returns its colour.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleResult;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live.SettleAccountsProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback.PBChallengeQuesProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback.PBChoiceNewProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback.PBPKUnspeekProcessDataLogic;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.SettleAccountsBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBChallengeQuesBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBChoiceNewBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBPKUnspeekBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTutorBubbleLogicTest {

    @Test
    public void wrongAnswerOnPlaybackAsksToSkipAndMarksTheResultAsWarning() {
        PBChoiceNewBundle bundle = new PBChoiceNewBundle();
        // The wrong-answer scene leads to the skip prompt. The activity name and wrong text are
        // placed into the content.
        bundle.mSceneType = PBChoiceNewBundle.Scene.ANSWER_WRONG_SCENE;
        bundle.activityName = "选择题";
        bundle.wrong = "错误";
        TutorBubbleShowBean bean = new TutorBubbleShowBean();

        PBChoiceNewProcessDataLogic.dealChoiceNew(bundle, bean);

        // Style 2 goes with a first button reading the skip text.
        assertEquals(2, bean.buttonStyle);
        assertEquals("跳过", bean.Button1Text);
        assertEquals("老师发起了选择题，你的作答结果：错误\n是否参与此互动？\n", bean.content);
        // The cast requires the logic to store a Spanned, not a plain string.
        Spanned styled = (Spanned) bean.contentSpannableString;
        ForegroundColorSpan[] spans = styled.getSpans(0, styled.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        // Two spans are found, and their order in the array is not relied on. The span that starts
        // later is the answer result, while the other one starts earlier in the text.
        ForegroundColorSpan result = styled.getSpanStart(spans[0]) > styled.getSpanStart(spans[1]) ? spans[0] : spans[1];
        assertEquals(WordColor.WARNING.getColor(), result.getForegroundColor());
        assertEquals("错误", styled.subSequence(styled.getSpanStart(result), styled.getSpanEnd(result)).toString());
    }

    @Test
    public void settlementOfASingleFailedTeamNamesTheStudentAndTimesTheBubble() {
        SettleAccountsBundle bundle = new SettleAccountsBundle();
        // One group with one member that is not the learner's own group leads to the failure
        // message naming that student.
        bundle.mScene = SettleAccountsBundle.Scene.OutcomeFeedback_Scene;
        bundle.groupCount = 1;
        bundle.memberCount = 1;
        bundle.isSelfGroup = false;
        bundle.oneName = "小明";
        TutorBubbleShowBean bean = new TutorBubbleShowBean();
        TutorBubbleResult result = new TutorBubbleResult();

        SettleAccountsProcessDataLogic.dealSettleAccounts(bundle, bean, result);

        // Strategy 1 is expected together with a display time of 2.5 seconds.
        assertEquals(1, bean.vanishingStrategy);
        assertEquals(2.5f, bean.bubbleShowTime, 0f);
        assertEquals("小明想和大家一起学习，可惜没有成功", bean.content);
        // This scene leaves the encourage type unset.
        assertNull(result.encourageType);
    }

    @Test
    public void challengeAccuracyOfZeroIsAWarningAndOfAHundredASuccess() {
        PBChallengeQuesBundle bundle = new PBChallengeQuesBundle();
        bundle.mSceneType = PBChallengeQuesBundle.Scene.PARTICIPATION_SCENE;
        bundle.activityName = "挑战题";
        // An accuracy of 0 must be coloured as a warning, and 100 as a success.
        bundle.stuAccuracy = 0;
        TutorBubbleShowBean bean = new TutorBubbleShowBean();
        PBChallengeQuesProcessDataLogic.dealChallengeQues(bundle, bean);
        assertEquals(WordColor.WARNING.getColor(), accuracyColor(bean, "0"));

        bundle.stuAccuracy = 100;
        // A fresh bean stops spans from the first run from mixing into the second check.
        bean = new TutorBubbleShowBean();
        PBChallengeQuesProcessDataLogic.dealChallengeQues(bundle, bean);
        assertEquals(WordColor.SUCCESS.getColor(), accuracyColor(bean, "100"));
    }

    @Test
    public void pkAccuracyOfZeroIsAWarningAndOfAHundredASuccess() {
        PBPKUnspeekBundle bundle = new PBPKUnspeekBundle();
        bundle.mSceneType = PBPKUnspeekBundle.Scene.PARTICIPATION_SCENE;
        bundle.activityName = "PK";
        // The PK logic gets the same 0 and 100 cases and the same colour rules as the challenge
        // question.
        bundle.stuAccuracy = 0;
        TutorBubbleShowBean bean = new TutorBubbleShowBean();
        PBPKUnspeekProcessDataLogic.dealPKUnspeek(bundle, bean);
        assertEquals(WordColor.WARNING.getColor(), accuracyColor(bean, "0"));

        bundle.stuAccuracy = 100;
        bean = new TutorBubbleShowBean();
        PBPKUnspeekProcessDataLogic.dealPKUnspeek(bundle, bean);
        assertEquals(WordColor.SUCCESS.getColor(), accuracyColor(bean, "100"));
    }

    /** The colour of the one coloured run, after checking that it is the accuracy. */
    private static int accuracyColor(TutorBubbleShowBean bean, String accuracy) {
        // The cast fails if the content was set without styling.
        Spanned styled = (Spanned) bean.contentSpannableString;
        ForegroundColorSpan[] spans = styled.getSpans(0, styled.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(accuracy, styled.subSequence(styled.getSpanStart(spans[0]), styled.getSpanEnd(spans[0])).toString());
        return spans[0].getForegroundColor();
    }
}
