/*
 * Serializable data holders for a photo recognition response: the outer class carries status,
 * message and error code, and the nested Question carries one recognized question with its hint,
 * answer, script and style lists, help flag and banner.
 */
package com.garrora.photo.ui.bean;

import java.io.Serializable;
import java.util.List;

public class TakePhotoRecognitionResult implements Serializable {
    public int status;
    public String msg;
    public int errorCode;

    public static class Question implements Serializable {
        public String question;
        public String question_id;
        public String hint; //提示语
        public String answer; //答案
        public String source;
        private String imageId;
        public List<String> js;
        public List<String> css;
        public int helpState; //是否需要展示求助按钮，0：不展示，1：展示
        public String bannerPath; //横幅banner图
        public String bannerLink;

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }
    }
}
