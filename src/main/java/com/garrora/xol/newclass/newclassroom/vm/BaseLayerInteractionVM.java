package com.garrora.xol.newclass.newclassroom.vm;

import androidx.lifecycle.ViewModel;

/**
 * The class's interaction layer state that the other layers share (activity-scoped): the subject box's state.
 * Each device's layer has its own subclass (the phone's LayerInteractionVM).
 */
public abstract class BaseLayerInteractionVM extends ViewModel {
    private final SubjectBoxVM subjectBoxVM = new SubjectBoxVM();

    public SubjectBoxVM getSubjectBoxVM() {
        return subjectBoxVM;
    }
}
