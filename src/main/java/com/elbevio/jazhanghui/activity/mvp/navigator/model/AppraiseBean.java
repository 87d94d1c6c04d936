package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;
import java.util.List;

/**
 * The class appraisal that the appraisal screen sends (the venue's is VenueAppraiseBean).
 */
public class AppraiseBean implements Serializable {
    public String comment;
    public int evaluate_type;
    public String card_id;
    public int class_type;
    public String curriculum_id;
    /** "N" hides the student's name, "Y" shows it. */
    public String show_name;
    public String star_num;
    public List<String> teacher_tags;
}
