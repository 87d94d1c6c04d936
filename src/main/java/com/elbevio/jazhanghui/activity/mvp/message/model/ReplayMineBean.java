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
        /** Ticked in the list's edit mode; kept on the client only. */
        private boolean checked;
        /** The reply is opened out in full; kept on the client only. */
        private boolean isClick;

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
