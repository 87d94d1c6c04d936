package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * A rated option of a class appraisal card: the option, and the stars and score given.
 */
public class EvaluateOptions implements Serializable {
    public int star_id;
    public int star_num;
    public int star_score;
    public String option;
}
