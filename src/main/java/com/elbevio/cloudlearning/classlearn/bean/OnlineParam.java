/*
 * Gson-mapped data for an online-classroom entry: two int support flags, an address, classroom
 * data, a title, lists of video info and highlights, a URL and two message strings. Every accessor
 * returns or stores the raw field without substitution, so absent keys read as null for objects
 * and 0 for ints. It is Serializable, so VideoInfo and HighLights must also be serializable to
 * serialize a filled instance.
 */
package com.elbevio.cloudlearning.classlearn.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OnlineParam implements Serializable {

    /**
     * An int rather than a boolean, so the JSON value must be numeric for Gson to parse it; a
     * missing key reads as 0.
     */
    @SerializedName("isSupport")
    private int isSupport;
    /**
     * A separate int from isSupport; the two are parsed independently and also default to 0.
     */
    @SerializedName("supportStatus")
    private int supportStatus;
    @SerializedName("address")
    private String address;
    @SerializedName("classroomData")
    private String classroomData;
    @SerializedName("title")
    private String title;
    /**
     * The JSON key is "videoInfo", but Gson expects a JSON array here; the list is null if the key
     * is absent.
     */
    @SerializedName("videoInfo")
    private List<VideoInfo> videoInfoList;
    @SerializedName("ytkUrl")
    private String ytkUrl;
    @SerializedName("toastMsg")
    private String toastMsg;
    /**
     * Like videoInfoList, this is null when the key is absent.
     */
    @SerializedName("highlights")
    private List<HighLights> highLightsList;

    /**
     * Bound to its own key, separate from toastMsg; each is set only from its own JSON field.
     */
    @SerializedName("message")
    private String message;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIsSupport() {
        return isSupport;
    }

    public int getSupportStatus() {
        return supportStatus;
    }

    public void setSupportStatus(int supportStatus) {
        this.supportStatus = supportStatus;
    }

    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getClassroomData() {
        return classroomData;
    }

    public void setClassroomData(String classroomData) {
        this.classroomData = classroomData;
    }


    public List<VideoInfo> getVideoInfoList() {
        return videoInfoList;
    }

    public void setVideoInfoList(List<VideoInfo> videoInfoList) {
        this.videoInfoList = videoInfoList;
    }

    public List<HighLights> getHighLightsList() {
        return highLightsList;
    }

    public void setHighLightsList(List<HighLights> highLightsList) {
        this.highLightsList = highLightsList;
    }

    public String getYtkUrl() {
        return ytkUrl;
    }

    public void setYtkUrl(String ytkUrl) {
        this.ytkUrl = ytkUrl;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }
}
