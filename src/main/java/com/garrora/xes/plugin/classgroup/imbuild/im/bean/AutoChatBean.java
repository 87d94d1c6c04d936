package com.garrora.xes.plugin.classgroup.imbuild.im.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The group's quick-chat panel (API autoChat): shown when has_access is 0, with a title and its entries; an entry
 * shows its text and opens what its action type and action context say (a web page's url). In a team's panel an
 * entry shows its short text and, tapped, sends its detail; an automatic reply (action type 3) sends its detail text.
 */
public class AutoChatBean implements Serializable {
    private int has_access;
    private String title;
    private List<ChatListBean> chat_list;

    public int getHas_access() {
        return has_access;
    }

    public String getTitle() {
        return title;
    }

    public List<ChatListBean> getChat_list() {
        return chat_list;
    }

    public static class ChatListBean implements Serializable {
        private String text;
        private String action_type;
        private ActionContextBean action_context;
        private String short_msg;
        private String detail;
        private String detail_text;

        public String getText() {
            return text;
        }

        public String getShort_msg() {
            return short_msg;
        }

        public String getDetail() {
            return detail;
        }

        public String getDetailText() {
            return detail_text;
        }

        public String getAction_type() {
            return action_type;
        }

        public ActionContextBean getAction_context() {
            return action_context;
        }

        public static class ActionContextBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
