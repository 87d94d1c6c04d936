/*
 * Holds one page of the live room's mixed feed: the media items with their paging numbers, and the
 * short videos' entrance. Every field is private with a getter, and only the item list and an
 * item's type have setters. Nested types are Serializable because Java serialization of the outer
 * bean reaches into its fields.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

import java.io.Serializable;
import java.util.*;

public class LiveAndShortVideoBean implements Serializable {
    /** The short videos' entrance in the live room (its picture and title). */
    private VideoDescModel modelVideo;
    /**
     * The concrete ArrayList type keeps the field Serializable. The getter hands out this same
     * list, so changes made through it change the bean.
     */
    private ArrayList<MultiMediaListBean> multiMediaList;
    /**
     * pageSize and total are kept as received; nothing here checks them against the list's size.
     */
    private int pageSize;
    private int total;

    public VideoDescModel getModelVideo() {
        return modelVideo;
    }

    public ArrayList<MultiMediaListBean> getMultiMediaList() {
        return multiMediaList;
    }

    /**
     * Replaces the list reference outright; the old list is neither copied nor merged.
     */
    public void setMultiMediaList(ArrayList<MultiMediaListBean> multiMediaList) {
        this.multiMediaList = multiMediaList;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One feed item. The url, picture and description fields describe a short video, and the
     * channel is the one that posted it.
     */
    public static class MultiMediaListBean implements Serializable {
        private ChannelInfoBean channelInfo;
        private int multimediaId;
        /**
         * A kind code whose values are compared elsewhere. The setter lets a caller change the
         * kind after parsing.
         */
        private int multimediaType;
        private String pictureUrl;
        /** The course recommended under the video. */
        private LiveRecommendListBean recommandCourse;
        private String videoDesc;
        private String videoUrl;
        /** The live room of a live item (multimediaType of a live), filled in by LiveControlPresenter. */
        public LiveRoomDetailListResponseBean mLiveRoomDetailResponseBean;

        public ChannelInfoBean getChannelInfo() {
            return channelInfo;
        }

        public int getMultimediaId() {
            return multimediaId;
        }

        public int getMultimediaType() {
            return multimediaType;
        }

        public void setMultimediaType(int multimediaType) {
            this.multimediaType = multimediaType;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public LiveRecommendListBean getRecommandCourse() {
            return recommandCourse;
        }

        public String getVideoDesc() {
            return videoDesc;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        /** The channel a short video belongs to; attentionFlag 1: the user follows it. */
        public static class ChannelInfoBean implements Serializable {
            /**
             * Public and mutable, so a caller can update the follow state in place after a follow
             * or unfollow.
             */
            public int attentionFlag;
            private String attentionUrl;
            private String channelIcon;
            private int channelId;
            private String channelName;
            private int channelPreview;

            public String getAttentionUrl() {
                return attentionUrl;
            }

            public String getChannelIcon() {
                return channelIcon;
            }

            public int getChannelId() {
                return channelId;
            }

            public String getChannelName() {
                return channelName;
            }

            /** 1: the channel has live notices to show. */
            public int getChannelPreview() {
                return channelPreview;
            }
        }

    }

    /**
     * Plain public fields with no getters, read directly by callers.
     */
    public static class VideoDescModel implements Serializable {
        public String imageUrl;
        public String videoTitle;

    }

}
