package com.garrora.xol.base.business.demo.coursefile.viewholder;

/**
 * A file or folder row: its name and its last-modified time as text.
 */
public class FileModel {

    private String fileName;
    private String fileTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileTime() {
        return fileTime;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }
}
