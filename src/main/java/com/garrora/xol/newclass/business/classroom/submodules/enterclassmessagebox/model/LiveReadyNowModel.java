/*
 * Gson target for the initial fetch: a total count plus the bubble entries.
 */
package com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.model;

import java.util.List;

public class LiveReadyNowModel   {

    public int warmUpBubbleCount;// 消息总条数
    public List<EnterClassRoomInfoBean> warmUpBubbleList;
}
