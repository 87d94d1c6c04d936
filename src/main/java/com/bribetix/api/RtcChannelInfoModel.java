/*
 * Holds the settings and lifecycle data for one named channel: its join state, app id, token, uid,
 * role, join timestamps, media-relay source and auto-subscribe flags. Plain getters and setters
 * expose the fields. setRole keeps the role it replaces, and reset clears the per-join values
 * while keeping the channel's identity and current role.
 */
package com.bribetix.api;

public class RtcChannelInfoModel {

    /**
     * The three state codes that setState is meant to receive; a new instance starts in
     * RTC_CHANNEL_LEAVE.
     */
    public static final int RTC_CHANNEL_JOINING = 1;
    public static final int RTC_CHANNEL_JOINED  = 2;
    public static final int RTC_CHANNEL_LEAVE   = 3;
    
    private int state = RTC_CHANNEL_LEAVE;
    private String mAppId = "";
    private String mToken;
    private String mChannelName;
    private long mUid;

    private int mRole;
    /**
     * Only setRole writes this field, so it always holds the role that was current just before the
     * latest setRole call.
     */
    private int mLastRole;
    private boolean mRestRole;

    private long mJoinChannelTimestamp;
    private long mJoinedChannelTimestamp;    
    
    private String mSrcChannelName = "";
    private boolean mIsMediaRelay;
    
    private boolean mAutoSubscribeAudio = true;
    private boolean mAutoSubscribeVideo = true;
    public RtcChannelInfoModel(String channelName){
        mChannelName = channelName;
    }
    public int getState() {
        return state;
    }
    public String getAppId() {
        return mAppId;
    }
    public void setSrcChannelName(String srcChannelName) {
        mSrcChannelName = srcChannelName;
    }
    public String getSrcChannelName() {
        return mSrcChannelName;
    }
    public String getChannelName() {
        return mChannelName;
    }
    public long getUid() {
        return mUid;
    }
    public int getRole() {
        return mRole;
    }
    public String getToken() {
        return mToken;
    }
    public long getJoinChannelTimestamp() {
        return mJoinChannelTimestamp;
    }
    public long getJoinedChannelTimestamp() {
        return mJoinedChannelTimestamp;
    }
    public boolean isMediaRelay() {
        return mIsMediaRelay;
    }
    public int getLastRole() {
        return mLastRole;
    }
    public boolean isRestRole() {
        return mRestRole;
    }
    public boolean isAutoSubscribeAudio() {
        return mAutoSubscribeAudio;
    }
    public boolean isAutoSubscribeVideo() {
        return mAutoSubscribeVideo;
    }
    public void setState(int state) {
        this.state = state;
    }
    public void setAppId(String appId) {
        mAppId = appId;
    }
    public void setChannelName(String channelName) {
        mChannelName = channelName;
    }
    public void setUid(long uid) {
        mUid = uid;
    }
    public void setRole(int role) {
        // The old role is copied first so it is not lost. For example, role 1 followed by
        // setRole(2) leaves a last role of 1 and a role of 2. Passing the same value makes both
        // fields equal.
        mLastRole = mRole;
        mRole = role;
    }
    public void setToken(String token) {
        mToken = token;
    }
    public void setJoinChannelTimestamp(long joinChannelTimestamp) {
        mJoinChannelTimestamp = joinChannelTimestamp;
    }
    public void setJoinedChannelTimestamp(long joinedChannelTimestamp) {
        mJoinedChannelTimestamp = joinedChannelTimestamp;
    }
    public void setMediaRelay(boolean isMediaRelay) {
        mIsMediaRelay = isMediaRelay;
    }
    public void setRestRole(boolean restRole) {
        mRestRole = restRole;
    }
    public void setAutoSubscribeAudio(boolean autoSubscribeAudio) {
        mAutoSubscribeAudio = autoSubscribeAudio;
    }
    public void setAutoSubscribeVideo(boolean autoSubscribeVideo) {
        mAutoSubscribeVideo = autoSubscribeVideo;
    }
    /**
     * State, app id, channel names, media relay and the current role are kept. The token becomes
     * an empty string rather than null, and both auto-subscribe flags return to their default of
     * true.
     */
    public void reset(){
        mToken = "";
        mUid = 0;
        // mLastRole reads 0 until the next setRole call copies the kept mRole into it.
        mLastRole = 0;
        mRestRole = false;
        mJoinChannelTimestamp = 0;
        mJoinedChannelTimestamp = 0;  
        mAutoSubscribeAudio = true;
        mAutoSubscribeVideo = true;
    }   
}
