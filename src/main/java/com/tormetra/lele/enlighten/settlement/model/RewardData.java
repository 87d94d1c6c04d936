/*
 * Plain data holder for one reward item: its id, season and pavilion ids, star level, name,
 * description, a description audio URL, four picture URLs and a status string. The fields use
 * snake_case, and the getters and setters keep those names. No value is checked or derived here,
 * so an unset String stays null and an unset int stays 0.
 */
package com.tormetra.lele.enlighten.settlement.model;

public class RewardData {
    private int id;
    private int season_id;
    private int pavilion_id;
    /**
     * Stored as given, with no range check.
     */
    private int star_level;
    private String item_name;
    private String item_description;
    /**
     * Only stored here. Nothing in this class plays or loads it.
     */
    private String description_audio_url;
    /**
     * The four picture URLs cover a small and a large size, each in a normal and a gray variant.
     * The class does not choose between them.
     */
    private String small_picture_url;
    private String large_picture_url;
    private String small_gray_picture_url;
    private String large_gray_picture_url;
    /**
     * Kept as a raw String. This class defines no set of allowed values.
     */
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSeason_id() {
        return season_id;
    }

    public void setSeason_id(int season_id) {
        this.season_id = season_id;
    }

    public int getPavilion_id() {
        return pavilion_id;
    }

    public void setPavilion_id(int pavilion_id) {
        this.pavilion_id = pavilion_id;
    }

    public int getStar_level() {
        return star_level;
    }

    public void setStar_level(int star_level) {
        this.star_level = star_level;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_description() {
        return item_description;
    }

    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }

    public String getDescription_audio_url() {
        return description_audio_url;
    }

    public void setDescription_audio_url(String description_audio_url) {
        this.description_audio_url = description_audio_url;
    }

    public String getSmall_picture_url() {
        return small_picture_url;
    }

    public void setSmall_picture_url(String small_picture_url) {
        this.small_picture_url = small_picture_url;
    }

    public String getLarge_picture_url() {
        return large_picture_url;
    }

    public void setLarge_picture_url(String large_picture_url) {
        this.large_picture_url = large_picture_url;
    }

    public String getSmall_gray_picture_url() {
        return small_gray_picture_url;
    }

    public void setSmall_gray_picture_url(String small_gray_picture_url) {
        this.small_gray_picture_url = small_gray_picture_url;
    }

    public String getLarge_gray_picture_url() {
        return large_gray_picture_url;
    }

    public void setLarge_gray_picture_url(String large_gray_picture_url) {
        this.large_gray_picture_url = large_gray_picture_url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
