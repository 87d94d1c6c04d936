/*
 * Holds two strings for a Lottie animation, its image folder and its JSON. Both are reached
 * through getters and setters.
 */
package com.garrora.saas.climbgame.bean;

import java.io.Serializable;

/**
 * des  Lottie资源
 */
public class LottieResBean implements Serializable{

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
