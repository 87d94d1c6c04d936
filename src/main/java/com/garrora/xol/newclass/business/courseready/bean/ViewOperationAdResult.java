/*
 * Public fields for a viewed-ad result: student, ad and live ids, plus excitation type and counts.
 */
package com.garrora.xol.newclass.business.courseready.bean;

public class ViewOperationAdResult {
    public int stuId;
    public String adId;
    public int liveId;
    public String excitationType;
    public int excitationTotal;
    public int excitationRemain;
    public int excitationIncrement;
}
