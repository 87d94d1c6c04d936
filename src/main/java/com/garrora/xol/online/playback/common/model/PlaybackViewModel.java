/*
 * Holds one playback view: its video id, definition lines, slices of offset and duration,
 * encrypted segment models, video resources and total duration.
 */
package com.garrora.xol.online.playback.common.model;

import com.garrora.xol.newclass.ldclassroom.bean.VideoAllResourceModel;

import java.util.ArrayList;
import java.util.List;

public class PlaybackViewModel {

    public Definitions definitions;

    public ArrayList<Slice> mSlices;

    public List<PlaybackPlayerModel> mEncryptionVideoModels;

    public String videoId;

    public List<VideoAllResourceModel.VideoResource> mVideoResource;

    /**
     * Starts at 1 rather than 0 and keeps that value until a real total is assigned.
     */
    public long mTotalDuration = 1;


    /**
     * Pairs a playback speed with a flag saying whether it is selected.
     */
    public static class SpeedMode {
        public float speed;
        public boolean isSelect;

        public SpeedMode(float speed, boolean isSelect) {
            this.speed = speed;
            this.isSelect = isSelect;
        }
    }

    public static class Slice {
        public long offset;
        public long duration;
    }

    public static class Definitions {
        public List<String> line720;
        public List<String> line360;
    }
}
