package com.elbevio.jazhanghui.activity.mvp.web.model;

import java.io.Serializable;

/**
 * A teaching material (handout) a push, a card or the web page opens on the file screen (/app/FileDetailsActivity,
 * extra "FILE_HANDOUT"): its name, address, type ("H5" opens in the web screen) and size, as the server sends them.
 */
public class FileHandout implements Serializable {
    public String fileName;
    public String fileURL;
    public String fileType;
    public String fileSize;
}
