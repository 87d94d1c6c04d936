/*
 * Bundles one Attaches entry from VideoAllResourceModel with its InteractEventType and a state
 * string; the constructor stores all three as given, with no null checks.
 */
package com.garrora.xol.newclass.ldclassroom.bean;

import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

/**
 * 回放互动开始的Model
 */
public class StudyInteractStartModel {
    public VideoAllResourceModel.Attaches attaches;
    public InteractEventType type;
    public String interactState;

    public StudyInteractStartModel(VideoAllResourceModel.Attaches attaches, InteractEventType type, String interactState) {
        this.attaches = attaches;
        this.type = type;
        this.interactState = interactState;
    }


}
