package com.garrora.xes.app.web.model;

/** Told to a page: whether the user has bound a phone number (1) or not (0). */
public class JSCellphoneMode {
    public int state;
}
