package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle;

/**
 * A student on the winning-streak list: id, name, picture and streak length.
 */
public class SeriesWinBundle {
    public String puUid;
    public String userName;
    public String puPicUrl;
    public int seriesWinCount;
}
