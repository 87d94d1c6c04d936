package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * A rated option of the class and venue appraisal: the option, its score and the score's name.
 */
public class ClassAndVenueEvaluateOptions implements Serializable {
    public int option_id;
    public String option;
    public int score;
    public String name;
}
