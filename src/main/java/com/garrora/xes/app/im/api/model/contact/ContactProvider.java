package com.garrora.xes.app.im.api.model.contact;

/** Gives the UI kit what the user knows of a contact. */
public interface ContactProvider {
    /** The name the user gave this contact, or null when there is none. */
    String getAlias(String account);
}
