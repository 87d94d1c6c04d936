/*
 * Holds subjective-question state for the fragment. It checks a question id against the shared
 * template map and publishes the result through obtainQuestionStatus. It also reads a restore
 * message to tell whether an answer was already sent.
 */
package com.garrora.xol.newclass.interact.subjective;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectiveVM extends BaseInteractFragmentVM {
    // 题目模板状态
    public MutableLiveData<Boolean> obtainQuestionStatus = new MutableLiveData<>();

    public SubjectiveVM(Application application) {
        super(application);
    }

    /**
     * Posts false when the template has no tasks or no entry for this id; otherwise true only if
     * the task type equals the subjective type. For example, task "q1" with a subjective queType
     * gives true, and any other type gives false. setValue requires the main thread.
     */
    public void obtainQuestionStatus(String queId) {
        if (getTemplateMapInfo().tasks == null) {
            obtainQuestionStatus.setValue(false);
            return;
        }

        InteractionTemplateInfo.QueBodyModel queBodyModel = getTemplateMapInfo().tasks.get(queId);
        if (queBodyModel == null) {
            obtainQuestionStatus.setValue(false);
            return;
        }
        obtainQuestionStatus.setValue(InteractEventType.SUBJECTIVE.getType().equals(queBodyModel.queType));
    }

    /**
     * Follows upMessage["ANSWER"]["ANSWER"][0]["body"], parses that JSON string and reads
     * answerList[0].answers. Any missing step, cast error or parse error leaves answers empty.
     */
    public boolean isNeverAnswer(RevertInteractMessage revertInteractMessage) {
        String answers = "";
        try {
            if (revertInteractMessage.upMessage != null) {
                Map answerMap = (Map) revertInteractMessage.upMessage.get("ANSWER");
                if (answerMap != null) {
                    List list = (List) answerMap.get("ANSWER");
                    if (list != null && list.size() > 0) {
                        String answerJson = (String) ((Map) list.get(0)).get("body");
                        if (answerJson != null) {
                            JSONObject jsonObject = new JSONObject(answerJson);
                            JSONArray answerListValue = jsonObject.getJSONArray("answerList");
                            answers = answerListValue.getJSONObject(0).getString("answers");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty or null answers string counts as never answered, and this includes malformed
        // restore data.
        return TextUtils.isEmpty(answers);
    }

}
