package com.garrora.xol.base.business.global;

/**
 * A student's energy value and where it came from: 0 when it comes from a fetch of the
 * student's record, 1 and 2 when a classroom message changed it.
 */
public class EnergyInfo {
    public int energy;
    public int energyFrom;
}
