/*
 * Builds an InteractModel with ext config and a revert message, then checks the bundle that
 * getRecoverAnswer rebuilds from them.
 */
package com.tormetra.lele.interact.interact.abcchoice.model.logics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.interact.abcchoice.model.AbcChoiceBundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The choice question rebuilt for a learner who comes back: its choices from the configured list, its type from
 * the right answer, and the learner's earlier answer "A,C" from the last ANSWER up-message.
 */
@RunWith(RobolectricTestRunner.class)
public class AbcChoiceLogicsTest {

    @Test
    public void theEarlierAnswerIsRestoredOntoTheConfiguredChoices() throws Exception {
        InteractModel model = new InteractModel();
        model.setActId("88");
        // choiceList is a JSON string rather than a JSON array, and it holds three keys, A to C.
        model.setData(new JSONObject().put("ext", new JSONObject().put("answer", "A,C")
                .put("choiceList", "[{\"key\":\"A\",\"value\":\"1\"},{\"key\":\"B\",\"value\":\"2\"},{\"key\":\"C\",\"value\":\"3\"}]")));
        Map<String, Object> answerBody = new HashMap<>();
        // The answer body is a JSON string as well, with the answer "A,C" inside answerList.
        answerBody.put("body", "{\"answerList\":[{\"answer\":\"A,C\",\"step\":\"\"}],\"type\":3}");
        Map<String, Object> answer = new HashMap<>();
        answer.put("ANSWER", Collections.singletonList(answerBody));
        RevertInteractMessage revert = new RevertInteractMessage();
        // Nested lookup: upMessage "ANSWER" holds a map whose "ANSWER" holds the list of bodies.
        revert.upMessage = new HashMap<>(Collections.singletonMap("ANSWER", answer));
        model.setRevertInteractMessage(revert);

        AbcChoiceBundle bundle = AbcChoiceLogics.getRecoverAnswer(model);

        // The right answer "A,C" names two keys, and the expected type is multipleChoice.
        assertEquals("multipleChoice", bundle.queType);
        assertEquals(3, bundle.choices.size());
        assertEquals("B", bundle.choices.get(1).getItem());
        // A stays unselected on the choices even though it was answered; the earlier answer is
        // kept in userAnswerBundle instead.
        assertFalse(bundle.choices.get(0).isSelected());
        // "A,C" is split into ["A","C"] and wrapped in a one-element list.
        assertEquals(Collections.singletonList(Arrays.asList("A", "C")), bundle.userAnswerBundle.answer);
    }
}
