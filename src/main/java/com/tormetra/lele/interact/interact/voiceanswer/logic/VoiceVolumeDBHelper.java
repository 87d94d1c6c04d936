/*
 * Converts microphone volume in dB into values for display. isInfinite replaces infinite or NaN
 * readings with 10, and onVolumeDB clamps a reading to -60..40 before mapping it onto a 0..1
 * level.
 */
package com.tormetra.lele.interact.interact.voiceanswer.logic;

public class VoiceVolumeDBHelper {

    static final double MAX_DB = 40;
    static final double MIN_DB = -60;
    public static final double MAX_DB_10 = 10;

    public static double isInfinite(double vol){
        if (Double.isInfinite(vol) || Double.isNaN(vol)){
           return MAX_DB_10;
        } else {
            return vol;
        }
    }

    // Maps a dB value piecewise-linearly onto a display level
    public static float onVolumeDB(double vol) {
        if (Double.isInfinite(vol) || Double.isNaN(vol) || vol<MIN_DB){
            vol = MIN_DB;
        }
        if (vol>MAX_DB){
            vol = MAX_DB;
        }
        // The segments meet at -10→0.3, 0→0.5, 20→0.8 and 40→1.0. Anything at or below -25 gives
        // 0; for example, -40 computes -0.3 and max raises it to 0.
        if (vol<-10){
            return (float)Math.max(0, ((vol+25)/15)*0.3);
        }else if (vol<0){
            return (float)(((vol+10)/10)*0.2)+0.3f;
        } else if (vol<20){
            return (float)((vol/20)*0.3)+0.5f;
        }else {
            return (float)(((vol-20)/20)*0.2)+0.8f;
        }
    }
}
