/*
 * Checks whether a stage action and a praise-board ranking describe the same students, matching
 * each stage's stuId text against the decimal text of each ranked student's id. isValidData only
 * answers yes or no. parseValidData also requires the board action "control" and builds a map from
 * student id to that student's big tag key. Both reject null inputs, empty stages, a missing
 * student list or unequal counts before any matching, and they log each rejection through
 * HighlightMomentLog.
 */
package com.tormetra.lele.interact.interact.highlightmoment.vm;

import android.app.Application;
import android.text.TextUtils;

import com.tormetra.lele.interact.base.vm.BaseInteractFragmentVM;
import com.tormetra.lele.interact.interact.highlightmoment.HighlightMomentLog;
import com.tormetra.lele.interact.interact.highlightmoment.model.HighLightPraiseBoardModel;
import com.tormetra.lele.lib_base.model.stage.ActionModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HighlightMomentVM extends BaseInteractFragmentVM {
    private static final String TAG = "HighlightMomentVM";
    /**
     * Every parseValidData call clears and refills this map and returns the same instance, so a
     * map returned earlier changes on the next call.
     */
    private final Map<String, String> validMap = new HashMap<>(6);

    public HighlightMomentVM(Application application) {
        super(application);
    }

    /**
     * Returns true only when every stage finds a ranked student with the same id. For stages
     * "11","12" and students 11,13 the count is 1 of 2, so the result is false.
     */
    public boolean isValidData(ActionModel actionModel, HighLightPraiseBoardModel praiseBoardModel) {
        boolean result = false;
        if (actionModel == null) {
            HighlightMomentLog.logD(TAG, "actionModel == null");
            return false;
        }
        if (praiseBoardModel == null) {
            HighlightMomentLog.logD(TAG, "praiseBoardModel == null");
            return false;
        }
        List<ActionModel.StageModel> stages = actionModel.stages;
        if (stages == null || stages.isEmpty()) {
            HighlightMomentLog.logD(TAG, "stages == null");
            return false;
        }
        if (praiseBoardModel.getRankData() == null || praiseBoardModel.getRankData().getStudentList() == null) {
            HighlightMomentLog.logD(TAG, "getRankData == null");
            return false;
        }
        if (stages.size() != praiseBoardModel.getRankData().getStudentList().size()) {
            HighlightMomentLog.logD(TAG, "size is not same!!! stages.size() == " + stages);
            return false;
        }
        int count = 0;
        for (int i = 0; i < stages.size(); i++) {
            ActionModel.StageModel stageModel = actionModel.stages.get(i);
            for (HighLightPraiseBoardModel.RankDataDTO.StudentListDTO student : praiseBoardModel.getRankData().getStudentList()) {
                // The student id is turned into text, which must equal the stage's stuId exactly.
                // Each stage is counted at most once, so a duplicated id adds only one match.
                if (TextUtils.equals(String.valueOf(student.getStuId()), stageModel.stuId)) {
                    count++;
                    break;
                }
            }
        }
        HighlightMomentLog.logD(TAG, "isValidData matchCount: " + count + ", stages size: " + stages.size());
        if (count == stages.size()) {
            result = true;
        }
        return result;
    }

    /**
     * Returns the shared map, keyed by student id text with the student's big tag key as value.
     * Returns null when any check fails or when not every stage is matched.
     */
    public Map<String, String> parseValidData(ActionModel actionModel, HighLightPraiseBoardModel praiseBoardModel) {
        if (actionModel == null) {
            HighlightMomentLog.logD(TAG, "actionModel == null");
            return null;
        }
        if (praiseBoardModel == null) {
            HighlightMomentLog.logD(TAG, "praiseBoardModel == null");
            return null;
        }
        if (!TextUtils.equals(praiseBoardModel.getAction(), "control")) {
            HighlightMomentLog.logD(TAG, "interactAction is not control");
            return null;
        }
        List<ActionModel.StageModel> stages = actionModel.stages;
        if (stages == null || stages.isEmpty()) {
            HighlightMomentLog.logD(TAG, "stages == null");
            return null;
        }
        if (praiseBoardModel.getRankData() == null || praiseBoardModel.getRankData().getStudentList() == null) {
            HighlightMomentLog.logD(TAG, "getRankData == null");
            return null;
        }
        if (stages.size() != praiseBoardModel.getRankData().getStudentList().size()) {
            HighlightMomentLog.logD(TAG, "size is not same!!! stages.size() == " + stages);
            return null;
        }
        // Cleared first so that keys from an earlier call cannot count toward this call's size
        // check.
        validMap.clear();
        int size = praiseBoardModel.getRankData().getStudentList().size();
        for (int i = 0; i < size; i++) {
            HighLightPraiseBoardModel.RankDataDTO.StudentListDTO student = praiseBoardModel.getRankData().getStudentList().get(i);
            // Every stage is scanned without stopping, and a repeated id overwrites the same key,
            // which keeps the last student's tag.
            for (ActionModel.StageModel stageModel : actionModel.stages) {
                String id = String.valueOf(student.getStuId());
                if (TextUtils.equals(id, stageModel.stuId)) {
                    validMap.put(id, student.getBigTagKey());
                }
            }
        }
        HighlightMomentLog.logD(TAG, "isValidData matchCount: " + validMap.size() + ", stages size: " + stages.size());

        // Duplicate ids collapse into one key. For students 11,11 against stages "11","12" the map
        // holds one entry, falls short of two, and null is returned.
        return validMap.size() == stages.size() ? validMap : null;
    }
}
