// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
    private int width;
    private int height;

    public ImageAttachment() {
    }

    /** Reads back an attachment from its JSON form (a message's attach string). */
    public ImageAttachment(String attach) {
        try {
            org.json.JSONObject o = new org.json.JSONObject(attach);
            path = o.optString("path", null);
            size = o.optLong("size");
            displayName = o.optString("name", null);
            url = o.optString("url", null);
        } catch (org.json.JSONException e) {
            // not JSON: no path, no url
        }
    }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setSize(int width, int height) { this.width = width; this.height = height; }
}
