/*
 * Wraps a comment list response; CommentsBean describes one comment's content, city, thumbnail,
 * time and user name.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import java.io.Serializable;
import java.util.*;

public class PYCommentResponseBean implements Serializable {
    /**
     * Declared as a raw List, so nothing here ties its elements to CommentsBean; a caller must
     * cast or convert each element.
     */
    private List comments;

    public List getComments() {
        return comments;
    }

    public static class CommentsBean implements Serializable {
        private String content;
        private String residecity;
        private String thumb;
        private String time;
        private String user_name;

        public String getContent() {
            return content;
        }

        public String getResidecity() {
            return residecity;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTime() {
            return time;
        }

        public String getUser_name() {
            return user_name;
        }

    }

}
