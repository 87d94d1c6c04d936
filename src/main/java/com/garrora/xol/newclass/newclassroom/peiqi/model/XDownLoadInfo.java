package com.garrora.xol.newclass.newclassroom.peiqi.model;

/**
 * What the download service knows of one video url's preload. XVideoPlayerDownUtils hands a new,
 * unfilled one back for every url (the preload cache is not kept here).
 */
public class XDownLoadInfo {
}
