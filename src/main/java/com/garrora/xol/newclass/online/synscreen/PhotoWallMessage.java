/*
 * Serializable page of photo-wall entries. It carries the total count, page size and page number
 * alongside the item list, an answer id and a content type, and toString prints every field for
 * logging.
 */
package com.garrora.xol.newclass.online.synscreen;

import java.io.Serializable;
import java.util.List;

public class PhotoWallMessage implements Serializable {

    public int total;

    public int pageSize;

    public int pageNum;

    public List<PhotoWallItem> list;

    public String answerId;

    public String contentType;

    @Override
    public String toString() {
        return "PhotoWallMessage{" +
                "total=" + total +
                ", pageSize=" + pageSize +
                ", pageNum=" + pageNum +
                ", list=" + list +
                ", answerId='" + answerId + '\'' +
                ", contentType='" + contentType + '\'' +
                '}';
    }
}
