package com.jiuzhang.picture.lib.basic;

/** Stand-in for the picture selector library's callback to the hosting activity when picking ends. */
public interface IBridgePictureBehavior {
    void onSelectFinish(PictureCommonFragment.SelectorResult result);
}
