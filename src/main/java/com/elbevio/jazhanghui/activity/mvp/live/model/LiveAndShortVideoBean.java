package com.elbevio.jazhanghui.activity.mvp.live.model;

import java.io.Serializable;
import java.util.*;

public class LiveAndShortVideoBean implements Serializable {
    private String modelVideo;
    private ArrayList<MultiMediaListBean> multiMediaList;
    private String pageSize;
    private int total;

    public String getModelVideo() {
        return modelVideo;
    }

    public ArrayList<MultiMediaListBean> getMultiMediaList() {
        return multiMediaList;
    }

    public void setMultiMediaList(ArrayList<MultiMediaListBean> multiMediaList) {
        this.multiMediaList = multiMediaList;
    }

    public String getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public static class MultiMediaListBean implements Serializable {
        private ChannelInfoBean channelInfo;
        private int multimediaId;
        private int multimediaType;
        private String pictureUrl;
        private String recommandCourse;
        private String videoDesc;
        private String videoUrl;
        public String mLiveRoomDetailResponseBean;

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

        public String getRecommandCourse() {
            return recommandCourse;
        }

        public String getVideoDesc() {
            return videoDesc;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public static class ChannelInfoBean implements Serializable {
        }

    }

    public static class VideoDescModel implements Serializable {
        public String imageUrl;
        public String videoTitle;

    }

}
