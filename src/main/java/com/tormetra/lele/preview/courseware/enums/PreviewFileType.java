/*
 * Lists the preview file kinds, each bound to the lowercase string that getFileType returns.
 */
package com.tormetra.lele.preview.courseware.enums;

public enum PreviewFileType {
    //本地图片
    LOCAL_IMAGE("local_image"),

    //截图
    SCREEN_SHOT("screen_shot"),

    //音频
    LOCAL_VOICE("local_voice");

    private final String fileType;

    PreviewFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileType() {
        return fileType;
    }
}
