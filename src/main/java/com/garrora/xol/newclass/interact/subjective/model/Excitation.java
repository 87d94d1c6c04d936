package com.garrora.xol.newclass.interact.subjective.model;

/**
 * The reward a corrected subjective answer brings: its kind ("point" for points, anything else likes) and how many.
 */
public class Excitation {
    public String excitationType;
    public int excitationValue;
}
