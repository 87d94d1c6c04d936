package com.garrora.xol.newclass.interact.epointcard.model;

import java.util.Map;

/**
 * A classmate's rare-card answer: the classmate's picture (puPicUrl) and the answer's ext, whose "ePointCard" is the
 * rare card drawn.
 */
public class RareCardBean {
    public String puPicUrl;
    public Map<String, Object> ext;
}
