package com.garrora.xes.xeslogin.model;

/**
 * A grade of the grade list of an area: its id, name and school year, and whether it is the chosen one.
 */
public class GradeBean {
    private String grid_id;
    private String grid_name;
    private String school_year;
    private boolean selected;

    public String getGrid_id() {
        return grid_id;
    }

    public String getGrid_name() {
        return grid_name;
    }

    public String getSchool_year() {
        return school_year;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
