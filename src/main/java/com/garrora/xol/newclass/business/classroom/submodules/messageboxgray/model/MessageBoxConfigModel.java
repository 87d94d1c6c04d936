package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model;

/**
 * The message box's chat configuration (which chat states are closed). Its twin in the tree is
 * lele's {@code com.tormetra.lele.seats.messagebox.MessageBoxConfigModel}; this is that model under
 * the classroom's package.
 */
public class MessageBoxConfigModel extends com.tormetra.lele.seats.messagebox.MessageBoxConfigModel {
}
