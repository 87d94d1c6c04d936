package com.garrora.xes.app.web.model;

/** Told to a page: whether the user is signed in (1) or a guest (0). */
public class JSGuestMode {
    public int state;
}
