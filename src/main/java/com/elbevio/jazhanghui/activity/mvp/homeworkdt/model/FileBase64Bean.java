/*
 * A picture as Base64 text with its file path; DtDetailActivity.updateShortAnswer copies both into
 * the question, and a null bean clears them.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.model;

import java.io.Serializable;
import java.util.*;

public class FileBase64Bean implements Serializable {
    private String fileBase64;
    private String filePath;

    public String getFileBase64() {
        return fileBase64;
    }

    public void setFileBase64(String fileBase64) {
        this.fileBase64 = fileBase64;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
