/*
 * Type-19 attachment for a long video, with eight string fields mirrored to eight JSON keys by
 * parseData and packData. The width, height, size and time are kept as strings, so they are
 * written to JSON as strings, not numbers. getContent and getPushContent ignore the fields and
 * return one string resource, looked up through the context held by NimHelper.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import com.garrora.xes.app.im.business.parser.CustomAttachment;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 长视频
 */

public class LongVideoAttachment extends CustomAttachment {
    /**
     * These key names are used for both reading and writing; changing one changes the JSON format
     * in both directions.
     */
    private final String VIDEOID = "videoId";
    private final String VIDEOTIME = "videoTime";
    private final String VIDEOTHUMB = "videoThumb";
    private final String VIDEOTHUMBWIDTH = "videoThumbWidth";
    private final String VIDEOTHUMBHEIGHT = "videoThumbHeight";
    private final String VIDEONAME = "videoName";
    private final String VIDEOURL = "videoUrl";
    private final String VIDEOSIZE = "videoSize";



    private String videoId;
    private String videoTime;
    private String videoThumb;
    private String videoThumbWidth;
    private String videoThumbHeight;
    private String videoSize;
    private String videoName;
    private String videoUrl;

    public LongVideoAttachment() {
        // The parser's case 19 creates this class, so the code here and that case must match.
        super(19);
    }

    /**
     * videoUrl is not a parameter, so it stays null until parseData runs. packData then leaves the
     * videoUrl key out, because put with null removes it.
     */
    public LongVideoAttachment(String videoId, String videoTime, String videoThumb, String videoThumbWidth, String videoThumbHeight, String videoSize,String videoName) {
        this();
        this.videoId = videoId;
        this.videoTime = videoTime;
        this.videoThumb = videoThumb;
        this.videoThumbWidth = videoThumbWidth;
        this.videoThumbHeight = videoThumbHeight;
        this.videoSize = videoSize;
        this.videoName = videoName;
    }

    @Override
    protected void parseData(JSONObject data) {
        // optString gives an empty string for a missing key, so parsed fields are never null for
        // absent keys.
        videoId = data.optString(VIDEOID);
        videoName = data.optString(VIDEONAME);
        videoUrl = data.optString(VIDEOURL);
        videoTime = data.optString(VIDEOTIME);
        videoThumb = data.optString(VIDEOTHUMB);
        videoThumbWidth = data.optString(VIDEOTHUMBWIDTH);
        videoThumbHeight = data.optString(VIDEOTHUMBHEIGHT);
        videoSize = data.optString(VIDEOSIZE);
    }

    @Override
    protected JSONObject packData() {
        // A JSONException is only printed, and the object is returned holding the keys put before
        // it.
        JSONObject data = new JSONObject();
        try {
            data.put(VIDEOID, videoId);
            data.put(VIDEOTIME, videoTime);
            data.put(VIDEOTHUMB, videoThumb);
            data.put(VIDEOTHUMBWIDTH, videoThumbWidth);
            data.put(VIDEOTHUMBHEIGHT, videoThumbHeight);
            data.put(VIDEONAME, videoName);
            data.put(VIDEOURL, videoUrl);
            data.put(VIDEOSIZE, videoSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public String getVideoThumbWidth() {
        return videoThumbWidth;
    }

    public String getVideoThumbHeight() {
        return videoThumbHeight;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public String getVideoName() {
        return videoName;
    }

    @Override
    public String getContent() {
        // This needs NimHelper to hold a context; the text is the same for every long video.
        return NimHelper.getmContext().getString(R.string.classgroup_im_long_video);
    }
    @Override
    public String getPushContent() {
        return NimHelper.getmContext().getString(R.string.classgroup_im_long_video);
    }

}
