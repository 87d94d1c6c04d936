package com.garrora.xol.newclass.newclassroom.vm;

import androidx.lifecycle.ViewModel;

import com.garrora.xol.newclass.interact.base.manager.IInteractMessageManager;
import com.garrora.xol.newclass.interact.base.manager.NewInteractMessageManager;

/**
 * The class's interaction layer state that the other layers share (activity-scoped): the subject box's state
 * and the interactions' message manager (the classroom screen's interaction layer publishes the teacher's
 * messages into it; the system layer recovers and removes interactions through it).
 * Each device's layer has its own subclass (the phone's LayerInteractionVM).
 */
public abstract class BaseLayerInteractionVM extends ViewModel {
    private final SubjectBoxVM subjectBoxVM = new SubjectBoxVM();
    private final IInteractMessageManager messageManager = new NewInteractMessageManager();

    public SubjectBoxVM getSubjectBoxVM() {
        return subjectBoxVM;
    }

    public IInteractMessageManager getMessageManager() {
        return messageManager;
    }
}
