package com.garrora.xol.newclass.newclassroom.incentive;

import java.util.List;

/**
 * An excitation sync message for the seats: the students whose points changed
 * (excitationChanges), each with the new total.
 */
public class ExcitationSyncBundle {
    public List<ExcitationUserBundle> excitationChanges;
}
