/*
 * Holds class-wide settings and persists itself on every change. Each setter assigns its field and
 * then calls saveClassCommConfig, which writes the whole object as JSON through
 * AppGlobalUtil.saveObjectJson under the CLASSCOMMONCONFIG key. The stored copy therefore matches
 * the last setter call. That key is in AppGlobalUtil's allKeys, so AppGlobalUtil.reset removes it.
 * Getters only return fields and never write.
 */
package com.garrora.xol.base.business.global;

import java.util.Map;

/**
 * 课堂配置和信息
 */
class ClassCommonConfig {

    // 课程编号
    private String mCurriculumNo = "";
    //Online app版本信息
    private String onlineAppVersion = "";
    //Online aar版本信息
    private String onlineAarVersion = "";
    //是否是远程课程
    private boolean isRemote;
    //小组分组
    private int[] mTeamFlag;

    private boolean isHaveTargetEncourage = false;

    // 当前模式： 0：普通，1：小组模式
    private int currentMode = -1;
    //自主模式
    private int oneselfMode = -1;

    private Map<String, String> okHttpHeader;//全局请求头
    private boolean isPlayBack;//是否回放
    private boolean isAudit;//是否旁听
    private String mCurriculumId = "";//课次id

    public boolean isPlayBack() {
        return isPlayBack;
    }

    public void setPlayBack(boolean playBack) {
        this.isPlayBack = playBack;
        saveClassCommConfig();
    }

    public boolean isAudit() {
        return isAudit;
    }

    public void setAudit(boolean audit) {
        this.isAudit = audit;
        saveClassCommConfig();
    }

    public String getmCurriculumId() {
        return mCurriculumId;
    }

    public void setmCurriculumId(String curriculumId) {
        this.mCurriculumId = curriculumId;
        saveClassCommConfig();
    }

    public String getCurriculumNo() {
        return mCurriculumNo;
    }

    public void setCurriculumNo(String curriculumNo) {
        this.mCurriculumNo = curriculumNo;
        saveClassCommConfig();
    }

    public String getOnlineAppVersion() {
        return onlineAppVersion;
    }

    public void setOnlineAppVersion(String onlineAppVersion) {
        this.onlineAppVersion = onlineAppVersion;
        saveClassCommConfig();
    }

    public String getOnlineAarVersion() {
        return onlineAarVersion;
    }

    public void setOnlineAarVersion(String onlineAarVersion) {
        this.onlineAarVersion = onlineAarVersion;
        saveClassCommConfig();
    }

    public boolean isRemote() {
        return isRemote;
    }

    public void setRemote(boolean remote) {
        isRemote = remote;
        saveClassCommConfig();
    }

    public boolean isHaveTargetEncourage() {
        return isHaveTargetEncourage;
    }

    public void setHaveTargetEncourage(boolean haveTargetEncourage) {
        isHaveTargetEncourage = haveTargetEncourage;
        saveClassCommConfig();
    }

    /**
     * Returns -1 until setCurrentMode stores a value; 0 and 1 are the modes named on the field.
     */
    public int getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(int currentMode) {
        this.currentMode = currentMode;
        saveClassCommConfig();
    }


    /**
     * Returns -1 until setOneselfMode stores a value.
     */
    public int getOneselfMode() {
        return oneselfMode;
    }

    public void setOneselfMode(int oneselfMode) {
        this.oneselfMode = oneselfMode;
        saveClassCommConfig();
    }

    public int[] getTeamFlag() {
        return mTeamFlag;
    }

    /**
     * The array is kept by reference, so changing its elements later alters this object's state.
     * Those changes are not saved until some setter runs again.
     */
    public void setTeamFlag(int[] teamFlag) {
        this.mTeamFlag = teamFlag;
        saveClassCommConfig();
    }

    public Map<String, String> getOkHttpHeader() {
        return okHttpHeader;
    }

    /**
     * As with the team flags, the map itself is kept, so later edits to it reach storage only with
     * the next setter call.
     */
    public void setOkHttpHeader(Map<String, String> okHttpHeader) {
        this.okHttpHeader = okHttpHeader;
        saveClassCommConfig();
    }

    /**
     * Each call serializes every field, so n setter calls in a row make n full writes of the whole
     * object.
     */
    private void saveClassCommConfig() {
        AppGlobalUtil.saveObjectJson(AppGlobalUtil.ONLINE_PREFERENCE_KEY_APP_GLOBAL_CLASSCOMMONCONFIG, this);
    }
}
