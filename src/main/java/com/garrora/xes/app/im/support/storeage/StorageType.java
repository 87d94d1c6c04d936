package com.garrora.xes.app.im.support.storeage;

/**
 * The kinds of files the IM kit keeps, each in its own folder under the IM storage root.
 */
public enum StorageType {
    TYPE_LOG("nim/log/"),
    TYPE_TEMP("nim/temp/"),
    TYPE_FILE("nim/file/"),
    TYPE_AUDIO("nim/audio/"),
    TYPE_IMAGE("nim/image/"),
    TYPE_VIDEO("nim/video/"),
    TYPE_THUMB_IMAGE("nim/thumb/image/"),
    TYPE_THUMB_VIDEO("nim/thumb/video/");

    private final String storageDirectoryName;

    StorageType(String storageDirectoryName) {
        this.storageDirectoryName = storageDirectoryName;
    }

    /** The folder under the IM storage root, ending in "/". */
    public String getStoragePath() {
        return storageDirectoryName;
    }
}
