/*
 * Holds the two asset paths that getLottieBean picks for a title level: a Lottie JSON path and the
 * folder of images that animation loads from. Both stay null until set.
 */
package com.tormetra.lele.incentive.newclass.titleupgrade.bean;

import java.io.Serializable;

public class LottieResBean implements Serializable {

    private String lottieImageFolder;
    private String lottieJson;


    public String getLottieImageFolder() {
        return lottieImageFolder;
    }

    public void setLottieImageFolder(String lottieImageFolder) {
        this.lottieImageFolder = lottieImageFolder;
    }

    public String getLottieJson() {
        return lottieJson;
    }

    public void setLottieJson(String lottieJson) {
        this.lottieJson = lottieJson;
    }

}
