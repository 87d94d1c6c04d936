/*
 * Serializable bean carrying two strings, a Lottie animation's JSON and its image folder path, set
 * and read through plain accessors with no validation or defaults.
 */
package com.garrora.xol.newclass.online.lottie;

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
