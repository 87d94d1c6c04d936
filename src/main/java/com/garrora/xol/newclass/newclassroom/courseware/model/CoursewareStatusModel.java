package com.garrora.xol.newclass.newclassroom.courseware.model;

/**
 * The courseware's state for the class log: how it was loaded (online/offline), the SDK's load
 * state, the ITS status the page reported, the courseware id with its resource check results, and
 * the server connection state.
 */
public class CoursewareStatusModel {
    private String loadType;
    private String sdkLoadState;
    private String itsInfo;
    private String cuorsewareID;
    private String liveCheckResult;
    private String serverState;

    /**
     * Forgets what the previous load reported.
     */
    public void clearData() {
        loadType = null;
        sdkLoadState = null;
        itsInfo = null;
        cuorsewareID = null;
        liveCheckResult = null;
        serverState = null;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public void setSdkLoadState(String sdkLoadState) {
        this.sdkLoadState = sdkLoadState;
    }

    public String getItsInfo() {
        return itsInfo;
    }

    public void setItsInfo(String itsInfo) {
        this.itsInfo = itsInfo;
    }

    public void setCuorsewareID(String cuorsewareID) {
        this.cuorsewareID = cuorsewareID;
    }

    public void setLiveCheckResult(String liveCheckResult) {
        this.liveCheckResult = liveCheckResult;
    }

    public void setServerState(String serverState) {
        this.serverState = serverState;
    }

    @Override
    public String toString() {
        return "CoursewareStatusModel{loadType='" + loadType + "', sdkLoadState='" + sdkLoadState + "', itsInfo='" + itsInfo
                + "', cuorsewareID='" + cuorsewareID + "', liveCheckResult='" + liveCheckResult + "', serverState='" + serverState + "'}";
    }
}
