package com.garrora.xes.plugin.classgroup.imbuild.im.bean;

import java.io.Serializable;

public class VideoBrowse implements Serializable {
    public VideoInfo vedio_info_entities;
    public String vedio_praise_name;
    public String vedio_play_count;
    public String vedio_praise_num;
    public String vedio_praise_self;

    public static class VideoInfo {
        public String vedio_id;
        public String vedio_name;
        public String vedio_url;
        public String vedio_image;
        public String vedio_time;
        public String width;
        public String height;
        public String status;
    }
}
