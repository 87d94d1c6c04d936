package com.garrora.xes.app.share.bean;

import android.app.Activity;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * What is shared: title, picture, text and link, and the share targets offered (shareTypes, the
 * share board's codes). isBgNoAlphaNoDismiss keeps the board's background opaque and the board
 * open when the background is touched.
 */
public class XesShareBean implements Serializable {
    public String shareTitle;
    public String shareImage;
    public String shareContent;
    public String shareURL;
    public int[] shareTypes;
    public boolean isBgNoAlphaNoDismiss;
    /** Where the page's share comes from (e.g. "老带新", the invite share the app web screen tracks). */
    public String source;

    public XesShareBean() {
    }

    public XesShareBean(String shareTitle, String shareImage, String shareContent, String shareURL) {
        this.shareTitle = shareTitle;
        this.shareImage = shareImage;
        this.shareContent = shareContent;
        this.shareURL = shareURL;
    }

    /**
     * Fills what a link share needs and was not given: the title (for WeChat moments, which show
     * only the title, the text first; else the app's name) and the text (the title).
     */
    public void initDefaultValue(Activity activity, boolean isCircle) {
        if (TextUtils.isEmpty(shareTitle) && isCircle) {
            shareTitle = shareContent;
        }
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = String.valueOf(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        }
        if (TextUtils.isEmpty(shareContent)) {
            shareContent = shareTitle;
        }
    }

    /** True when there is something to share: a link or a picture. */
    public boolean canShare() {
        return !TextUtils.isEmpty(shareURL) || !TextUtils.isEmpty(shareImage);
    }

    /** The link shared when the page gave none: the page's own address. */
    public void setDefaultUrl(String url) {
        if (TextUtils.isEmpty(shareURL)) {
            shareURL = url;
        }
    }
}
