package com.elbevio.jazhanghui.activity.mvp.message.model;

import java.io.Serializable;

/**
 * The replies to the student's comments (the "reply me" list).
 */
public class ReplayMineBean implements Serializable {

    public static class DataEntity implements Serializable {
        private String title;
        private String content_url;
        private String commented_content;
        private String reply_avator;
        private String reply_name;
        private String reply_comment;
        private String create_time;
        /** The reply's id (the delete request sends them as reply_comment_ids). */
        private String reply_comment_id;
        /** "2": a teacher's reply to an appraisal, shown as an appraisal block. */
        private String type;
        /** Ticked in the list's edit mode; kept on the client only. */
        private boolean checked;
        /** The reply is opened out in full; kept on the client only. */
        private boolean isClick;

        public String getReply_comment_id() {
            return reply_comment_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent_url() {
            return content_url;
        }

        public String getCommented_content() {
            return commented_content;
        }

        public String getReply_avator() {
            return reply_avator;
        }

        public String getReply_name() {
            return reply_name;
        }

        public String getReply_comment() {
            return reply_comment;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getType() {
            return type;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }
    }
}
