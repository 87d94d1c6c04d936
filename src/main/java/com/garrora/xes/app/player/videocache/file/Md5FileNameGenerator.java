package com.garrora.xes.app.player.videocache.file;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.ecryption.MD5Utils;

/** Cache file name of a url: the md5 of the url, with the url's extension (when it has a short one). */
public class Md5FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    public String generate(String url) {
        String extension = getExtension(url);
        String name = MD5Utils.encodeMD5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    private static String getExtension(String url) {
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        return dot > slash && dot + 2 + MAX_EXTENSION_LENGTH > path.length() ? path.substring(dot + 1) : "";
    }
}
