package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle;

/**
 * A student shown in one streak group of the winning-streak card.
 */
public class SubSeriesWinBundle {
    public String puUid;
    public String userName;
    public String puPicUrl;
}
