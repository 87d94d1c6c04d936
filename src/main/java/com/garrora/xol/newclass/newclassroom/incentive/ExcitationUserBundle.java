package com.garrora.xol.newclass.newclassroom.incentive;

/**
 * One student's excitation change in a sync message: the student and the new total of points
 * (excitationTotal), the keys of the incentive messages' excitationChanges entries.
 */
public class ExcitationUserBundle {
    public int stuId;
    public int excitationTotal;
}
