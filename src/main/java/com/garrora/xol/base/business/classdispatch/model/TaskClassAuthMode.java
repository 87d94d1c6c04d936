package com.garrora.xol.base.business.classdispatch.model;

/**
 * The answer of the recorded (task) class's authorisation: the dispatch result it carries.
 */
public class TaskClassAuthMode {
    public DispatchAuthMode dispatchAuthMode;
}
