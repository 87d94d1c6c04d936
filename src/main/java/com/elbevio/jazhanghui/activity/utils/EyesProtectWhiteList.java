/*
 * Returns a new mutable list of three activity names on every call, so one caller's changes never
 * reach another.
 */
package com.elbevio.jazhanghui.activity.utils;

import java.util.ArrayList;
import java.util.List;

public class EyesProtectWhiteList {

    public static List<String> whiteList(){

        List<String> whiteList = new ArrayList<>();
        whiteList.add("DispatchActivity");
        whiteList.add("ClassActivity");
        whiteList.add("PlaybackPhoneActivity");

        return whiteList;
    }
}
