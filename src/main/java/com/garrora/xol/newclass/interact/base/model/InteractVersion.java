package com.garrora.xol.newclass.interact.base.model;

import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

/**
 * The version of an interaction instance an answer is sent for: its type and version ("0.0" for
 * the old one-instance-per-template mode).
 */
public class InteractVersion {

    public InteractEventType type;

    public String version;

    public InteractVersion(InteractEventType type, String version) {
        this.type = type;
        this.version = version;
    }

    /**
     * The key an interaction's listeners are registered under: type and version, e.g.
     * "QUESTION_CHALLENGE_1.0" (the interaction views' maps use the same "type_version" keys).
     */
    public String format() {
        return type.getType() + "_" + version;
    }
}
