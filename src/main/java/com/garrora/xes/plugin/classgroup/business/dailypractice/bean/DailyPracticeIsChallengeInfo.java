/*
 * Holds the Gson-decoded whether_challenge answer as a raw string, left for callers to interpret.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DailyPracticeIsChallengeInfo implements Serializable {

    @SerializedName("whether_challenge")
    public String whetherChallenge;
}
