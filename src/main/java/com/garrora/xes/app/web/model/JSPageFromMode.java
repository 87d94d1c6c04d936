package com.garrora.xes.app.web.model;

/** The answer to the page's getPageFrom call: {"pageFrom": where the web screen was opened from}. */
public class JSPageFromMode {
    public String pageFrom;
}
