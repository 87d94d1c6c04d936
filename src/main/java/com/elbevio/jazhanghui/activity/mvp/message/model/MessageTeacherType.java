package com.elbevio.jazhanghui.activity.mvp.message.model;

import java.util.List;

/**
 * A class group team's server ext (JSON): extServer lists the members that are teachers, each with its IM account id
 * and type code.
 */
public class MessageTeacherType {
    private List<ExtServerBean> extServer;

    public List<ExtServerBean> getExtServer() {
        return extServer;
    }

    public void setExtServer(List<ExtServerBean> extServer) {
        this.extServer = extServer;
    }

    public static class ExtServerBean {
        private String id;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
