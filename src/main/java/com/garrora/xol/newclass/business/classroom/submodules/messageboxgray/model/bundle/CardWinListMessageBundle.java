package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle;

import java.util.List;

/**
 * The winning-streak card: the students as received, the ranking's id and the streak groups
 * shown (at most three, longest streak first).
 */
public class CardWinListMessageBundle extends AbstractCardMessage {
    public List<SeriesWinBundle> seriesWinList;
    public String topListId;
    public List<SerialWinBean> serialWinBeanList;
}
