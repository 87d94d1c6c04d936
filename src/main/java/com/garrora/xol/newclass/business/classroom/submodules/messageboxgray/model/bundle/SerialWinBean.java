package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle;

import java.util.List;

/**
 * One streak group of the winning-streak card: the streak length (7 stands for 7 or more) and its
 * students.
 */
public class SerialWinBean {
    public int winCount;
    public List<SubSeriesWinBundle> subSeriesWinBundleList;
}
