/*
 * Adds what a chat entry needs to render its sender, its text or emoji, and the sender's role.
 */
package com.tormetra.lele.seats.messagebox.model;

public interface IMessageChat extends IMessage {
    int getShowColor();

    String getName();

    String getHeadUrl();

    String getContent();

    String getEmojiId();

    String getEmojiName();

    boolean isMyself();

    boolean isTutor();

    boolean isLecture();

    int getHeadDefaultImg();

    String getWinTitle();
}
