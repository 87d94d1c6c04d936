/*
 * Holds one listening list and its audios, as an entry of the channel page's answer. The nested
 * bean carries the list's id, type, title and cover, and audios carries its tracks in the order
 * sent.
 */
package com.elbevio.english.enpassivelisten.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A listening list with its audios (the channel page's "play the lists" answer, one entry a list).
 */
public class ListenListBean implements Serializable {
    private ListenlistBean listenlist;
    /**
     * The list's tracks. It may be null if the answer leaves it out.
     */
    private List<Audio> audios;

    public ListenlistBean getListenlist() {
        return listenlist;
    }

    public List<Audio> getAudios() {
        return audios;
    }

    /**
     * Identifies the list and carries what a row shows: title, cover and type.
     */
    public static class ListenlistBean implements Serializable {
        private String listenlistId;
        private int type;
        private String title;
        private String cover;

        public String getListenlistId() {
            return listenlistId;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }
    }
}
