// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

/** A file sent in a message; only the local copy exists here (no file server). */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String displayName;
    protected String url;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; if (path != null) size = new File(path).length(); }
    public String getPathForSave() { return path; }
    public String getThumbPath() { return path; }
    public long getSize() { return size; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getUrl() { return url; }
    public String getExtension() {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1);
    }

    @Override
    public String toJson(boolean send) {
        try {
            org.json.JSONObject o = new org.json.JSONObject();
            o.putOpt("path", send ? null : path);
            o.put("size", size);
            o.putOpt("name", displayName);
            o.putOpt("url", url);
            return o.toString();
        } catch (org.json.JSONException e) {
            return null;
        }
    }
}
