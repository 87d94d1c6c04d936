package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle;

/**
 * A quick-reply card: the option a student picks (its id, text and picture url) answering the
 * card with id rankId; sent as a "scripts" message.
 */
public class CardQuickMessageBundle extends AbstractCardMessage {
    public String id;
    public String text;
    public String url;
    public String rankId;
}
