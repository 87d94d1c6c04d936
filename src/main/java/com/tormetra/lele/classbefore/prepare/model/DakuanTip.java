/*
 * One tip: text in desc, a raw resource id in raw (-1 when unset), and a json path under
 * lele_dakuan. The scene type is fixed at construction and stored as its int value.
 */
package com.tormetra.lele.classbefore.prepare.model;

/**
 * <B>描述：</B>提示语、语音及动画数据<br>
 */
public class DakuanTip {

    public String desc;
    public int raw = -1;
    public String json;
    public String imagesPath;

    private int sceneType;

    public enum SceneType {
        INSPECTION(1), EMG_RESEARCH(2), AUTHENTICATION(3),GROUP(4);

        public int value;

        SceneType(int value) {
            this.value = value;
        }

    }


    public DakuanTip(SceneType type) {
        this.sceneType = type.value;
    }
}
