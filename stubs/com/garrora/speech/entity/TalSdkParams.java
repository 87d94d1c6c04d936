/*
 * Stand-in for the speech evaluation SDK (com.garrora.speech), whose native assessment engine and
 * authorization service are not in this build. Written from its callers in the tree.
 */
package com.garrora.speech.entity;

/** The credentials the SDK authorizes with. */
public class TalSdkParams {
    public final String appId;
    public final String appKey;
    public final String accessId;
    public final String accessKey;

    public TalSdkParams(String appId, String appKey, String accessId, String accessKey) {
        this.appId = appId;
        this.appKey = appKey;
        this.accessId = accessId;
        this.accessKey = accessKey;
    }
}
