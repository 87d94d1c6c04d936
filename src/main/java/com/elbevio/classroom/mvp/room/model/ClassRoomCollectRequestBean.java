package com.elbevio.classroom.mvp.room.model;

import java.io.Serializable;
import java.util.List;

/**
 * @Package: com.elbevio.classroom.mvp.room.model
 */
public class ClassRoomCollectRequestBean implements Serializable {
    /**
     * 操作类别
     */
    public int operType;
    /**
     * 报名id集合
     */
    public List<String> registIdList;

    /**
     * 折叠状态
     */
    public int foldStatus;

}
