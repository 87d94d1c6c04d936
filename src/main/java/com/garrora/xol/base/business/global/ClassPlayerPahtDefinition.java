package com.garrora.xol.base.business.global;

import java.io.Serializable;
import java.util.List;

/**
 * Where a player page (whiteboard, game web view) is served from: CDN hosts, the remote path on
 * them and the local copy's path.
 */
public class ClassPlayerPahtDefinition implements Serializable {

    private List<String> cdnPathList;
    private String remotePath;
    private String localPath;

    public List<String> getCdnPathList() {
        return cdnPathList;
    }

    public void setCdnPathList(List<String> cdnPathList) {
        this.cdnPathList = cdnPathList;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
