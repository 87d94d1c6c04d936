/*
 * Link url and prompt text, both starting as empty strings rather than null.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

public class UserCenterBubbleContentBean {
    public String linkUrl = "";
    public String contentPrompt = "";
}
