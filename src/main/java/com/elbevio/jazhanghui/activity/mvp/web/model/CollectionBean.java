package com.elbevio.jazhanghui.activity.mvp.web.model;

import java.io.Serializable;

/**
 * The student's collected articles.
 */
public class CollectionBean implements Serializable {

    public static class DataEntity implements Serializable {
        private String article_id;
        private String title;
        private String content_url;
        private String cover_photo_url;
        private String pic_width;
        private String pic_height;
        /** Seconds since the epoch; the last one is the cursor of the next page. */
        private long pub_datetime;
        /** Ticked in the list's edit mode; kept on the client only. */
        private boolean checked;

        public String getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent_url() {
            return content_url;
        }

        public String getCover_photo_url() {
            return cover_photo_url;
        }

        public String getPic_width() {
            return pic_width;
        }

        public String getPic_height() {
            return pic_height;
        }

        public long getPub_datetime() {
            return pub_datetime;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
