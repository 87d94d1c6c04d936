package com.garrora.xol.newclass.interact.redbag.model;

/**
 * 红包类别
 */
public class RedBagType {
    /**
     * 培优
     */
    public static final String BOX = "normal";
    /**
     * 提高
     */
    public static final String TOYS = "excellent";


}
