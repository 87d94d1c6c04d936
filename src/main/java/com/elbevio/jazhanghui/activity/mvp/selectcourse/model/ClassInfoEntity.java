package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;

/** A class as the former-class dialog shows it: its teachers' avatars. */
public class ClassInfoEntity implements Serializable {

    /** A teacher's avatar: the teacher's name and the picture's address. */
    public static class Avator implements Serializable {
        private String name;
        private String url;

        public Avator(String name, String url) {
            this.name = name;
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
