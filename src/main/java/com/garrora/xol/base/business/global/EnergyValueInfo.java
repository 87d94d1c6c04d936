package com.garrora.xol.base.business.global;

/**
 * The student's energy value as the energy fetch answers it ("energyValue", the key the title-upgrade
 * messages carry too).
 */
public class EnergyValueInfo {
    public int energyValue;
}
