/*
 * System message whose displayed text is the custom-format content set through setmSystemContent.
 * getMessageFromType returns null, so it reports no sender type.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle;

import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

public class SystemMessageBundle extends AbstractSystemMessage {
    //系统自定义格式的消息内容
    private String mSystemContent;

    public void setmSystemContent(String mSystemContent) {
        this.mSystemContent = mSystemContent;
    }

    @Override
    public String getMessage() {
        return mSystemContent;
    }

    @Override
    public MESSAGEFROMTYPE getMessageFromType() {
        return null;
    }
}
