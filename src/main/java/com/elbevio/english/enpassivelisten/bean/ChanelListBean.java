/*
 * Holds one page of a radio channel. It pairs the channel's id and title with that page's
 * listening lists. The fields are filled from the server answer and only read here, except each
 * list's selected flag, which the page toggles through setSelected.
 */
package com.elbevio.english.enpassivelisten.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a radio channel: the channel (id, title) and its listening lists.
 */
public class ChanelListBean implements Serializable {
    /**
     * The channel this page belongs to.
     */
    private ChannelBean channel;
    /**
     * The listening lists on this page, in server order. It may be null when the answer omits the
     * field.
     */
    private List<ListenlistsBean> listenlists;

    public ChannelBean getChannel() {
        return channel;
    }

    public List<ListenlistsBean> getListenlists() {
        return listenlists;
    }

    /**
     * Identifies the channel by id, with the title it shows.
     */
    public static class ChannelBean implements Serializable {
        private String channelId;
        private String title;

        public String getChannelId() {
            return channelId;
        }

        public String getTitle() {
            return title;
        }
    }

    /** One listening list of the channel: its id, cover, title, subtitle, type and how many audios it holds. */
    public static class ListenlistsBean implements Serializable {
        private String listenlistId;
        private String cover;
        private String title;
        private String subtitle;
        private int type;
        /**
         * Kept as the text the server sends, not as a number.
         */
        private String audioNumber;
        /**
         * Never filled by a getter path here. Only setSelected changes it, so it starts false.
         */
        private boolean selected;

        public String getListenlistId() {
            return listenlistId;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getType() {
            return type;
        }

        public String getAudioNumber() {
            return audioNumber;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * The only setter in the bean, used to mark or unmark a list row.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
