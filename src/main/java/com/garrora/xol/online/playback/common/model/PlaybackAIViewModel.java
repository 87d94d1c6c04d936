/*
 * Gathers what the playback screen works with for one recording: title and live id, layout and
 * definition choice, per-phase durations, line lists and video segment models. Segments are kept
 * as flat lists per class phase (before, mid, after), as lists of lists for encrypted segments,
 * and in maps per definition. No method is defined, so filling these fields and keeping them
 * consistent with each other is left to the code that uses them.
 */
package com.garrora.xol.online.playback.common.model;

import com.garrora.xol.newclass.ldclassroom.bean.VideoAllResourceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlaybackAIViewModel {
    public boolean isPlayback = true;
    public int layout;
    public int definitionType;

    /**
     * Starts at 1 rather than 0, so reading it before a real total is assigned never yields zero.
     */
    public long mTotalDuration = 1;

    public String title;
    public String liveid;

    public long mClassBeforeDuration;
    public long mClassMidDuration;
    public long mClassAfterDuration;
    public long mShowTotalDuration = -1;
    public long mLastPlayTime;

    /**
     * All four maps share the Integer-to-segment-list shape: one each for the 720 and 360
     * definitions, one for the current selection and one default; the code that fills them decides
     * what a key means.
     */
    public HashMap<Integer, List<PlaybackPlayerModel>> player720Map = new HashMap<>();
    public HashMap<Integer, List<PlaybackPlayerModel>> player360Map = new HashMap<>();
    public HashMap<Integer, List<PlaybackPlayerModel>> playerMap = new HashMap<>();
    public HashMap<Integer, List<PlaybackPlayerModel>> playerDefaultMap = new HashMap<>();

    public List<VideoAllResourceModel.VideoResource> mVideoResource;

    public long mLecturerClassBefore = 0;

    //此处为播放时的地址 要么是Line720 要么为line360
    public List<String> mVideos = new ArrayList<>();
    //计算时长使用
    public List<PlaybackPlayerModel> AllClassVideoModels;

    public List<PlaybackLineViewModel> mRealLines;
    public List<PlaybackLineViewModel> mClassBeforeRealLines;
    public List<PlaybackLineViewModel> mClassMidRealLines;
    public List<PlaybackLineViewModel> mClassAfterRealLines;

    public List<Definition> definitionList = new ArrayList<>();

    public List<PlaybackViewModel> playbackViewModels;


    public List<List<PlaybackPlayerModel>> mEncryptionVideoModels = new ArrayList<>();

    public List<List<PlaybackPlayerModel>> mBeforeEncryptionVideoModelLists = new ArrayList<>();
    public List<List<PlaybackPlayerModel>> mMidEncryptionVideoModelLists = new ArrayList<>();
    public List<List<PlaybackPlayerModel>> mAfterEncryptionVideoModelLists = new ArrayList<>();

    public List<PlaybackPlayerModel> mClassBeforeVideoModels = new ArrayList<>();
    public List<PlaybackPlayerModel> mClassMidVideoModels = new ArrayList<>();
    public List<PlaybackPlayerModel> mClassAfterVideoModels = new ArrayList<>();

    /**
     * Pairs a definition type with its line strings, one entry per definition in definitionList.
     */
    public static class Definition {
        public int definitionType;
        public List<String> lines;
    }
}
