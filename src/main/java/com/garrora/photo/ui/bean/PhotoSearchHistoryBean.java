package com.garrora.photo.ui.bean;

/**
 * One photo search of the history list, as the server sends it (image_id, image_url, search_time, tag), with the
 * list's own state: the day label shown above it and whether it is checked for deletion.
 */
public class PhotoSearchHistoryBean {
    private String image_id;
    private String image_url;
    private String search_time;
    /** 1: the photo found no question */
    private int tag;
    private String formated_time;
    private boolean show_time_stamp;
    private boolean checked;

    public String getImage_id() {
        return image_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getSearch_time() {
        return search_time;
    }

    public int getTag() {
        return tag;
    }

    public String getFormated_time() {
        return formated_time;
    }

    public void setFormated_time(String formated_time) {
        this.formated_time = formated_time;
    }

    public boolean isShow_time_stamp() {
        return show_time_stamp;
    }

    public void setShow_time_stamp(boolean show_time_stamp) {
        this.show_time_stamp = show_time_stamp;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
